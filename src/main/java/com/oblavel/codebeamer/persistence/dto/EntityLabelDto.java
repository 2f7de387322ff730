package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.BaseDto;

/**
 * A label put on an entity, as the remote API hands it on.
 */
@SuppressWarnings("serial")
public class EntityLabelDto implements BaseDto {
}
