/*
 * Adds to the event statistics one nullable integer, maxConcurent, with a plain getter and setter.
 */
package com.oblavel.codebeamer.persistence.dto;

@SuppressWarnings("serial")
public class LoginStatsDto extends EventStatsDto {

	private Integer maxConcurent;

	public Integer getMaxConcurent() {
		return maxConcurent;
	}

	public void setMaxConcurent(Integer maxConcurent) {
		this.maxConcurent = maxConcurent;
	}

}
