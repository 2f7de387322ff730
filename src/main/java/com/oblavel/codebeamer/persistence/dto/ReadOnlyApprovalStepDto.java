/*
 * Wraps an approval step as an immutable view. The copy constructor takes over the step's state,
 * the overridden setters and both addApprover overloads throw UnsupportedOperationException, and
 * clone hands back an ordinary mutable step. The approver role and user lists are fetched from the
 * base class once and then cached in transient fields, so they are not serialized and are rebuilt
 * on first use after deserialization.
 */
package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.ReadOnlyDto;

import java.util.List;

/**
 * Read-only version of the {@link ArtifactApprovalStepDto} class.
 *
 */
public class ReadOnlyApprovalStepDto extends ArtifactApprovalStepDto implements ReadOnlyDto {

	/**
	 * Approvers with role type.
	 */
	private transient List<RoleDto> roles;
	
	/**
	 * Approvers with user type.
	 */
	private transient List<UserDto> users;
	
	public ReadOnlyApprovalStepDto(ArtifactApprovalStepDto step) {
		super(step);
	}
	
	/**
	 * Returns a MUTABLE copy of this object.
	 */
	@Override
	public ArtifactApprovalStepDto clone() {
		// Built from this read-only instance, so the copy starts from the same state but accepts
		// setter calls.
		return new ArtifactApprovalStepDto(this);
	}

	@Override
	public List<RoleDto> getApproverRoles() {
		// Caches the first non-null result of the inherited getter; a null result is not cached,
		// so the base lookup runs again on the next call. Once cached, the same list object is
		// returned on every later call.
		if (roles == null) {
			roles = super.getApproverRoles();
		}
		return roles;
	}

	@Override
	public List<UserDto> getApproverUsers() {
		// Same caching as for roles, applied to user approvers.
		if (users == null) {
			users = super.getApproverUsers();
		}
		return users;
	}
	
	/**
	 * Throws {@link UnsupportedOperationException}.
	 */
	@Override
	public void setApprovalWorkflow(ArtifactApprovalWorkflowDto approvalWorkflow) {
		throw new UnsupportedOperationException("ReadOnlyApprovalStepDto.setApprovalWorkflow() not allowed");
	}
	
	/**
	 * Throws {@link UnsupportedOperationException}.
	 */
	@Override
	public void setApprovers(List<ArtifactApproverDto> approvers) {
		throw new UnsupportedOperationException("ReadOnlyApprovalStepDto.setApprovers() not allowed");
	}
	
	/**
	 * Throws {@link UnsupportedOperationException}.
	 */
	@Override
	public void addApprover(RoleDto role) {
		throw new UnsupportedOperationException("ReadOnlyApprovalStepDto.addApprover(RoleDto) not allowed");
	}
	
	/**
	 * Throws {@link UnsupportedOperationException}.
	 */
	@Override
	public void addApprover(UserDto user) {
		throw new UnsupportedOperationException("ReadOnlyApprovalStepDto.addApprover(UserDto) not allowed");
	}
	
	/**
	 * Throws {@link UnsupportedOperationException}.
	 */
	@Override
	public void setFinalStep(boolean finalStep) {
		throw new UnsupportedOperationException("ReadOnlyApprovalStepDto.setFinalStep() not allowed");
	}

	/**
	 * Throws {@link UnsupportedOperationException}.
	 */
	@Override
	public void setOrdinal(Integer ordinal) {
		throw new UnsupportedOperationException("ReadOnlyApprovalStepDto.setOrdinal() not allowed");
	}
	
	/**
	 * Throws {@link UnsupportedOperationException}.
	 */
	@Override
	public void setName(String name) {
		throw new UnsupportedOperationException("ReadOnlyApprovalStepDto.setName() not allowed");
	}
	
	/**
	 * Throws {@link UnsupportedOperationException}.
	 */
	@Override
	public void setId(Integer id) {
		throw new UnsupportedOperationException("ReadOnlyApprovalStepDto.setId() not allowed");
	}
}
