package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.DescribeableDto;

/**
 * A role that users can have in a project.
 */
@SuppressWarnings("serial")
public class RoleDto extends DescribeableDto {

	private String details;
	private boolean linked;

	public RoleDto() {
		super();
	}

	/**
	 * Copy constructor. The fields are assigned directly rather than through the setters, so
	 * {@link ReadOnlyRoleDto}, whose setters throw, can be built with it. A null role gives an
	 * empty role.
	 */
	public RoleDto(RoleDto role) {
		super(role);
		if (role != null) {
			this.details = role.getDetails();
			this.linked = role.isLinked();
		}
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	/**
	 * @return whether this role is linked to another role
	 */
	public boolean isLinked() {
		return linked;
	}

	public void setLinked(boolean linked) {
		this.linked = linked;
	}
}
