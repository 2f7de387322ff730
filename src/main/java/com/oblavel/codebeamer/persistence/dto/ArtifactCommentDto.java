/*
 * Comment attached to an artifact. It adds mime type, filename and data length to the base comment
 * and produces display text, links and an ordering. The link builders read the artifact's id, so
 * they need an artifact to be set.
 */
package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.AbstractCommentDto;
import com.oblavel.codebeamer.persistence.dto.base.ReferableDto;

import org.apache.commons.lang.StringUtils;

/**
 * Document comment.
 */
public class ArtifactCommentDto extends AbstractCommentDto implements ReferableDto {

	private ArtifactDto artifact;
	private String mimeType;
	private String filename;
	private Long dataLength;

	public ArtifactCommentDto() {
	}

	/**
	 * Copies references, so the new comment shares the same ArtifactDto as the source. A null
	 * source leaves these four fields null.
	 */
	public ArtifactCommentDto(ArtifactCommentDto comment) {
		super(comment);
		if (comment != null) {
			this.artifact = comment.getArtifact();
			this.mimeType = comment.getMimeType();
			this.filename = comment.getFilename();
			this.dataLength = comment.getDataLength();
		}
	}

	public ArtifactDto getArtifact() {
		return artifact;
	}

	public void setArtifact(ArtifactDto artifact) {
		this.artifact = artifact;
	}

	public String getMimeType() {
		return mimeType;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public Long getDataLength() {
		return dataLength;
	}

	public void setDataLength(Long dataLength) {
		this.dataLength = dataLength;
	}

	/**
	 * abbreviate keeps descriptions of up to 64 characters unchanged and cuts longer ones to 61
	 * characters plus "...". A null description stays null.
	 */
	public String getShortDescription() {
		return StringUtils.abbreviate(this.getDescription(), 64);
	}

	public String getUrlLink() {
	    return "/proj/doc/details.do?doc_id=" + this.artifact.getId() + "&orgDitchnetTabPaneId=document-comments";
	}

	public String getInterwikiLink() {
		return "[DOC:" + this.artifact.getId() + "] comment";
	}

	public String getIconUrl() {
		return "/images/entity/artifactcomment.gif";
	}

	/**
	 * Orders ArtifactComments by their artifact, then by submission date and comment ID, newest first.
	 */
	@Override
	public int compareTo(Object obj) {
		int result = -1;
		if (obj == this) {
            result = 0;

		} else if (obj instanceof ArtifactCommentDto) {
			final ArtifactCommentDto other = (ArtifactCommentDto) obj;
			result = ArtifactDto.compareArtifacts(this.getArtifact(), other.getArtifact());
			// The assignment inside the condition keeps the date result. Dates and ids are
			// compared with other before this, which reverses their natural order. Ids are used
			// only when both artifact and date tie.
			if ((result == 0) && ((result = compareDates(other.getSubmittedAt(), this.getSubmittedAt())) == 0)) {
				result = compareInteger(other.getId(), this.getId());
			}
		} else {
			// Objects that are not comments fall back to the base class ordering.
			result = super.compareTo(obj);
		}

		return result ;
	}

}
