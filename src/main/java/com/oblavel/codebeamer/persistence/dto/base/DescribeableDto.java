package com.oblavel.codebeamer.persistence.dto.base;

import java.util.Comparator;

import org.apache.commons.lang.StringUtils;

/**
 * Base class for all Dtos having descriptions
 *
 */
public abstract class DescribeableDto extends NamedDto {

	private String description;
	/**
	 * Starts as "" rather than null. The getter also maps null to "", so callers never see null.
	 */
	private String descriptionFormat = "";

	public DescribeableDto() {
		super();
	}

	public DescribeableDto(Integer id, String name, String description, String format) {
		super(id, name);
		this.description = description;
		setDescriptionFormat(format);
	}

	public DescribeableDto(NamedDto named, String description, String format) {
		super(named);
		this.description = description;
		setDescriptionFormat(format);
	}

	public DescribeableDto(DescribeableDto dto) {
		super(dto);
		if (dto != null) {
			this.description = dto.getDescription();
			this.descriptionFormat = dto.getDescriptionFormat();
		}
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescriptionFormat() {
		return StringUtils.defaultString(descriptionFormat, "");
	}

	/**
	 * Sets the new format
	 *
	 * @param descriptionFormat
	 *            one letter representation of a markup language; only the
	 *            first letter of the trimmed value is kept, in upper case.
	 *            EMPTY/null gives an empty format
	 */
	public void setDescriptionFormat(String descriptionFormat) {
		// Only the first non-blank letter is kept, upper-cased. For example, " wiki" becomes "W".
		// Null, empty or blank input gives "".
		this.descriptionFormat = StringUtils.defaultIfEmpty(StringUtils.left(StringUtils.trim(descriptionFormat), 1), "").toUpperCase();
	}

	/**
	 * A null DTO counts as a null description, and null sorts last.
	 */
	public static int compareByDescription(DescribeableDto dto1, DescribeableDto dto2) {
		String desc1 = dto1 != null ? dto1.getDescription() : null;
		String desc2 = dto2 != null ? dto2.getDescription() : null;

		return compareStringIgnoreCase(desc1, desc2);
	}

	public static class DescriptionComparator implements Comparator<DescribeableDto> {

		@Override
		public int compare(DescribeableDto dto1, DescribeableDto dto2) {
			return compareByDescription(dto1, dto2);
		}
	}
}
