package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.NamedDto;
import com.oblavel.codebeamer.persistence.dto.base.ReferenceDto;
import com.oblavel.codebeamer.persistence.dto.base.ReferenceHolderDto;

import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Type id and object id are not separate fields. Both live in the single ReferenceDto, and each
 * reads as null while no reference exists.
 */
public class GroupDto extends NamedDto implements ReferenceHolderDto {

	/**
	 * Marker used as the object id of ACCOUNT_GROUP.
	 */
	public static final Integer UNSET_ID= Integer.valueOf(-1); 

	/** reference to the ACCOUNT group */
	public static final GroupDto ACCOUNT_GROUP= new GroupDto(Integer.valueOf(1), 1, UNSET_ID);

	private Integer parentId;

	private Integer projectId;

	private ReferenceDto reference;

	public GroupDto() {
	}

	/**
	 * @param id
	 */
	public GroupDto(int id) {
		this(new Integer(id));
	}

	/**
	 * @param id
	 */
	public GroupDto(Integer id) {
		super(id);
	}

	/**
	 * @param id
	 * @param typeId
	 * @param objectId
	 */
	public GroupDto(int id, int typeId, int objectId) {
		this(new Integer(id), Integer.valueOf(typeId), new Integer(objectId), null, null);
	}

	/**
	 * @param id
	 * @param typeId
	 * @param objectId
	 */
	public GroupDto(Integer id, int typeId, Integer objectId) {
		this(id, Integer.valueOf(typeId), objectId, null, null);
	}

	/**
	 * A user group: project, role, user
	 * @param id
	 * @param typeId
	 * @param objectId
	 * @param projectId
	 */
	public GroupDto(int id, Integer typeId, int objectId, Integer projectId) {
		this(new Integer(id), typeId, new Integer(objectId), projectId, null);
	}

	/**
	 * A user group: project, role, user
	 * @param id
	 * @param typeId
	 * @param objectId
	 * @param projectId
	 */
	public GroupDto(Integer id, Integer typeId, Integer objectId, Integer projectId) {
		this(id, typeId, objectId, projectId, null);
	}

	/**
	 * A SUB-GROUP group
	 * @param id
	 * @param typeId
	 * @param objectId
	 * @param projectId
	 * @param parentId
	 */
	public GroupDto(Integer id, Integer typeId, Integer objectId, Integer projectId, Integer parentId) {
		// The name is left null. setTypeId runs first and creates the reference, and setObjectId
		// then fills that same reference. A non-positive projectId ends up as null.
		super(id, null);
		setTypeId(typeId);
		setObjectId(objectId);
		setParentId(parentId);
		setProjectId(projectId);
	}

	/**
	 * 
	 * @param other
	 */
	public GroupDto(GroupDto other) {
		super(other);
		if (other != null) {
			this.parentId= other.getParentId();
			this.projectId= other.getProjectId();
			// The copy shares the same ReferenceDto instance. A later setTypeId or setObjectId on
			// either group changes both.
			this.reference= other.getReference();
		}
	}

	/**
	 * @return the reference
	 */
	@Override
	public ReferenceDto getReference() {
		return reference;
	}

	/**
	 * @param reference the reference to set
	 */
	public void setReference(ReferenceDto reference) {
		this.reference= reference;
	}

	/**
	 * @return the parentId
	 */
	public Integer getParentId() {
		return parentId;
	}

	/**
	 * @param parentId the parentId to set
	 */
	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	/**
	 * @return the typeId
	 */
	public Integer getTypeId() {
		return reference != null ? reference.getTypeId() : null;
	}

	/**
	 * @param typeId the typeId to set
	 */
	public void setTypeId(Integer typeId) {
		// A null type id with no reference does nothing. Once a reference exists, null is written
		// into it.
		if (typeId != null && reference == null) {
			setReference(new ReferenceDto(typeId, null));
		} else if (reference != null) {
			reference.setTypeId(typeId);
		}
	}

	/**
	 * @return the objectId
	 */
	public Integer getObjectId() {
		return reference != null ? reference.getId() : null;
	}

	/**
	 * @param objectId the objectId to set
	 */
	public void setObjectId(Integer objectId) {
		// Same rule as setTypeId: the first non-null value creates the reference, and later
		// values, including null, are written into it.
		if (objectId != null && reference == null) {
			setReference(new ReferenceDto(null, objectId));
		}
		else if (reference != null) {
			reference.setId(objectId);
		}
	}

	/**
	 * @return the projectId
	 */
	public Integer getProjectId() {
		return projectId;
	}

	/**
	 * @param projectId the projectId to set (if value is not positive then it will be ignored and is set to null instead)
	 */
	public void setProjectId(Integer projectId) {
		// Zero and negative ids are stored as null, so new GroupDto(1, 2, 3, 0) has no project id.
		this.projectId = projectId != null && projectId.intValue() > 0 ? projectId : null;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object grp) {
		if (this == grp) {
			return true;
		}

		if (!(grp instanceof GroupDto)) {
			return false;
		}

		// A group without an id equals only itself, even when all other fields match.
		if (getId() == null) {
			return false;
		}

		GroupDto group = (GroupDto) grp;
		return getId().equals(group.getId());
	}

	@Override
	public int hashCode() {
		// Hashes only the id, matching equals. All unsaved groups therefore share one hash.
		return new HashCodeBuilder(13, 97)
				.appendSuper(45)
				.append(getId())
				.toHashCode();
	}
}
