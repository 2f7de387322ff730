package com.oblavel.codebeamer.servlet.docs;

/**
 * Signals that a requested object does not exist.
 */
@SuppressWarnings("serial")
public class ObjectNotExistsException extends Exception {

	public ObjectNotExistsException(String message) {
		super(message);
	}
}
