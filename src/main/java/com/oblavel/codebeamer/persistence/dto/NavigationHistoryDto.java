/*
 * Records one navigation-history entry: which user opened which entity, of what entity type, in
 * which project, and when. The entity id is kept as the inherited reference id. Setting the entity
 * type also sets the inherited reference type id, mapping some entity type codes onto
 * GroupTypeClassUtils constants. Equality compares the user id, entity type and entity id, and
 * ignores the date and project.
 */
package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.ReferenceDto;
import com.oblavel.codebeamer.remoting.GroupTypeClassUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Entity representing an item to be inserted into user navigation history
 */
public class NavigationHistoryDto extends ReferenceDto {

	public static final int CONFIG_ITEM = 50;
    public static final int REPORT = 51;
    public static final int WIKIPAGE = 52;
    public static final int CHAT = 53;
    /**
     * Entity types mapped to the artifact reference type: 5, REPORT and WIKIPAGE. The list cannot
     * be modified.
     */
    public static final List<Integer> ARTIFACTS = Collections.unmodifiableList(Arrays.asList(
            5,
            REPORT,
            WIKIPAGE));

    private Integer projectId;
    private Integer entityTypeId;
    private UserDto user;
    private Date date;

    /**
     * This constructor populates the entity using the given values.
     */
    public NavigationHistoryDto( UserDto user, Date date, Integer projectId, Integer entityTypeId, Integer entityId ) {
        // Values go through the setters so that the type mapping in setEntityTypeId and the id
        // storage in setEntityId both apply.
        super( null );
        setUser( user );
        setDate( date );
        setProjectId( projectId );
        setEntityTypeId( entityTypeId );
        setEntityId( entityId );
    }

    /**
     * Leaves every field unset; the entity type mapping runs only when setEntityTypeId is called.
     */
    public NavigationHistoryDto() {
    	//intentional
	}

    public UserDto getUser() {
        return user;
    }

    public void setUser( UserDto user ) {
        this.user = user;
    }

    public Date getDate() {
        return date;
    }

    public void setDate( Date date ) {
        this.date = date;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId( Integer projectId ) {
        this.projectId = projectId;
    }

    public Integer getEntityTypeId() {
        return entityTypeId;
    }

    /**
     * Also maps the entity type to the reference type id: config items to 9, other artifacts to 5.
     */
    public void setEntityTypeId( Integer entityTypeId ) {
        // Types not matched below, such as CHAT, pass through unchanged as the reference type id.
        // The entity type itself is stored as given; for example, 51 stores 51 here while the
        // reference type becomes ARTIFACT.
        Integer typeId = entityTypeId;
        if (entityTypeId != null) {
            // Comparing with the int constant unboxes entityTypeId, which is why the null check
            // has to come first.
            if (CONFIG_ITEM == entityTypeId) {
                typeId = GroupTypeClassUtils.TRACKER_ITEM;
            } else if (ARTIFACTS.contains( entityTypeId )) {
                typeId = GroupTypeClassUtils.ARTIFACT;
            }
        }
        setTypeId(typeId);
        this.entityTypeId = entityTypeId;
    }

    public Integer getEntityId() {
        return getId();
    }

    public void setEntityId( Integer entityId ) {
        setId(entityId);
    }

    @Override
    public boolean equals( Object item ) {
        if ( item == this ) {
        	return true; }
        if (!( item instanceof NavigationHistoryDto )) {
        	return false; }
        NavigationHistoryDto other = ( NavigationHistoryDto ) item;

        // Users are compared by id, so two UserDto objects with the same id match, and a missing
        // user matches only another missing user.
        Integer userId = getUser() == null ? null : getUser().getId();
        Integer otherUserId = other.getUser() == null ? null : other.getUser().getId();

        return new EqualsBuilder()
                .append(userId, otherUserId)
                .append(getEntityTypeId(), other.getEntityTypeId())
                .append(getId(), other.getId())
                .isEquals();
    }

    @Override
    public int hashCode() {
        // appendSuper receives the fixed value 55 rather than a superclass hash.
        return new HashCodeBuilder( 77, 91 )
                .appendSuper( 55 )
                .append( this.user )
                .append( this.entityTypeId )
                .append( this.getId() )
                .toHashCode();
    }
}
