package com.oblavel.codebeamer.persistence.dto.base;

/**
 * Base interface for Dto classes which can be indexed by search engine.
 */
public interface IndexableDto extends BaseDto {

	/**
	 * Records whether the search engine has indexed this object.
	 */
	public abstract boolean isIndexed();

	public abstract void setIndexed(boolean indexed);

}
