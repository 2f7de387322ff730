package com.oblavel.codebeamer.persistence.dto.base;

/**
 * Interface to handle entities allowing write or not.
 */
public interface WriteControlledDto extends BaseDto {
	/**
	 * Returns whether this entity is writable.
	 * @return The writable flag value of this entity
	 */
	public boolean isWritable();

	/**
	 * Sets whether this entity is writable.
	 * @param writable The writable flag value of this entity
	 */
	public void setWritable(boolean writable);
}
