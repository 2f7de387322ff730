package com.oblavel.codebeamer.persistence.util;

import java.io.Serializable;

/**
 * One condition of a {@link Criteria}: an SQL expression, and whether it is joined to the next
 * condition with AND (the default) or with OR.
 */
@SuppressWarnings("serial")
public class Criterion implements Serializable {

	private String expression;

	private boolean and = true;

	public Criterion(String expression) {
		this.expression = expression;
	}

	public String getExpression() {
		return expression;
	}

	/**
	 * @return true if this condition is joined to the next one with AND, false for OR
	 */
	public boolean isAnd() {
		return and;
	}

	public void setAnd(boolean and) {
		this.and = and;
	}

	/**
	 * @return the expression, by which {@link Criteria} drops duplicates
	 */
	@Override
	public String toString() {
		return expression;
	}
}
