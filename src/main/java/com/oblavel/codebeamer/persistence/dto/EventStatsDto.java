package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.BaseDto;

/**
 * Base class of the event statistics.
 */
@SuppressWarnings("serial")
public class EventStatsDto implements BaseDto {
}
