/*
 * Carries per-thread statistics, the reply count and the date of the latest post, on top of the
 * inherited identifier; both values stay null until set.
 */
package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.IdentifiableDto;

import java.util.Date;

public class ForumThreadsStatsDto extends IdentifiableDto {
	
	
	public ForumThreadsStatsDto() {
	}
	
	/**
	 * Count of replies.
	 */
	private Integer replies;
	
	/**
	 * Date of the last post.
	 */
	private Date lastPost;

	public Integer getReplies() {
		return replies;
	}

	public void setReplies(Integer replies) {
		this.replies = replies;
	}

	public Date getLastPost() {
		return lastPost;
	}

	public void setLastPost(Date lastPost) {
		this.lastPost = lastPost;
	}

}
