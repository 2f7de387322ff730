package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.BaseDto;

/**
 * A build of a project, as the remote API hands it on.
 */
@SuppressWarnings("serial")
public class BuildDto implements BaseDto {
}
