package com.oblavel.codebeamer.persistence.dto.base;

import java.util.Comparator;

/**
 * Interface for DTOs which could be referenced in UI.
 *
 */
public interface ReferableDto extends BaseDto {

	String HEAD_VERSION = "HEAD";
	String VERSION_DELIMITER = "/";
	String SECTION_DELIMITER = "#";

	/**
	 * Returns short readable description that can be used e.g. for hover text
	 */
	String getShortDescription();

	/**
	 * Returns URL link of target item
	 */
	String getUrlLink();

	String getInterwikiLink();

	String getIconUrl();

	public static class DescriptionComparator implements Comparator<ReferableDto> {

		private boolean descending;

		public DescriptionComparator() {
			this(false);
		}

		public DescriptionComparator(boolean descending) {
			this.descending = descending;
		}

        public int compare(ReferableDto r1, ReferableDto r2) {
            int result = -1;

            if (r1 == r2) {
                result = 0;
            } else if (r1 != null) {
                // Short descriptions are compared case-insensitively, and null descriptions or
                // null references sort last.
                result = r2 != null ? NamedDto.compareStringIgnoreCase(r1.getShortDescription(), r2.getShortDescription()) : -1;
            } else if (r2 != null) {
                result = 1;
            }

			// Negating the result also moves nulls to the front.
			return descending ? -result : result;
        }
	}
}
