package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.BaseDto;
import com.oblavel.codebeamer.persistence.dto.base.NamedDto;

/**
 * An approver of an artifact approval step.
 */
@SuppressWarnings("serial")
public class ArtifactApproverDto implements BaseDto {

	/**
	 * A {@link RoleDto} or a {@link UserDto}.
	 */
	private NamedDto approver;

	public ArtifactApproverDto(NamedDto approver) {
		this.approver = approver;
	}

	/**
	 * @return the approving role or user
	 */
	public NamedDto getApprover() {
		return approver;
	}
}
