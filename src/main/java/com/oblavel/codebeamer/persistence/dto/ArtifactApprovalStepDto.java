package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.NamedDto;

import java.util.ArrayList;
import java.util.List;

/**
 * A step of an {@link ArtifactApprovalWorkflowDto}: the roles and users that approve in it, and
 * its place in the workflow.
 */
@SuppressWarnings("serial")
public class ArtifactApprovalStepDto extends NamedDto {

	private ArtifactApprovalWorkflowDto approvalWorkflow;
	private List<ArtifactApproverDto> approvers;
	private boolean finalStep;
	private Integer ordinal;

	public ArtifactApprovalStepDto() {
		super();
	}

	/**
	 * Copy constructor. The fields are assigned directly rather than through the setters, so
	 * {@link ReadOnlyApprovalStepDto}, whose setters throw, can be built with it. The approver
	 * list is copied, so adding an approver to one step leaves the other alone. A null step gives
	 * an empty step.
	 */
	public ArtifactApprovalStepDto(ArtifactApprovalStepDto step) {
		super(step);
		if (step != null) {
			this.approvalWorkflow = step.getApprovalWorkflow();
			this.approvers = step.getApprovers() != null ? new ArrayList<ArtifactApproverDto>(step.getApprovers()) : null;
			this.finalStep = step.isFinalStep();
			this.ordinal = step.getOrdinal();
		}
	}

	public ArtifactApprovalWorkflowDto getApprovalWorkflow() {
		return approvalWorkflow;
	}

	public void setApprovalWorkflow(ArtifactApprovalWorkflowDto approvalWorkflow) {
		this.approvalWorkflow = approvalWorkflow;
	}

	/**
	 * @return the approvers, roles and users, in the order they were added; null if none was set
	 */
	public List<ArtifactApproverDto> getApprovers() {
		return approvers;
	}

	public void setApprovers(List<ArtifactApproverDto> approvers) {
		this.approvers = approvers;
	}

	/**
	 * Adds a role as an approver of this step.
	 */
	public void addApprover(RoleDto role) {
		addApprover(new ArtifactApproverDto(role));
	}

	/**
	 * Adds a user as an approver of this step.
	 */
	public void addApprover(UserDto user) {
		addApprover(new ArtifactApproverDto(user));
	}

	private void addApprover(ArtifactApproverDto approver) {
		if (approvers == null) {
			approvers = new ArrayList<ArtifactApproverDto>();
		}
		approvers.add(approver);
	}

	/**
	 * Built anew on each call from the approvers.
	 *
	 * @return the approvers that are roles, or null if no approver list was set
	 */
	public List<RoleDto> getApproverRoles() {
		return getApprovers(RoleDto.class);
	}

	/**
	 * Built anew on each call from the approvers.
	 *
	 * @return the approvers that are users, or null if no approver list was set
	 */
	public List<UserDto> getApproverUsers() {
		return getApprovers(UserDto.class);
	}

	private <T extends NamedDto> List<T> getApprovers(Class<T> type) {
		List<T> result = null;
		if (approvers != null) {
			result = new ArrayList<T>(approvers.size());
			for (ArtifactApproverDto approver : approvers) {
				if (approver != null && type.isInstance(approver.getApprover())) {
					result.add(type.cast(approver.getApprover()));
				}
			}
		}
		return result;
	}

	/**
	 * @return whether this is the last step of its workflow
	 */
	public boolean isFinalStep() {
		return finalStep;
	}

	public void setFinalStep(boolean finalStep) {
		this.finalStep = finalStep;
	}

	/**
	 * @return the place of this step in its workflow
	 */
	public Integer getOrdinal() {
		return ordinal;
	}

	public void setOrdinal(Integer ordinal) {
		this.ordinal = ordinal;
	}

	/**
	 * @return a copy of this step with its own approver list
	 */
	@Override
	public ArtifactApprovalStepDto clone() {
		return new ArtifactApprovalStepDto(this);
	}
}
