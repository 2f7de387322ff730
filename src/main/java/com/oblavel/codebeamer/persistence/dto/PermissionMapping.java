/*
 * Records a directed link between two permissions as their integer ids, using 0 for a missing
 * permission or a missing id. Mappings are ordered by source id and then by target id, and
 * equality and hashing follow the same two ids.
 */
package com.oblavel.codebeamer.persistence.dto;

import java.io.Serializable;

public class PermissionMapping implements Serializable, Comparable {
    
    private int from;
    private int to;
    
    public PermissionMapping(PermissionDto source, PermissionDto target) {
        this.from = source != null && source.getId() != null ? source.getId().intValue() : 0;
        this.to   = target != null && target.getId() != null ? target.getId().intValue() : 0;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer(20);
        buf.append(this.from).append(" -> ").append(this.to);
        return buf.toString();
    }
    
    public int compareTo(Object obj) {
        // Starts at -1, so any argument that is not a mapping, null included, compares as smaller
        // and is never equal; e.g. 3 -> 5 against 3 -> 7 gives -2.
        int result = -1;
        if(obj instanceof PermissionMapping) {
            PermissionMapping other = (PermissionMapping)obj;
            if((result = (this.getFrom() - other.getFrom())) == 0) {
                result = (this.getTo() - other.getTo());
            }
        }
        return result;
    }

    public boolean equals(Object obj) {
        return (compareTo(obj) == 0);
    }

    public int hashCode() {
        return 31 * this.from + this.to;
    }
}
