package com.oblavel.codebeamer.persistence.dto;

/**
 * A compiled expression that is evaluated on a tracker item, such as the offset of an escalation
 * rule.
 *
 * @param <T> the type of the value
 */
public interface TrackerItemCompiledExpression<T> {

	/**
	 * Evaluates the expression on the item.
	 *
	 * @param layout the layout of the item's tracker
	 * @param item the tracker item
	 * @return the value of the expression on the item
	 */
	T getValue(TrackerLayoutDto layout, TrackerItemDto item);
}
