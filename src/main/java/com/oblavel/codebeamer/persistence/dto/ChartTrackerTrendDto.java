package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.BaseDto;

import java.util.Date;

/**
 * Tracker statistics for one day. Counts are Longs and hours are Doubles, so any value may be null
 * until set. Callers must check for null before unboxing or doing arithmetic.
 */
public class ChartTrackerTrendDto implements BaseDto {
	
	/**
	 * The date of the data in DB.
	 */
	private Date date;

	/**
	 * Number of open bugs.
	 */
	private Long open;

	/**
	 * Total number of bugs.
	 */
	private Long total;

	/**
	 * Total number of closed bugs.
	 */
	private Long totalClosed;

	/**
	 * Total number of bugs created by the end of that day.
	 */
	private Long totalPlus;

	/**
	 * Number of new bugs submitted that day.
	 */
	private Long submitted;

	/**
	 * Number of bugs edited that day.
	 */
	private Long edited;

	/**
	 * Number of bugs closed that day.
	 */
	private Long closed;

	/**
	 * Estimated hours of bugs that were open at that day.
	 */
	private Double openEstimatedHours;

	/**
	 * Spent hours of bugs that were open at that day.
	 */
	private Double openSpentHours;

	/**
	 * Estimated hours of bugs that were closed at that day.
	 */
	private Double closedEstimatedHours;

	/**
	 * Spent hours of bugs that were closed at that day.
	 */
	private Double closedSpentHours;

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public Long getOpen() {
		return open;
	}

	public void setOpen(Long open) {
		this.open = open;
	}

	/**
	 * Stored as given; no setter derives total, totalClosed or totalPlus from the others.
	 */
	public Long getTotal() {
		return total;
	}

	public void setTotal(Long total) {
		this.total = total;
	}

	public Long getTotalClosed() {
		return totalClosed;
	}

	public void setTotalClosed(Long totalClosed) {
		this.totalClosed = totalClosed;
	}

	public Long getTotalPlus() {
		return totalPlus;
	}

	public void setTotalPlus(Long totalPlus) {
		this.totalPlus = totalPlus;
	}

	public Long getSubmitted() {
		return submitted;
	}

	public void setSubmitted(Long submitted) {
		this.submitted = submitted;
	}

	public Long getEdited() {
		return edited;
	}

	public void setEdited(Long edited) {
		this.edited = edited;
	}

	public Long getClosed() {
		return closed;
	}

	public void setClosed(Long closed) {
		this.closed = closed;
	}

	/**
	 * The open and closed hour pairs are separate fields, each set on its own.
	 */
	public Double getOpenEstimatedHours() {
		return openEstimatedHours;
	}

	public void setOpenEstimatedHours(Double openEstimatedHours) {
		this.openEstimatedHours = openEstimatedHours;
	}

	public Double getOpenSpentHours() {
		return openSpentHours;
	}

	public void setOpenSpentHours(Double openSpentHours) {
		this.openSpentHours = openSpentHours;
	}

	public Double getClosedEstimatedHours() {
		return closedEstimatedHours;
	}

	public void setClosedEstimatedHours(Double closedEstimatedHours) {
		this.closedEstimatedHours = closedEstimatedHours;
	}

	public Double getClosedSpentHours() {
		return closedSpentHours;
	}

	public void setClosedSpentHours(Double closedSpentHours) {
		this.closedSpentHours = closedSpentHours;
	}

}
