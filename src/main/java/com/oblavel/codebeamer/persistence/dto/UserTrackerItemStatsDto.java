package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.BaseDto;

/**
 * The tracker item statistics of a user, as the remote API hands them on.
 */
@SuppressWarnings("serial")
public class UserTrackerItemStatsDto implements BaseDto {
}
