/*
 * Static factories that build each Criterion by concatenating a property name, which is used
 * unchanged, with an operator and a rendered value. Values go through databaseString: numbers are
 * written verbatim, arrays and collections become a deduplicated, sorted, comma-separated list,
 * and anything else goes to escapeString. escapeString hands the value to the database provider
 * when one is registered and otherwise uses String.valueOf. The MATCH_* constants choose where
 * like and ilike put the % wildcards.
 */
package com.oblavel.codebeamer.persistence.util;

import com.oblavel.codebeamer.persistence.rdbms.DatabaseProviderFactory;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang.StringUtils;

public class Restrictions {
	/**
	 * Match the entire string to the pattern
	 */
	public static final int MATCH_EXACT = 3;
	/**
	 * Match the pattern to the end of the string
	 */
	public static final int MATCH_END = 2;
	/**
	 * Match the pattern at the start of the string
	 */
	public static final int MATCH_START = 4;
	/**
	 * Match the pattern anywhere in the string
	 */
	public static final int MATCH_ANYWHERE = 1;

	public static Criterion eq(String property, Object value) {
		// A null value becomes IS NULL; arrays and collections are routed to in, so eq("id", list
		// of 1 and 2) yields "id IN (1,2)".
		if (value == null) {
			return isNull(property);
		}

		if (value instanceof Collection || value instanceof Object[]) {
			return in(property, value);
		}

		return new Criterion(property + " = " + databaseString(value));
	}

	public static Criterion ne(String property, Object value) {
		// Mirrors eq: null becomes IS NOT NULL and multi-valued input goes to isNotIn.
		if (value == null) {
			return isNotNull(property);
		}

		if (value instanceof Collection || value instanceof Object[]) {
			return isNotIn(property, value);
		}

		return new Criterion(property + " != " + databaseString(value));
	}

	public static Criterion gt(String property, Object value) {
		return new Criterion(property + " > " + databaseString(value));
	}

	public static Criterion ge(String property, Object value) {
		return new Criterion(property + " >= " + databaseString(value));
	}

	public static Criterion lt(String property, Object value) {
		return new Criterion(property + " < " + databaseString(value));
	}

	public static Criterion le(String property, Object value) {
		return new Criterion(property + " <= " + databaseString(value));
	}

	public static Criterion between(final String propertyName, final Object lo, final Object hi) {
		return new Criterion(propertyName + " BETWEEN " + databaseString(lo) + " AND " + databaseString(hi));
	}

	/**
	 * Recursive, so nested collections are flattened into the same comma list; null and strings
	 * fall through to escapeString.
	 */
	private static String databaseString(final Object exp) {
		if (exp instanceof Number) {
			return exp.toString();
		}

		if (exp instanceof Object[]) {
			return processCollection(Arrays.asList((Object[]) exp));
		}

		if (exp instanceof Collection) {
			return processCollection((Collection) exp);
		}

		return escapeString(exp);
	}

	public static String escapeString(final Object object) {
		// The provider is looked up on each call; without one, the value's plain text is returned
		// with nothing added.
		if (DatabaseProviderFactory.getProvider() != null) {
			return DatabaseProviderFactory.getProvider().databaseString(object);
		}

		return String.valueOf(object);
	}

	private static String processCollection(final Collection collection) {
		Collection sortedCollection = makeUniqAndSort(collection);

		StringBuilder buf = new StringBuilder();
		for (final Object value : sortedCollection) {
			if (buf.length() != 0) {
				buf.append(',');
			}

			buf.append(databaseString(value));
		}

		return buf.toString();
	}

	private static Collection makeUniqAndSort(final Collection collection) {
		// TreeMap orders elements by their text rather than numerically (10 sorts before 9), drops
		// null elements and collapses values with the same text, keeping the last one.
		Map<String, Object> set = new TreeMap<String, Object>();
		for (Object o : collection) {
			if (o != null) {
				set.put(o.toString(), o);
			}
		}

		return set.values();
	}

	private static Criterion like(boolean isIlike, boolean isNot, String property, String value, int mode) {
		String likeExpression = null;

		// Wildcards are added before escaping, so the % signs end up inside the rendered literal;
		// MATCH_START with "ab" renders databaseString("ab%").
		switch (mode) {
			case MATCH_ANYWHERE:
				likeExpression = databaseString("%" + value + "%");
				break;
			case MATCH_END:
				likeExpression = databaseString("%" + value);
				break;
			case MATCH_EXACT:
				likeExpression = databaseString(value);
				break;
			case MATCH_START:
				likeExpression = databaseString(value + "%");
				break;
		}

		// ilike wraps both sides in UPPER, so ilike("name", "ab", MATCH_START) yields "UPPER(name)
		// LIKE UPPER(<rendered ab%>)"; NOT is placed just before LIKE.
		return new Criterion((isIlike ? "UPPER(" + property + ")" : property) + (isNot ? " NOT" : "") + " LIKE " + (isIlike ? "UPPER(" + likeExpression + ")" : likeExpression));
	}

	public static Criterion ilike(String propertyName, String value, int mode) {
		return like(true, false, propertyName, value, mode);
	}

	public static Criterion notIlike(String propertyName, String value, int mode) {
		return like(true, true, propertyName, value, mode);
	}

	public static Criterion like(String property, String value, int mode) {
		return like(false, false, property, value, mode);
	}

	public static Criterion notLike(String property, String value, int mode) {
		return like(false, true, property, value, mode);
	}

	public static Criterion isNotNull(String property) {
		return new Criterion(property + " IS NOT NULL");
	}

	public static Criterion isNull(String property) {
		return new Criterion(property + " IS NULL");
	}

	public static Criterion in(String property, Object value) {
		String values = databaseString(value);
		// The list is blank for an empty collection, or for one whose elements are all null, so a
		// constant false condition is returned instead.
		if (StringUtils.isBlank(values)) {
			//empty collection always results sql exception
			return new Criterion("0 = 1");  // a logical 'no result'
		}

		return new Criterion(property + " IN (" + databaseString(value) + ")");
	}

	public static Criterion isNotIn(final String property, final Object value) {
		final String values = databaseString(value);
		if (StringUtils.isBlank(values)) {
			//empty collection always results sql exception
			return null;
		}

		return new Criterion(property + " NOT IN (" + values + ")");
	}

	/**
	 * Creates a criterion from a raw SQL expression.
	 */
	public static Criterion sqlRestriction(final String sqlExp) {
		// The text is used verbatim, with no escaping.
		return new Criterion(sqlExp);
	}
}
