/*
 * Describes one change to a field of a tracker item: which field, both as the inherited name and
 * as a layout label, the old and new values as text, and who submitted the change and when. The
 * inherited id is kept equal to the item's id by setTrackerItem.
 */
package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.IdentifiableDto;
import com.oblavel.codebeamer.persistence.dto.base.NamedDto;

import java.util.Date;

public class TrackerItemHistoryEntryDto extends NamedDto {

	private TrackerItemDto trackerItem;
	private TrackerLayoutLabelDto label;
	private String newValue;
	private String oldValue;
	private UserDto submitter;
	private Date submittedAt;

	public TrackerItemHistoryEntryDto() {
	}

	/**
	 * The task must not be null because its submitter is read; the submission time is set to the
	 * moment of construction.
	 */
	public TrackerItemHistoryEntryDto(TrackerItemDto task) {
		super(task);
		setTrackerItem(task);
		setSubmitter(task.getSubmitter());
		setSubmittedAt(new Date());
	}

	/** Gets value of field trackerItem */
	public TrackerItemDto getTrackerItem() {
		return trackerItem;
	}

	/**
	 * The id follows the item, and a null item clears it.
	 */
	public void setTrackerItem(TrackerItemDto task) {
		setId(task != null ? task.getId() : null);
		trackerItem = task;
	}

	/**
	 * The field name is stored as the inherited name.
	 */
	public String getFieldName() {
		return getName();
	}

	public void setFieldName(String fieldName) {
		setName(fieldName);
	}

	public TrackerLayoutLabelDto getLabel() {
		return label;
	}

	public void setLabel(TrackerLayoutLabelDto label) {
		this.label = label;
	}

	/** Gets value of field newValue */
	public String getNewValue() {
		return newValue;
	}

	public void setNewValue(String newValue) {
		this.newValue = newValue;
	}

	/** Gets value of field oldValue */
	public String getOldValue() {
		return oldValue;
	}

	public void setOldValue(String oldValue) {
		this.oldValue = oldValue;
	}

	/** Gets value of field submitter */
	public UserDto getSubmitter() {
		return submitter;
	}

	public void setSubmitter(UserDto submitter) {
		this.submitter = submitter;
	}

	/** Gets value of field submittedAt */
	public Date getSubmittedAt() {
		return submittedAt;
	}

	public void setSubmittedAt(Date submittedAt) {
		this.submittedAt = submittedAt;
	}

	// ============ override methods ============

	@Override
	public boolean equals(Object o) {
		// Compares the base equality, the label through IdentifiableDto.equals, and the submitter
		// and time null-safely; old and new values are not compared.
		if (o == this)
			return true;
		else if (o instanceof TrackerItemHistoryEntryDto) {
			TrackerItemHistoryEntryDto rhs = (TrackerItemHistoryEntryDto) o;

			return (super.equals(rhs)) &&
				IdentifiableDto.equals(getLabel(), rhs.getLabel()) &&
				(getSubmitter() == rhs.getSubmitter() || (getSubmitter() != null && getSubmitter().equals(rhs.getSubmitter()))) &&
				(getSubmittedAt() == rhs.getSubmittedAt() || (getSubmittedAt() != null && getSubmittedAt().equals( rhs.getSubmittedAt())));
		}
		return false;
	}

	/**
	 * Embeds the full toString of the tracker item and the submitter.
	 */
	public String toString() {
		return "TrackerItemHistoryEntryDto[trackerItem=" + trackerItem + ", submitter=" + submitter + ", fieldName=" + getFieldName() + ", label=" + label + ", oldValue=" + oldValue + ", newValue=" + newValue + "]";
	}
}
