/*
 * Contract for a DTO that can be removed through its own remove method.
 */
package com.oblavel.codebeamer.persistence.dto.base;

public interface RemovableDto extends BaseDto {
	public void remove();
}
