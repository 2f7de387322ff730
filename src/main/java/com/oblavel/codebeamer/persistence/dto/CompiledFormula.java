package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.BaseDto;

/**
 * The compiled form of a tracker layout field's formula.
 */
@SuppressWarnings("serial")
public class CompiledFormula implements BaseDto {
}
