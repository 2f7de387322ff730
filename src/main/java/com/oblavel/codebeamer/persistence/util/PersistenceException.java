package com.oblavel.codebeamer.persistence.util;

import com.oblavel.codebeamer.persistence.util.exception.CodebeamerRuntimeException;

/**
 * A runtime exception for serious DB errors.
 */
public class PersistenceException extends CodebeamerRuntimeException {

	/**
	 * Creates a new exception with a text message
	 * 
	 * @param message the text message
	 */
	public PersistenceException(String message) {
		super(message);
	}

	/**
	 * Creates a new exception with a text message and a wrapped Throwable instance
	 * 
	 * @param message the text message
	 * @param cause the wrapped exception
	 */
	public PersistenceException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Creates a new exception with a wrapped Throwable
	 * 
	 * @param cause the wrapped exception
	 */
	public PersistenceException(Throwable cause) {
		super(cause);
		setStackTrace(cause.getStackTrace());
	}
}
