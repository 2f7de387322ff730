package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.NamedDto;

import java.util.Date;

/**
 * An approval workflow of the artifacts of a project.
 */
@SuppressWarnings("serial")
public class ArtifactApprovalWorkflowDto extends NamedDto {

	private Date createdAt;
	private UserDto createdBy;
	private ProjectDto project;

	public ArtifactApprovalWorkflowDto() {
		super();
	}

	/**
	 * Copy constructor. The fields are assigned directly rather than through the setters, so
	 * {@link ReadOnlyApprovalWorkflowDto}, whose setters throw, can be built with it. A null
	 * workflow gives an empty workflow.
	 */
	public ArtifactApprovalWorkflowDto(ArtifactApprovalWorkflowDto workflow) {
		super(workflow);
		if (workflow != null) {
			this.createdAt = workflow.getCreatedAt();
			this.createdBy = workflow.getCreatedBy();
			this.project = workflow.getProject();
		}
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public UserDto getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(UserDto createdBy) {
		this.createdBy = createdBy;
	}

	public ProjectDto getProject() {
		return project;
	}

	public void setProject(ProjectDto project) {
		this.project = project;
	}

	/**
	 * @return a copy of this workflow, sharing the creator and the project
	 */
	@Override
	public ArtifactApprovalWorkflowDto clone() {
		return (ArtifactApprovalWorkflowDto) super.clone();
	}
}
