package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.NamedDto;

/**
 * A user account.
 */
@SuppressWarnings("serial")
public class UserDto extends NamedDto {

	private String email;
	private Integer wikiHomepageId;

	public UserDto() {
		super();
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * @return the id of the user's own wiki home page, or null if the user has none
	 */
	public Integer getWikiHomepageId() {
		return wikiHomepageId;
	}

	public void setWikiHomepageId(Integer wikiHomepageId) {
		this.wikiHomepageId = wikiHomepageId;
	}
}
