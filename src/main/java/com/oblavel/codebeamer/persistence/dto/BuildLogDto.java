package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.BaseDto;

/**
 * A log line of a build, as the remote API hands it on.
 */
@SuppressWarnings("serial")
public class BuildLogDto implements BaseDto {
}
