/*
 * Named forum type that adds no state beyond its named base class.
 */
package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.NamedDto;

public class ForumTypeDto extends NamedDto {
}
