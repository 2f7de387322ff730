/*
 * Holds one forum post: its subject lives in the inherited name, its project is read through the
 * containing forum, and it builds the page link, interwiki reference and icon path used to show
 * it. Posts order first by forum, using ForumDto.compareForums, then by id. Against other
 * referable objects they order by short description, ignoring case.
 */
package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.AbstractCommentDto;
import com.oblavel.codebeamer.persistence.dto.base.IndexableDto;
import com.oblavel.codebeamer.persistence.dto.base.NamedDto;
import com.oblavel.codebeamer.persistence.dto.base.ProjectAwareDto;
import com.oblavel.codebeamer.persistence.dto.base.ReferableDto;
import com.oblavel.codebeamer.persistence.dto.base.WriteControlledDto;

public class ForumPostDto extends AbstractCommentDto implements ProjectAwareDto, ReferableDto, IndexableDto, WriteControlledDto {

	/**
	 * Tag for the interwiki reference built by getInterwikiLink; a post with id 42 gives
	 * "[FTC:42]".
	 */
	public static final String INTERWIKI_LINK_TYPE= "FTC";
	
	/** The containing forum */
	private ForumDto forum;
	
	/**
	 * Used in getUrlLink to open the thread page that shows this post.
	 */
	private Integer threadId;
	
	private String submitterEmail;
	
	private String attachmentFileName;
	
	private String attachmentIndexed;
	
	private String attachmentMimeType;
	
	private Integer attachmentLength;
	
	private Integer replyToId;
	
	private Boolean threadIsWatched;
	
	/**
	 * Starts false, so a new post is not writable until setWritable(true) is called.
	 */
	private boolean writable= false;

	/** 
	 * @return the parent project
	 */
	public ProjectDto getProject() {
		// Null when no forum is set; otherwise the forum's project, so moving a post to another
		// forum also changes its project.
		return forum == null ? null : forum.getProject();
	}

	/**
	 * Not supported, the project is taken from the forum.
	 */
	public void setProject(ProjectDto project) {
		// Always throws, because the project can only change by way of setForum.
		throw new UnsupportedOperationException();
	}

	/**
	 * @return the containing Forum
	 */
	public ForumDto getForum() {
		return forum;
	}

	/**
	 * @param forum to set
	 */
	public void setForum(ForumDto forum) {
		this.forum = forum;
	}

	/**
	 * @return the threadId
	 */
	public Integer getThreadId() {
		return threadId;
	}

	/**
	 * @param threadId the threadId to set
	 */
	public void setThreadId(Integer threadId) {
		this.threadId = threadId;
	}

	/**
	 * @return the submitterEmail
	 */
	public String getSubmitterEmail() {
		return submitterEmail;
	}

	/**
	 * @param submitterEmail the submitterEmail to set
	 */
	public void setSubmitterEmail(String submitterEmail) {
		this.submitterEmail = submitterEmail;
	}

	/**
	 * Subject and name are one value: getSubject and setSubject read and write the inherited name.
	 */
	public String getSubject() {
		return getName();
	}

	public void setSubject(String subject) {
		setName(subject);
	}
	
	
	/**
	 * Returns the subject, which compareTo uses when this post is compared with another kind of
	 * referable object.
	 */
	@Override
	public String getShortDescription() {
		return getSubject();
	}

	/**
	 * @return the attachmentFileName
	 */
	public String getAttachmentFileName() {
		return attachmentFileName;
	}

	/**
	 * @param attachmentFileName the attachmentFileName to set
	 */
	public void setAttachmentFileName(String attachmentFileName) {
		this.attachmentFileName = attachmentFileName;
	}

	/**
	 * @return the attachmentIndexed
	 */
	public String getAttachmentIndexed() {
		return attachmentIndexed;
	}

	/**
	 * @param attachmentIndexed the attachmentIndexed to set
	 */
	public void setAttachmentIndexed(String attachmentIndexed) {
		this.attachmentIndexed = attachmentIndexed;
	}

	/**
	 * @return the attachmentMimeType
	 */
	public String getAttachmentMimeType() {
		return attachmentMimeType;
	}

	/**
	 * @param attachmentMimeType the attachmentMimeType to set
	 */
	public void setAttachmentMimeType(String attachmentMimeType) {
		this.attachmentMimeType = attachmentMimeType;
	}

	/**
	 * @return the attachmentLength
	 */
	public Integer getAttachmentLength() {
		return attachmentLength;
	}

	/**
	 * @param attachmentLength the attachmentLength to set
	 */
	public void setAttachmentLength(Integer attachmentLength) {
		this.attachmentLength = attachmentLength;
	}

	/**
	 * @return the replyToId
	 */
	public Integer getReplyToId() {
		return replyToId;
	}

	/**
	 * @param replyToId the replyToId to set
	 */
	public void setReplyToId(Integer replyToId) {
		this.replyToId = replyToId;
	}
	
	public Boolean getThreadIsWatched() {
		return threadIsWatched;
	}

	public void setThreadIsWatched(Boolean watchedThread) {
		this.threadIsWatched = watchedThread;
	}

	public boolean isWritable() {
		return writable;
	}

	public void setWritable(boolean editable) {
		this.writable = editable;
	}

	@Override
	public String getUrlLink() {
		Integer postId= getId();
		// For thread 7 and post 42 this gives
		// "/proj/forum/viewMessage.do?thread_id=7&highlight_msg_id=42#message-42", the anchor
		// scrolling to the post; a null thread or id prints as "null".
		return "/proj/forum/viewMessage.do?thread_id=" + getThreadId() + "&highlight_msg_id=" + postId + "#message-" + postId;
	}

	@Override
	public String getInterwikiLink() {
		return "[" + INTERWIKI_LINK_TYPE + ":" + getId() + "]";
	}

	@Override
	public String getIconUrl() {
		return "/images/entity/forumpost.gif";
	}
	
	public int compareTo(Object obj) {
		int result= -1;
		if (obj == this) {
			result= 0;
		} else if (obj instanceof ForumPostDto) {
			ForumPostDto other= (ForumPostDto)obj;
			// compareForums puts a post with a forum before one without and treats two posts
			// without forums as equal, so all ties, including those, fall through to id order.
			if ((result= ForumDto.compareForums(getForum(), other.getForum())) == 0) {
				result= compareInteger(getId(), other.getId());
			}
		} else if (obj instanceof ReferableDto) {
			ReferableDto other= (ReferableDto)obj;
			result= NamedDto.compareStringIgnoreCase(getShortDescription(), other.getShortDescription());
		} else {
			// Any other object is left to the base class ordering.
			result= super.compareTo(obj);
		}
		
		return result;
	}

}
