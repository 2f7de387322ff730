package com.oblavel.codebeamer.servlet.docs;

/**
 * Signals that a document could not be read from or written to its source control.
 */
@SuppressWarnings("serial")
public class DocumentSccException extends Exception {

	public DocumentSccException(String message) {
		super(message);
	}
}
