/*
 * Two user kinds, shown as "User" or "Customer" by toString.
 */
package com.oblavel.codebeamer.persistence.dto.base;

public enum UserType {	
	USER,
	CUSTOMER;
	
	@Override
	public String toString() {
		return (this == USER) ? "User" : "Customer";
	}
}
