/*
 * Holds one history entry of an artifact: the artifact, its revision, an operation id, a comment
 * and its markup format, object length, status, owner and the locking user. The acting user and
 * execution time are not stored here. They are read and written through the submitter and
 * submission date of the AbstractCommentDto superclass, so getUser and getSubmitter return the
 * same value, as do getExecutedAt and getSubmittedAt. The comment format is normalized when
 * written.
 */
package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.AbstractCommentDto;

import java.util.Date;

import org.apache.commons.lang.StringUtils;

public class ArtifactHistoryEntryDto extends AbstractCommentDto {
    private ArtifactDto artifact;
    private String revision;
    private Integer operationId;
    private String comment;
    private String commentFormat = StringUtils.EMPTY;
    private Long objectLength;
    private ArtifactStatusDto status;
    private UserDto owner;
    private UserDto lockedByUser;

    public ArtifactDto getArtifact() {
        return artifact;
    }

    public void setArtifact(ArtifactDto artifact) {
        this.artifact = artifact;
    }

    public Integer getOperationId() {
        return operationId;
    }

    public void setOperationId(Integer operation) {
        this.operationId = operation;
    }


    /**
     * Alias of getSubmitter, so a value set through setSubmitter reads back here unchanged.
     */
    public UserDto getUser() {
        return getSubmitter();
    }


    public void setUser(UserDto user) {
		setSubmitter(user);
	}

    public Date getExecutedAt() {
        return getSubmittedAt();
    }


    /**
     * Stores into the superclass submission date, so getSubmittedAt sees the same timestamp.
     */
    public void setExecutedAt(Date timeStamp) {
		setSubmittedAt(timeStamp);
	}

	public String getRevision() {
        return this.revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public String getComment() {
        return this.comment;
    }


    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * @return wiki markup format of the comment
     */
    public String getCommentFormat(){
        // Never returns null; a null field falls back to the empty string.
        return StringUtils.defaultString(this.commentFormat, StringUtils.EMPTY);
    }

    /**
     * @see AssociationDto#setDescriptionFormat(String)
     */
    public void setCommentFormat(String format){
        // Trims the input, keeps its first character and upper-cases it, so " wiki " stores "W".
        // Null, empty or blank input stores the empty string, because trim and left pass null
        // through and defaultIfEmpty replaces it.
        this.commentFormat = StringUtils.defaultIfEmpty(StringUtils.left(StringUtils.trim(format), 1), StringUtils.EMPTY).toUpperCase();
    }


    public Long getObjectLength() {
        return objectLength;
    }

    public void setObjectLength(Long objectLength) {
        this.objectLength = objectLength;
    }

    public ArtifactStatusDto getStatus() {
        return status;
    }

    public void setStatus(ArtifactStatusDto status) {
        this.status = status;
    }

    public UserDto getOwner() {
        return owner;
    }

    public void setOwner(UserDto owner) {
        this.owner = owner;
    }

    public UserDto getLockedByUser() {
        return lockedByUser;
    }

    public void setLockedByUser(UserDto lockedByUser) {
        this.lockedByUser = lockedByUser;
    }
}
