package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.DescribeableDto;
import com.oblavel.codebeamer.persistence.dto.base.ProjectAwareDto;
import com.oblavel.codebeamer.persistence.dto.base.ReferableDto;
import com.oblavel.codebeamer.persistence.dto.base.WriteControlledDto;

import java.util.Date;

import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Forum of a project. Forums sort by project name, then by their own name. The hash uses only the
 * id, while equality is left to the inherited two-argument equals.
 */
public class ForumDto extends DescribeableDto implements ProjectAwareDto, ReferableDto, WriteControlledDto{
	public static final String INTERWIKI_LINK_TYPE= "FORUM";

	public static final int GENERAL= 1;
	public static final int ANNOUNCEMENTS= 2;
	public static final int EVENTS= 3;
	public static final int NEWS= 4;
	
	/** The parent project. */
	private ProjectDto project;
	
	private UserDto createdBy;
	
	private String keyName;
	
	private ForumTypeDto type;
	
	private Boolean visible;
	
	private Date createdAt;
	
	private String inboxEmail;
	
	private boolean writable;
	private boolean readable;

	/**
	 * @return the project
	 */
	public ProjectDto getProject() {
		return project;
	}

	/** 
	 * @param project
	 */
	public void setProject(ProjectDto project) {
		this.project = project;
	}

	/**
	 * @return the createdByUser
	 */
	public UserDto getCreatedBy() {
		return createdBy;
	}

	/**
	 * @param createdByUser the createdByUser to set
	 */
	public void setCreatedBy(UserDto createdByUser) {
		this.createdBy = createdByUser;
	}

	/**
	 * @return the keyName
	 */
	public String getKeyName() {
		return keyName;
	}

	/**
	 * @param keyName the keyName to set
	 */
	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	/**
	 * @return the type
	 */
	public ForumTypeDto getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(ForumTypeDto type) {
		this.type = type;
	}

	/**
	 * @return the visible
	 */
	public Boolean getVisible() {
		return visible;
	}

	/**
	 * @param visible the visible to set
	 */
	public void setVisible(Boolean visible) {
		this.visible = visible;
	}

	/**
	 * @return the createdAt
	 */
	public Date getCreatedAt() {
		return createdAt;
	}

	/**
	 * @param createdAt the createdAt to set
	 */
	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}
	
	public boolean isReadable() {
		return readable;
	}

	public void setReadable(boolean readable) {
		this.readable = readable;
	}
	
	public boolean isWritable() {
		return writable;
	}

	public void setWritable(boolean writeable) {
		this.writable = writeable;
	}

	/**
	 * @return the inboxEmail
	 */
	public String getInboxEmail() {
		return inboxEmail;
	}

	/**
	 * @param inboxEmail the inboxEmail to set
	 */
	public void setInboxEmail(String inboxEmail) {
		this.inboxEmail = inboxEmail;
	}

	@Override
	public String getShortDescription() {
		return getName();
	}
	
	@Override
	public String getUrlLink() {
		// Built only from the id, so an unsaved forum yields "forum_id=null".
		return "/proj/forum/browseForum.do?forum_id=" + getId();
	}

	@Override
	public String getInterwikiLink() {
		// For id 42 this gives "[FORUM:42]", the same bracket form ForumPostDto uses with its own
		// prefix.
		return "[" + INTERWIKI_LINK_TYPE + ":" + getId() + "]";
	}

	@Override
	public String getIconUrl() {
		return "/images/entity/forum.gif";
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (obj instanceof ForumDto) {
			return equals(this, (ForumDto) obj);
		}

		return false;
	}

	@Override
	public int compareTo(Object obj) {
		// Any non-forum, non-referable object falls through to the base ordering. A referable of
		// another type is ordered case-insensitively by short description, which for a forum is
		// its name.
		int result= -1;
		if (obj == this) {
			result= 0;
		} else if(obj instanceof ForumDto) {
			ForumDto other= (ForumDto)obj;
			// The project names are compared first, so same-named forums in different projects
			// keep a stable order.
			if ( (result= compareNames(getProject(), other.getProject())) == 0) {
				result= compareNames(this, other);
			}
		} else if (obj instanceof ReferableDto) {
			ReferableDto other= (ReferableDto)obj;
			result= compareStringIgnoreCase(getShortDescription(), other.getShortDescription());
		} else {
			result= super.compareTo(obj);
		}
		
		return result;
	}
	
	@Override
	public int hashCode() {
		// Seeds 13 and 97 and the fixed super value 45 are part of the hash. Changing any of them
		// changes every forum's hash.
		return new HashCodeBuilder(13, 97)
			.appendSuper(45)
			.append(getId())
			.toHashCode(); 
	}
	
	/**
	 * Compare two Forums.
	 * @param f1 a Forum or null.
	 * @param f2 the other one.
	 * @return a negative value if f1 is less than f2, 0 if they are equal, a positive value otherwise.
	 */
	public static int compareForums(ForumDto f1, ForumDto f2) {
		// A null forum sorts after any non-null one: (forum, null) gives -1, (null, forum) gives
		// 1, and two nulls give 0.
		return f1 != null ? (f2 != null ? f1.compareTo(f2) : -1) : (f2 != null ? 1 : 0);
	}
}
