/*
 * Checked exception with an optional message and cause. Each constructor passes its arguments
 * unchanged to Exception.
 */
package com.oblavel.codebeamer.manager;

public class AccessRightsException extends Exception{

	public AccessRightsException( ) {
		super() ;
	}

	public AccessRightsException( String message ) {
		super( message ) ;
	}

	public AccessRightsException( Throwable cause ) {
		super( cause ) ;
	}

	public AccessRightsException( String message, Throwable cause ) {
		super( message, cause ) ;
	}
}
