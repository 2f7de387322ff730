/*
 * Extends AbstractReferenceDto with a type id, a label id, a description and its markup format,
 * and who submitted it and when. The description format is normalized on write and never read back
 * as null. Instances print as their id followed by the description.
 */
package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.AbstractReferenceDto;

import java.util.Date;

import org.apache.commons.lang.StringUtils;

public class AssociationDto extends AbstractReferenceDto {
    private Integer typeId;
    private Integer labelId;
    private String description;
    private String descriptionFormat = StringUtils.EMPTY;
    private UserDto submitter;
    private Date submittedAt;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return wiki markup format of the description
     */
    public String getDescriptionFormat(){
        // Never returns null, since a null field falls back to the empty string.
        return StringUtils.defaultString(this.descriptionFormat, StringUtils.EMPTY);
    }

    /**
     * Keeps only the first character of the trimmed format, in upper case.
     */
    public void setDescriptionFormat(String format){
        // Null or blank input stores the empty string, so " html" stores "H" and "   " stores "".
        this.descriptionFormat = StringUtils.defaultIfEmpty(StringUtils.left(StringUtils.trim(format), 1), StringUtils.EMPTY).toUpperCase();
    }

    public Date getSubmittedAt() {
        return submittedAt;
    }

    public UserDto getSubmitter() {
        return submitter;
    }

    public void setSubmitter(UserDto submitter) {
        this.submitter = submitter;
    }

    public void setSubmittedAt(Date submittedAt) {
        this.submittedAt = submittedAt;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public Integer getLabelId() {
        return labelId;
    }

    public void setLabelId(Integer labelId) {
        this.labelId = labelId;
    }

    @Override
    public String toString() {
        // Prints the description as stored, so id 5 with no description gives "[5] null".
        return "["+getId()+"] "+this.description;
    }
}
