/*
 * Carries a comment's submit date, submitter and search-index flag on top of the name/description
 * fields it inherits. The full constructor stores the subject as the name and the text as the
 * description. Comments sort newest first, with ties broken by higher id first; against other
 * referable objects they sort by description text.
 */
package com.oblavel.codebeamer.persistence.dto.base;

import com.oblavel.codebeamer.persistence.dto.UserDto;

import java.util.Date;

public abstract class AbstractCommentDto extends DescribeableDto implements IndexableDto {

	private Date submittedAt;
	private UserDto submitter;
	private boolean indexed;

	public AbstractCommentDto() {
		super();
	}

	public AbstractCommentDto(Date submittedAt, UserDto submitter,
				String subject, String text, String format) {
		// The id starts null; the subject is trimmed to null if blank, and the format is cut to
		// its first letter in upper case.
		super(null, subject, text, format);
		this.submittedAt = submittedAt;
		this.submitter = submitter;
	}

	/**
	 * Copy constructor
	 *
	 * @param comment
	 */
	public AbstractCommentDto(AbstractCommentDto comment) {
		super(comment);
		// A null source leaves the date and submitter null and indexed false.
		if (comment != null) {
			this.submittedAt = comment.getSubmittedAt();
			this.submitter = comment.getSubmitter();
			this.indexed = comment.isIndexed();
		}
	}

	public Date getSubmittedAt() {
		return submittedAt;
	}

	public void setSubmittedAt(Date date) {
		this.submittedAt = date;
	}

	/**
	 * @return the user
	 */
	public UserDto getSubmitter() {
		return submitter;
	}

	/**
	 * @param submitter
	 *        the user to set
	 */
	public void setSubmitter(UserDto submitter) {
		this.submitter = submitter;
	}

	public boolean isIndexed() {
		return indexed;
	}

	public void setIndexed(boolean indexed) {
		this.indexed = indexed;
	}

	@Override
	public int compareTo(Object obj) {
		// Arguments are swapped so that later dates and higher ids sort first: this at 10:00 and
		// other at 11:00 gives a positive result, so other comes first. A null date sorts before
		// any real date.
		int result = -1;

		if (obj == this) {
			result = 0;
		} else if (obj instanceof AbstractCommentDto) {
			AbstractCommentDto other = (AbstractCommentDto) obj;

			// compare dates, newer first
			if ((result = compareDates(other.getSubmittedAt(), this.getSubmittedAt())) == 0) {
				// compare ids, newer first
				result = compareInteger(other.getId(), this.getId());
			}
		} else if (obj instanceof ReferableDto) {
			ReferableDto other = (ReferableDto) obj;
			// Compares this comment's description, ignoring case, with the other object's short
			// description.
			result = compareStringIgnoreCase(getDescription(), other.getShortDescription());
		} else {
			result = super.compareTo(obj);
		}

		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj instanceof AbstractCommentDto) {
			// Uses the static id comparison only, so two comments with the same id are equal
			// whatever their text. Two comments whose ids are both null are also equal.
			return equals(this, (AbstractCommentDto) obj);
		}
		return false;
	}

	public static int compareDates(Date d1, Date d2) {
	    // A null date ranks after a non-null one: (null, date) gives 1 and (date, null) gives -1.
	    return d1 != null ? (d2 != null ? d1.compareTo(d2) : -1) : (d2 != null ? 1 : 0);
	}

}
