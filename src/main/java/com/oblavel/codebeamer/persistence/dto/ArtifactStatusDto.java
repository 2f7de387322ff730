package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.BaseDto;

/**
 * The status of an artifact.
 */
@SuppressWarnings("serial")
public class ArtifactStatusDto implements BaseDto {
}
