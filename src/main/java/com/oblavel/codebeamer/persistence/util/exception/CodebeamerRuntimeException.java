package com.oblavel.codebeamer.persistence.util.exception;

/**
 * Base class of the unchecked exceptions of the application.
 */
@SuppressWarnings("serial")
public class CodebeamerRuntimeException extends RuntimeException {

	public CodebeamerRuntimeException(String message) {
		super(message);
	}

	public CodebeamerRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}

	public CodebeamerRuntimeException(Throwable cause) {
		super(cause);
	}
}
