package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.ReadOnlyDto;

/**
 * Read-only version of the {@link RoleDto} class.
 *
 */
public class ReadOnlyRoleDto extends RoleDto implements ReadOnlyDto {

	/**
	 * Copies the given role. Id, name, description, details and the linked flag cannot be set
	 * afterwards.
	 */
	public ReadOnlyRoleDto(RoleDto role) {
		super(role);
	}
	
	/**
	 * Returns a MUTABLE copy of this object.
	 */
	@Override
	public Object clone() {
		// Returns an editable RoleDto typed as Object, so callers must cast it.
		return new RoleDto(this);
	}

	/**
	 * Throws {@link UnsupportedOperationException}.
	 */
	@Override
	public void setId(Integer id) {
		// These messages name only the method, without the "not allowed" suffix used by the other
		// read-only classes.
		throw new UnsupportedOperationException("ReadOnlyRoleDto.setId()");
	}
	
	/**
	 * Throws {@link UnsupportedOperationException}.
	 */
	@Override
	public void setName(String name) {
		throw new UnsupportedOperationException("ReadOnlyRoleDto.setName()");
	}
	
	/**
	 * Throws {@link UnsupportedOperationException}.
	 */
	@Override
	public void setDescription(String description) {
		throw new UnsupportedOperationException("ReadOnlyRoleDto.setDescription()");
	}
	
	/**
	 * Throws {@link UnsupportedOperationException}.
	 */
	@Override
	public void setDetails(String details) {
		throw new UnsupportedOperationException("ReadOnlyRoleDto.setDetails()");
	}
	
	/**
	 * Throws {@link UnsupportedOperationException}.
	 */
	@Override
	public void setLinked(boolean linked) {
		throw new UnsupportedOperationException("ReadOnlyRoleDto.setLinked()");
	}
}
