/*
 * Points to a referable object by type id and id, optionally holding the object itself. Setting
 * the object fills in the type id and id; description, link and icon getters forward to the object
 * and return null without it. Equality, ordering and hashing use only type id and id.
 */
package com.oblavel.codebeamer.persistence.dto.base;

import com.oblavel.codebeamer.remoting.GroupTypeClassUtils;

/**
* Reference object, inner, not mapped Dto class
*
* Special: by default ascending by type id, then by id
*/
public class ReferenceDto extends IdentifiableDto implements ReferableDto {

	private Integer typeId;
	private ReferableDto dto;

	public ReferenceDto() {
		// NOP
	}

	/**
	 * Initialize from type and ID
	 */
	public ReferenceDto(Integer typeId, Integer id) {
		super(id);
		setTypeId(typeId);
	}

	public ReferenceDto(ReferableDto dto) {
		// A null or non-identifiable argument leaves an empty reference with no object, type id or
		// id.
		setDto(dto);
	}

    /**
     * Initialize from another reference.
     */
    public ReferenceDto(ReferenceDto reference) {
        super(reference);

        if (reference != null) {
            this.typeId = reference.getTypeId();
            // The copy shares the same target instance as the source.
            this.dto = reference.getDto();
        }
    }

	public Integer getTypeId() {
		return this.typeId;
	}

	public void setTypeId(Integer typeId) {
		this.typeId = typeId;
	}

	public ReferableDto getDto() {
		return this.dto;
	}

	public void setDto(ReferableDto dto) {
		if (dto instanceof IdentifiableDto) {
			IdentifiableDto idto = ((IdentifiableDto) dto);
			this.dto = dto;
			// The type id is derived from the object, so it replaces any value set earlier. Any
			// argument that is not identifiable clears the object, the type id and the id
			// together.
			this.typeId = GroupTypeClassUtils.objectToGroupType(idto);
			setId(idto.getId());
		} else {
			this.dto = null;
			this.typeId = null;
			setId(null);
		}
	}

	public String getIconUrl() {
		return (this.dto != null) ? this.dto.getIconUrl() : null;
	}

	public String getInterwikiLink() {
		return (this.dto != null) ? this.dto.getInterwikiLink() : null;
	}

	public String getShortDescription() {
		return (this.dto != null) ? this.dto.getShortDescription() : null;
	}

	public String getUrlLink() {
		return (this.dto != null) ? this.dto.getUrlLink() : null;
	}

	@Override
	public int compareTo(Object obj) {
		int result = -1;

		if (obj == this) {
			result = 0;
		} else if (obj instanceof ReferenceDto) {
			ReferenceDto other = (ReferenceDto) obj;

			// Orders by type id first, with null last, then by id. Any object that is not a
			// ReferenceDto gives -1.
			if ((result = compareInteger(this.typeId, other.getTypeId())) == 0) {
			    result = super.compareTo(other);
			}
		}

		return result;
	}

	@Override
	public boolean equals(Object obj) {
	    if (obj == this) {
	        return true;
	    }

	    if (obj instanceof ReferenceDto) {
			ReferenceDto other = (ReferenceDto) obj;
			// Both sides are always evaluated because of the non-short-circuit &. The superclass
			// check also requires the classes to lie in one hierarchy.
			return (compareInteger(this.typeId, other.getTypeId()) == 0)
				&  super.equals(other);
	    }

	    return false;
	}

	@Override
	public int hashCode() {
		// A null type id contributes 91 in place of its hash.
		return (typeId != null ? typeId.hashCode() : 91) ^ super.hashCode();
	}

	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder(20);
		// For example, type 5 and id 12 print as "5-12"; missing values print as "null".
		buf.append(this.typeId).append("-").append(getId());
		return buf.toString();
	}

}
