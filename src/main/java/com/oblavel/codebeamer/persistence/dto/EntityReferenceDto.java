package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.BaseDto;

/**
 * A reference to an entity, as the remote API hands it on.
 */
@SuppressWarnings("serial")
public class EntityReferenceDto implements BaseDto {
}
