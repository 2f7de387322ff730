package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.BaseDto;

/**
 * The preferences of a project, as the remote API hands them on.
 */
@SuppressWarnings("serial")
public class ProjectPreferencesDto implements BaseDto {
}
