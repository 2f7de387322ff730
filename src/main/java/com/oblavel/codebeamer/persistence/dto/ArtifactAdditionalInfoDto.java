/*
 * Mutable bean of descriptive and state data for an artifact, with nullable fields and plain
 * getters and setters. A few derived methods read those fields. The lock and approval-workflow
 * checks test for null references, the frozen flag reads as false when unset, and the default
 * viewable revision picks publishedRevision over revision whenever publishedRevision is set.
 */
package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.IdentifiableDto;

import java.util.Date;

/**
 * ArtifactAdditionalInfo contains information about the document versions or document, that the users wants to know.
 */
public class ArtifactAdditionalInfoDto extends IdentifiableDto
{
    private String keywords;

    private String category;

    private String comment;

    private String mimeType;

    /**
     * Boxed, so null means the length was never set, which is distinct from 0.
     */
    private Long objectLength;

    private UserDto lockedBy;

    private Date contentLastModifiedAt;

    private UserDto contentLastModifiedBy;

    /**
     * Boxed and nullable; it is read through isContentFrozen, which maps null to FALSE.
     */
    private Boolean contentFrozen;

    private ArtifactApprovalWorkflowDto approvalWorkflow;

    private String revision;

    private String publishedRevision;

    private Integer keptHistoryEntries;

    private ArtifactStatusDto status;

    private UserDto tempOwner;

    public String getMimeType() {
		return mimeType;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	public String getKeywords() {
        return keywords;
    }

    public void setKeywords( String keywords ) {
        this.keywords = keywords;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory( String category ) {
        this.category = category;
    }

    public String getComment() {
        return comment;
    }

    public void setComment( String comment ) {
        this.comment = comment;
    }

    public Long getObjectLength() {
        return objectLength;
    }

    public void setObjectLength( Long objectLength ) {
        this.objectLength = objectLength;
    }

    public UserDto getLockedBy() {
        return lockedBy;
    }

    public void setLockedBy( UserDto lockedByUser ) {
        this.lockedBy = lockedByUser;
    }

    /**
     * Locked exactly when a lockedBy user is set; the user's own fields are not examined.
     */
    public boolean isLocked() {
        return null != lockedBy;
    }

    /**
     * Never returns null. An unset flag reads as Boolean.FALSE, while the field itself stays null
     * until setContentFrozen is called.
     */
    public Boolean isContentFrozen() {
        return null != contentFrozen ? contentFrozen : Boolean.FALSE;
    }

    public void setContentFrozen(Boolean frozen) {
        this.contentFrozen = frozen;
    }

    public Date getContentLastModifiedAt() {
        return contentLastModifiedAt;
    }

    public void setContentLastModifiedAt( Date lastContentModifiedAt ) {
        this.contentLastModifiedAt = lastContentModifiedAt;
    }

    public UserDto getContentLastModifiedBy() {
        return contentLastModifiedBy;
    }

    public void setContentLastModifiedBy( UserDto lastContentModifiedByUser ) {
        this.contentLastModifiedBy = lastContentModifiedByUser;
    }

    public ArtifactApprovalWorkflowDto getApprovalWorkflow() {
        return approvalWorkflow;
    }

    public void setApprovalWorkflow( ArtifactApprovalWorkflowDto approvalWorkflow ) {
        this.approvalWorkflow = approvalWorkflow;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision( String revision ) {
        this.revision = revision;
    }

    public String getPublishedRevision() {
        return publishedRevision;
    }

    public void setPublishedRevision( String publishedRevision ) {
        this.publishedRevision = publishedRevision;
    }

    /**
     * The presence of any workflow object counts as applied; its contents are not checked.
     */
    public boolean isApprovalWorkflowApplied() {
        return null != approvalWorkflow;
    }

    /**
     * Depends only on publishedRevision being non-null, whatever revision or approvalWorkflow
     * hold. An empty string still counts as pending.
     */
    public boolean hasRevisionPendingApprovals() {
        return null != getPublishedRevision();
    }

    /**
     * With revision "5" and publishedRevision "4" this returns "4". With publishedRevision null it
     * returns "5", and it returns null if revision is also unset.
     */
    public String getDefaultViewableRevision() {
        return hasRevisionPendingApprovals() ? getPublishedRevision() : getRevision();
    }

    public Integer getKeptHistoryEntries() {
        return keptHistoryEntries;
    }

    public void setKeptHistoryEntries( Integer keptHistoryEntries ) {
        this.keptHistoryEntries = keptHistoryEntries;
    }

    public ArtifactStatusDto getStatus() {
        return status;
    }

    public void setStatus( ArtifactStatusDto status ) {
        this.status = status;
    }

    public UserDto getTempOwner() {
        return tempOwner;
    }

    public void setTempOwner( UserDto tempOwner ) {
        this.tempOwner = tempOwner;
    }

    @Override
    public String toString() {
        // Shows only the id and the comment. An unset comment prints as "null", for example "[7]
        // null".
        return "[" + getId() + "] " + comment;
    }

}
