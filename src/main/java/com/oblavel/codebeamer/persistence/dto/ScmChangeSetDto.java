package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.BaseDto;

/**
 * A change set of a source repository, as the remote API hands it on.
 */
@SuppressWarnings("serial")
public class ScmChangeSetDto implements BaseDto {
}
