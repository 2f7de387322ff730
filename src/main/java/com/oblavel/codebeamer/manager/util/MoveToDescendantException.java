package com.oblavel.codebeamer.manager.util;

import com.oblavel.codebeamer.persistence.util.exception.CodebeamerException;

/**
 * An exception class that signals that moving an element to its own descendant is forbidden.
 */
public class MoveToDescendantException extends CodebeamerException {

	/**
	 * This constructor leaves the message unset.
	 */
	public MoveToDescendantException() {
	}

	public MoveToDescendantException(String message) {
		super(message);
	}
}
