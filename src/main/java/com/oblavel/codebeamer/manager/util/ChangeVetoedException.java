package com.oblavel.codebeamer.manager.util;

/**
 * Exception used to signal that a change was vetoed
 * with a descriptive message.
 *
 *
 */
public class ChangeVetoedException extends Exception {

	/**
	 * The message should say why the change was rejected.
	 */
	public ChangeVetoedException(final String descriptiveMessage) {
		super(descriptiveMessage);
	}
}
