package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.BaseDto;

/**
 * The statistics of a build, as the remote API hands them on.
 */
@SuppressWarnings("serial")
public class BuildStatsDto implements BaseDto {
}
