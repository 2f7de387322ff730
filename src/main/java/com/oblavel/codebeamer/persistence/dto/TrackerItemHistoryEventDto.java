package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.BaseDto;

import java.util.Date;

/**
 * Class contains information of an event related to a tracker-item. It can be as well
 * tracker-item creation as some new comment or attachment etc as well.
 */
public class TrackerItemHistoryEventDto implements Cloneable, BaseDto {

	/**
	 * Codes for eventType.
	 */
	public static final int ITEM_CREATE =		0;
	public static final int ITEM_COMMENT =		1;
	public static final int ITEM_HISTORY =		2;
	public static final int ITEM_ATTACHMENT =	3;
	public static final int ITEM_SCM_COMMIT =	4;
	public static final int ITEM_ASSOCIATION =	5;
	public static final int ITEM_CLOSE =		6;

	private Integer taskId;
	private Integer eventType;
	private Integer submitterId;
	/**
	 * Name kept apart from submitter, so it can be set without loading a UserDto.
	 */
	private String submitterName;
	private Date submittedAt;
	private UserDto submitter;
	private TrackerItemDto trackerItem;
	
	/*           GetterS, SetterS                   */
	
	/** Gets type of the event. */
	public Integer getEventType() { return this.eventType; }

	public Date getSubmittedAt() { return this.submittedAt; }
	
	/** Gets the submitter id. */
	public Integer getSubmitterId() { return this.submitterId; }

	public Integer getTaskId() { return this.taskId; }
	
	/** Sets type of the event. */
	public void setEventType(Integer eventType)  { this.eventType = eventType; }
	
	public void setSubmittedAt(Date submittedAt) { this.submittedAt = submittedAt; }
	
	/** Sets the submitter id. */
	public void setSubmitterId(Integer submitterId)  { this.submitterId = submitterId; }
	
	public void setTaskId(Integer taskId) { this.taskId = taskId; }

	public UserDto getSubmitter() { return submitter; }

	public void setSubmitter(UserDto submitter) { this.submitter = submitter; }

	public TrackerItemDto getTrackerItem() {
		return trackerItem;
	}

	public void setTrackerItem(TrackerItemDto trackerItem) {
		this.trackerItem = trackerItem;
	}

	@Override
	public Object clone() {
		try {
			// Shallow copy: the clone shares submitter, trackerItem and submittedAt with the
			// original. The exception cannot occur because the class implements Cloneable.
			return super.clone();
		}catch(CloneNotSupportedException e) {
		}
		return null;
	}

	public String getSubmitterName() {
		return submitterName;
	}

	public void setSubmitterName(String submitterName) {
		this.submitterName = submitterName;
	}
}
