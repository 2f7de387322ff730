/*
 * Checked exception with the four standard constructors, each passing its arguments straight to
 * Exception.
 */
package com.oblavel.codebeamer.servlet.docs;

/**
 * Internal technical exception
 */
public class InternalTechnicalException extends Exception {

	public InternalTechnicalException() {
		super();
	}

	public InternalTechnicalException(String message) {
		super(message);
	}

	public InternalTechnicalException(Throwable cause) {
		super(cause);
	}

	public InternalTechnicalException(String message, Throwable cause) {
		super(message, cause);
	}

}
