/*
 * Two license kinds, each with a display label and other() returning the opposite kind.
 */
package com.oblavel.codebeamer.persistence.dto.base;

/**
 * Possible kinds of licenses.
 */
public enum LicenseKind {

	NAMED, FLOATING;

	@Override
	public String toString() {
	    return this == NAMED ? "Named" : "Floating";
	}

	public LicenseKind other() {
	    return this == NAMED ? FLOATING : NAMED;
	}
}
