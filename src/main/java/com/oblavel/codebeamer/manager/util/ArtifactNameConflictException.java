package com.oblavel.codebeamer.manager.util;

import com.oblavel.codebeamer.persistence.util.exception.CodebeamerException;

/**
 * An exception class to signal conflicts between documents/folders which have Unique names.
 *
 */
public class ArtifactNameConflictException extends CodebeamerException {

	/**
	 * This constructor leaves the message unset.
	 */
	public ArtifactNameConflictException() {
	}

	public ArtifactNameConflictException(String message) {
		super(message);
	}
}
