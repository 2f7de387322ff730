/*
 * Wraps an approval workflow as an immutable view. State comes in through the copy constructor,
 * the setters for creation time, creator, project, name and id throw
 * UnsupportedOperationException, and clone returns a mutable copy.
 */
package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.ReadOnlyDto;

import java.util.Date;

/**
 * Read-only version of the {@link ArtifactApprovalWorkflowDto} class.
 *
 */
public class ReadOnlyApprovalWorkflowDto extends ArtifactApprovalWorkflowDto implements ReadOnlyDto {

	public ReadOnlyApprovalWorkflowDto(ArtifactApprovalWorkflowDto workflow) {
		// The base copy constructor supplies all state; once the object is built, changes through
		// the overridden setters are rejected.
		super(workflow);
	}
	
	/**
	 * Returns a MUTABLE copy of this object.
	 */
	@Override
	public ArtifactApprovalWorkflowDto clone() {
		// Built from this instance, so the mutable copy starts from its state while this read-only
		// original stays unchanged.
		return new ArtifactApprovalWorkflowDto(this);
	}

	/**
	 * Throws {@link UnsupportedOperationException}.
	 */
	@Override
	public void setCreatedAt(Date createdAt) {
		throw new UnsupportedOperationException("ReadOnlyApprovalWorkflowDto.setCreatedAt() not allowed");
	}

	/**
	 * Throws {@link UnsupportedOperationException}.
	 */
	@Override
	public void setCreatedBy(UserDto createdBy) {
		throw new UnsupportedOperationException("ReadOnlyApprovalWorkflowDto.setCreatedBy() not allowed");
	}

	/**
	 * Throws {@link UnsupportedOperationException}.
	 */
	@Override
	public void setProject(ProjectDto project) {
		throw new UnsupportedOperationException("ReadOnlyApprovalWorkflowDto.setProject() not allowed");
	}
	
	/**
	 * Throws {@link UnsupportedOperationException}.
	 */
	@Override
	public void setName(String name) {
		throw new UnsupportedOperationException("ReadOnlyApprovalWorkflowDto.setName() not allowed");
	}
	
	/**
	 * Throws {@link UnsupportedOperationException}.
	 */
	@Override
	public void setId(Integer id) {
		throw new UnsupportedOperationException("ReadOnlyApprovalWorkflowDto.setId() not allowed");
	}
	
}
