package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.BaseDto;

import java.util.Date;

/**
 * Aggregated counts for one forum. All counts are nullable wrappers, so null means not loaded
 * rather than zero.
 */
public class ForumStatsDto implements BaseDto {

	private ForumDto forum;
	
	private Integer messages;
	
	private Integer threads;
	
	private Date lastPostDate;
	
	private Integer subscribers;
	
	private Boolean subscribedByUser;

	/**
	 * @return the forum
	 */
	public ForumDto getForum() {
		return forum;
	}

	/**
	 * @param forum the forum to set
	 */
	public void setForum(ForumDto forum) {
		this.forum = forum;
	}

	/**
	 * @return the messages
	 */
	public Integer getMessages() {
		return messages;
	}

	/**
	 * @param messages the messages to set
	 */
	public void setMessages(Integer messages) {
		this.messages = messages;
	}

	/**
	 * @return the threads
	 */
	public Integer getThreads() {
		return threads;
	}

	/**
	 * @param threads the threads to set
	 */
	public void setThreads(Integer threads) {
		this.threads = threads;
	}

	/**
	 * @return the lastPostDate
	 */
	public Date getLastPostDate() {
		return lastPostDate;
	}

	/**
	 * @param lastPostDate the lastPostDate to set
	 */
	public void setLastPostDate(Date lastPostDate) {
		this.lastPostDate = lastPostDate;	}

	/**
	 * @return the subscribers
	 */
	public Integer getSubscribers() {
		return subscribers;
	}

	/**
	 * @param subscribers the subscribers to set
	 */
	public void setSubscribers(Integer subscribers) {
		this.subscribers = subscribers;
	}

	/**
	 * @return the subscribedByUser
	 */
	public Boolean getSubscribedByUser() {
		return subscribedByUser;
	}

	/**
	 * @param subscribedByMe the subscribedByUser to set
	 */
	public void setSubscribedByUser(Boolean subscribedByMe) {
		this.subscribedByUser = subscribedByMe;
	}
	

	@Override
	public String toString() {
		// Delegates to the forum, so the forum must be set before this is called, or a
		// NullPointerException follows.
		return forum.toString();
	}

}
