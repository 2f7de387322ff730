package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.BaseDto;

/**
 * A source file of a repository, as the remote API hands it on.
 */
@SuppressWarnings("serial")
public class SourceFileDto implements BaseDto {
}
