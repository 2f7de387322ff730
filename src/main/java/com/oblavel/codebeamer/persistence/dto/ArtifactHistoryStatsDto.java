package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.BaseDto;

/**
 * Read access counts for one artifact over nested periods: today, week, month and all time. Unset
 * counters read as 0.
 */
public class ArtifactHistoryStatsDto implements BaseDto {

	/**
	 * Total number of read accesses for the artifact today.
	 */
	private int todayAccesses;

	/**
	 * Total number of read accesses for the artifact since beginning of the
	 * current week.
	 */
	private int weekAccesses;

	/**
	 * Total number of read accesses for the artifact since beginning of the
	 * current month.
	 */
	private int monthAccesses;

	/**
	 * Total number of read accesses for the artifact since beginning of the
	 * instance.
	 */
	private int totalAccesses;

	public int getTodayAccesses() {
		return todayAccesses;
	}

	public void setTodayAccesses(int todayAccesses) {
		this.todayAccesses = todayAccesses;
	}

	public int getWeekAccesses() {
		return weekAccesses;
	}

	public void setWeekAccesses(int currentWeekAccesses) {
		this.weekAccesses = currentWeekAccesses;
	}

	public int getMonthAccesses() {
		return monthAccesses;
	}

	public void setMonthAccesses(int currentMonthAccesses) {
		this.monthAccesses = currentMonthAccesses;
	}

	public int getTotalAccesses() {
		return totalAccesses;
	}

	public void setTotalAccesses(int totalAccesses) {
		this.totalAccesses = totalAccesses;
	}

}
