package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.BaseDto;

import java.util.List;

/**
 * Class represents a whole set of history events of a tracker item.
 */
public class TrackerItemHistoryEventListDto implements Cloneable, BaseDto {

	private Integer taskId;
	/**
	 * Null until set. Callers must handle a missing list as well as an empty one.
	 */
	private List<TrackerItemHistoryEventDto> eventList = null;
	
	/*           GetterS, SetterS                   */

	/** Gets elements of the list. */
	public List<TrackerItemHistoryEventDto> getEventList() { return this.eventList; }

	/** Sets elements of the list. */
	public void setEventList(List<TrackerItemHistoryEventDto> eventList) { this.eventList = eventList; }

	/** Gets the task-id. */
	public Integer getTaskId() { return this.taskId; }

	/** Sets the task-id. */
	public void setTaskId(Integer taskId) { this.taskId = taskId; }
}
