package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.BaseDto;

/**
 * An approver of an artifact approval step.
 */
@SuppressWarnings("serial")
public class ArtifactApproverDto implements BaseDto {
}
