/*
 * Describes one sort term, a raw expression plus its direction, which Criteria.getOrderBy renders
 * as "expression ASC" or "expression DESC".
 */
package com.oblavel.codebeamer.persistence.util;

import java.io.Serializable;

@SuppressWarnings("serial")
public class Order implements Serializable {
	private String expression;

	private boolean asc;

	public Order(String expression, boolean asc) {
		this.expression = expression;
		this.asc = asc;
	}

	public String getExpression() {
		return expression;
	}

	public boolean isAsc() {
		return asc;
	}

	public static Order asc(String expression) {
		return new Order(expression, true);
	}

	public static Order desc(String expression) {
		return new Order(expression, false);
	}

	@Override
	public String toString() {
		// Same text that Criteria.getOrderBy builds for a single term.
		return expression + " " + (asc ? "ASC" : "DESC");
	}
}
