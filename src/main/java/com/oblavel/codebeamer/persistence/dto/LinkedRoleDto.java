/*
 * Pairs a parent role with a child role, set through the constructor or the setters; either role
 * may be null. toString prints the two role ids as "[parent] -> child", leaving a slot empty when
 * a role is missing, for example "[3] -> 7" or "[] -> 7".
 */
package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.BaseDto;

/**
 * This class represents a relationship between two roles (a parent role and a child role).
 *
 */
public class LinkedRoleDto implements BaseDto {

    private RoleDto childRole;
    private RoleDto parentRole;

    /**
     * Leaves both roles null until the setters fill them.
     */
    public LinkedRoleDto() {
        // intentionally left blank
    };

    /**
     * The parent comes first in the argument list, which is the reverse of the field order above.
     */
    public LinkedRoleDto( RoleDto parentRole, RoleDto childRole ) {
        this.parentRole = parentRole;
        this.childRole = childRole;
    }

    public RoleDto getChildRole() {
        return childRole;
    }

    public void setChildRole(RoleDto childRole) {
        this.childRole = childRole;
    }

    public RoleDto getParentRole() {
        return parentRole;
    }

    public void setParentRole(RoleDto parentRole) {
        this.parentRole = parentRole;
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer("[");
        if ( parentRole != null ) {
            buf.append( parentRole.getId() );
        }
        buf.append("] -> ");
        if ( childRole != null ) {
            buf.append( childRole.getId() );
        }
        return buf.toString();
    }

}
