package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.BaseDto;

/**
 * A working set of a user, as the remote API hands it on.
 */
@SuppressWarnings("serial")
public class WorkingSetDto implements BaseDto {
}
