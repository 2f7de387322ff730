package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.BaseDto;

import java.util.Date;

/**
 * Represents one element of the chart which displays the ratio of items opened vs.
 * source code lines.
 * 
 */
public class ChartTrackerItemsPerSourceDto implements BaseDto {

	/**
	 * The date of the data in DB.
	 */
	private Date date;

	/**
	 * The ratio of items opened vs. source code lines.
	 */
	private Double issuePerSourceRatio;

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	/**
	 * Boxed, so the value is null until set; callers must handle null before unboxing.
	 */
	public Double getIssuePerSourceRatio() {
		return issuePerSourceRatio;
	}

	public void setIssuePerSourceRatio(Double issuePerSourceRatio) {
		this.issuePerSourceRatio = issuePerSourceRatio;
	}

}
