package com.oblavel.codebeamer.manager.util;

import com.oblavel.codebeamer.persistence.util.exception.CodebeamerException;

/**
 * An exception class that signals that the target trackers are not compatible.
 */
public class IncompatibleTargetTrackerException extends CodebeamerException {

	/**
	 * This constructor leaves the message unset.
	 */
	public IncompatibleTargetTrackerException() {
	}

	public IncompatibleTargetTrackerException(String message) {
		super(message);
	}
}
