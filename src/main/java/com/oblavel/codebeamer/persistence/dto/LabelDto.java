/*
 * Holds a label's name, privacy flag, creator, creation and last-use times, popularity and indexed
 * flag, and converts between the stored name-plus-flag and a display form in which a private label
 * carries the "#" prefix. setDisplayName splits a display string into name and flag through the
 * two static helpers, and getDisplayName rebuilds the display string from them.
 * getEscapedDisplayName HTML-escapes that rebuilt text and then JavaScript-escapes the result.
 * Equality and hash code use the id when this label has one, and the name otherwise.
 */
package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.IndexableDto;
import com.oblavel.codebeamer.persistence.dto.base.NamedDto;

import java.util.Date;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * A label, optionally private (displayed with a leading "#").
 */
public class LabelDto extends NamedDto implements IndexableDto {

    /**
     * Marks a private label in display names.
     */
    public static final String PRIVATE_LABEL_PREFIX = "#";
    /**
     * Nullable; setDisplayName stores a definite true or false here, because the helper it calls
     * returns a primitive boolean.
     */
    private Boolean privateLabel;

    private UserDto createdBy;

    //the timestamp of the creation
    private Date createdAt;

    private Integer popularity;

    private Date mostRecentlyUsedAt;

    //it is indexed
    private boolean indexed;

    public Boolean getPrivateLabel() {
        return this.privateLabel;
    }

    public void setPrivateLabel(Boolean privateLabel) {
        this.privateLabel = privateLabel;
    }

    public UserDto getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy( UserDto createdBy ) {
        this.createdBy = createdBy;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt( Date createdAt ) {
        this.createdAt = createdAt;
    }

    public Integer getPopularity() {
        return popularity;
    }

    public void setPopularity( Integer popularity ) {
        this.popularity = popularity;
    }

    public Date getMostRecentlyUsedAt() {
        return mostRecentlyUsedAt;
    }

    public void setMostRecentlyUsedAt( Date mostRecentlyUsedAt ) {
        this.mostRecentlyUsedAt = mostRecentlyUsedAt;
    }

    public boolean isIndexed() {
        return indexed;
    }

    public void setIndexed( boolean indexed ) {
        this.indexed = indexed;
    }

    public String getDisplayName() {
        // An unset privateLabel counts as public. For example, name "bug" with privateLabel true
        // gives "#bug".
        return (Boolean.TRUE.equals(privateLabel) ? PRIVATE_LABEL_PREFIX : "") + this.getName();
    }

    /**
     * Both parts come from the same input, so " #bug " stores name "bug" with privateLabel true. A
     * null display name throws NullPointerException in displayNameToPrivateAccess.
     */
    public void setDisplayName( String displayName ) {
        this.setName( displayNameToRealName( displayName ));
        this.setPrivateLabel( displayNameToPrivateAccess( displayName ));
    }

    /**
     * HTML escaping runs first and JavaScript escaping second, so "#a&b" becomes "#a&amp;b" in the
     * first step and passes the second unchanged.
     */
    public String getEscapedDisplayName() {
        return StringEscapeUtils.escapeJavaScript( StringEscapeUtils.escapeHtml( getDisplayName() ));
    }

    @Override
    public boolean equals(Object obj) {
        // Any argument that is null or not a LabelDto becomes null here and ends at the final
        // false.
        LabelDto other = obj instanceof LabelDto ? (LabelDto)obj : null;
        // With an id set on this label, only ids are compared: same id means equal whatever the
        // names, and another label with a null id never matches.
        if (getId() != null && other != null) {
            return getId().equals( other.getId() );
        } else if (getId() == null && other != null && other.getId() == null) {
            if (this.getName() != null && this.getName().equals( other.getName() )) {
                return true;
            } 
        } 
        
        return false;
    }
    
    @Override
    public int hashCode() {
        // appendSuper receives the fixed value 91, not a superclass hash, so only the id or the
        // name varies the result.
        return new HashCodeBuilder( 67, 83 )
                .appendSuper( 91 )
                // the id alone when set, else the name, as equals compares
                .append( this.getId() != null ? this.getId() : this.getName() )
                .toHashCode();
    }
    
    @Override
    public String toString() {
        return "[" + this.getId() + "] " + this.getDisplayName();
    }

    /**
     * Trims before testing, so "  #x" counts as private. A null display name throws, because trim
     * returns null and startsWith is then called on it.
     */
    public static boolean displayNameToPrivateAccess( String displayName ) {
        final String trimmedDisplayName = StringUtils.trim( displayName );
        return trimmedDisplayName.startsWith( PRIVATE_LABEL_PREFIX );
    }

    /**
     * Strips one prefix and trims again, so "# bug " becomes "bug" and "##bug" becomes "#bug";
     * text without the prefix is only trimmed.
     */
    public static String displayNameToRealName( String displayName ) {
        final String trimmedDisplayName = StringUtils.trim( displayName );
        return displayNameToPrivateAccess( displayName )
            ? StringUtils.substring( trimmedDisplayName, PRIVATE_LABEL_PREFIX.length() ).trim()
            : trimmedDisplayName;
    }

    public String getIconUrl() {
        return "/images/label.gif";
    }

}
