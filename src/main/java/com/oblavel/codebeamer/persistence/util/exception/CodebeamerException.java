package com.oblavel.codebeamer.persistence.util.exception;

/**
 * Base class of the checked exceptions of the application.
 */
@SuppressWarnings("serial")
public class CodebeamerException extends Exception {

	public CodebeamerException() {
		super();
	}

	public CodebeamerException(String message) {
		super(message);
	}
}
