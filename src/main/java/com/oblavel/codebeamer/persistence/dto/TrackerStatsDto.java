package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.BaseDto;

/**
 * The statistics of a tracker, as the remote API hands them on.
 */
@SuppressWarnings("serial")
public class TrackerStatsDto implements BaseDto {
}
