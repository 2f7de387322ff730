package com.oblavel.codebeamer.persistence.dto.base;

import java.io.Serializable;

/**
 * Base interface for DTO classes.
 */
public interface BaseDto extends Serializable {
}
