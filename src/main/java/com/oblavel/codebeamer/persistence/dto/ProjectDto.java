package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.NamedDto;

/**
 * A project.
 */
@SuppressWarnings("serial")
public class ProjectDto extends NamedDto {

	private Integer wikiHomepageId;
	private Integer trackerHomepageId;

	public ProjectDto() {
		super();
	}

	/**
	 * @return the id of the project's wiki home page
	 */
	public Integer getWikiHomepageId() {
		return wikiHomepageId;
	}

	public void setWikiHomepageId(Integer wikiHomepageId) {
		this.wikiHomepageId = wikiHomepageId;
	}

	/**
	 * @return the id of the project's tracker home page
	 */
	public Integer getTrackerHomepageId() {
		return trackerHomepageId;
	}

	public void setTrackerHomepageId(Integer trackerHomepageId) {
		this.trackerHomepageId = trackerHomepageId;
	}
}
