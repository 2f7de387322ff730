package com.oblavel.codebeamer.persistence.dto.base;

import com.oblavel.codebeamer.persistence.dto.ProjectDto;

/**
 * Base interface for DTO classes which are associated with a project.
 * 
 */
public interface ProjectAwareDto extends BaseDto {

	/**
	 * The project this object belongs to.
	 */
	ProjectDto getProject();

	void setProject(ProjectDto project);
	
}
