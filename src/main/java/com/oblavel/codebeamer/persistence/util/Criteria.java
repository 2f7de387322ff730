/*
 * Collects filter and sort settings and renders them as SQL-like text: a WHERE fragment from
 * getCriteria and an ORDER BY list from getOrderBy, both joined by toString. Plain Criterion
 * entries and disjunction groups share one list, in the order they were added. Each entry is
 * joined to the next one by the earlier entry's isAnd flag, while groups are wrapped in
 * parentheses and always followed by AND. Entries whose text is identical are emitted once.
 * maxResults, userId and onlyReadAble are only stored here for callers to read, and clear resets
 * every field to its initial value.
 */
package com.oblavel.codebeamer.persistence.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Criteria implements Serializable {

	/**
	 * Holds both single Criterion objects and Collection groups from addDisjunction; getCriteria
	 * tells them apart with instanceof.
	 */
	private List<Object> criterion = new ArrayList<Object>();

	private List<Order> orderBy = new ArrayList<Order>();

	/**
	 * -1 means no limit; setMaxResults turns every non-positive value into -1.
	 */
	private int maxResults = -1;

	private Number userId = null;
	
	/**
	 * Flag indicating whether only readable items should be returned.
	 */
	private boolean onlyReadAble = true;

	public Criteria() {
	}

	public void addDisjunction(Collection<Criterion> list) {
		if (list == null || list.isEmpty()) {
			return;
		}

		for (Criterion c : list) {
			// Marking every member as OR makes listToString join the group's members with OR; the
			// last member's flag is never read inside the group.
			c.setAnd(false);
		}

		// The caller's collection is stored by reference, so later changes to it show up in the
		// rendered text.
		criterion.add(list);
	}

	public void add(Criterion c) {
		if (c != null) {
			criterion.add(c);
		}
	}

	public void add(int index, Criterion c) {
		if (c != null) {

			// Clamps the index into 0..size; with 3 entries, index 10 appends at position 3 and
			// index -2 inserts at 0.
			criterion.add(Math.max(0, Math.min(index, criterion.size())), c);
		}
	}

	public void addOrder(Order order) {
		if (order != null) {
			orderBy.add(order);
		}
	}

	public void clear() {
		criterion.clear();
		orderBy.clear();
		maxResults = -1;
		userId = null;
		onlyReadAble = true;
	}

	public List<Order> getOrder() {
		return orderBy;
	}

	private String listToString(Collection<Criterion> list) {
		list = makeUnique(list);
		StringBuffer buf = new StringBuffer();
		buf.append('(');

		Iterator<Criterion> cit = list.iterator();
		while (cit.hasNext()) {
			Criterion c = cit.next();
			buf.append(c.getExpression());
			if (cit.hasNext()) {
				// The separator comes from the earlier criterion of each pair: A(or), B(and), C
				// renders as "(A OR B AND C)".
				buf.append(c.isAnd() ? " AND " : " OR ");
			}
		}

		buf.append(')');

		return buf.toString();
	}

	private <T> Collection<T> makeUnique(Collection<T> collection) {
		// Keyed by toString text, so a later duplicate replaces the stored value but keeps the
		// slot of the first one.
		Map<String, T> set = new LinkedHashMap<String, T>();
		for (T o : collection) {
			set.put(o.toString(), o);
		}

		return set.values();
	}

	public String getCriteria() {
		Collection<Object> collection = makeUnique(criterion);
		StringBuffer buf = new StringBuffer();

		Iterator<Object> it = collection.iterator();
		while (it.hasNext()) {
			Object object = it.next();
			if (object instanceof Collection) {
				buf.append(listToString((Collection) object));
				// A group is always joined to the next entry with AND, whatever the flags of its
				// members are.
				if (it.hasNext()) {
					buf.append(" AND ");
				}

				continue;
			}

			Criterion c = (Criterion) object;
			buf.append(c.getExpression());

			if (it.hasNext()) {
				buf.append(c.isAnd() ? " AND " : " OR ");
			}
		}

		return buf.toString();
	}

	public String getOrderBy() {
		StringBuffer buf = new StringBuffer();

		Iterator<Order> it = orderBy.iterator();
		while (it.hasNext()) {
			Order order = it.next();

			// Puts a comma before every term except the first, e.g. "name ASC,id DESC".
			if (buf.length() != 0) {
				buf.append(',');
			}

			buf.append(order.getExpression());
			buf.append(order.isAsc() ? " ASC" : " DESC");
		}

		return buf.toString();
	}

	public int getMaxResults() {
		return maxResults;
	}

	public void setMaxResults(int max) {
		// For example, 0 or -5 become -1, while 20 is kept.
		this.maxResults = max <= 0 ? -1 : max;
	}

	@Override
	public String toString() {
		String ord = getOrderBy();
		StringBuffer buf = new StringBuffer(getCriteria());
		// With no orders, no ORDER BY is added; with orders but no criteria, the result starts
		// with " ORDER BY".
		if (ord.length() != 0) {
			buf.append(" ORDER BY ");
			buf.append(ord);
		}
		return buf.toString();
	}

	public Number getUserId() {
		return userId;
	}

	public void setUserId(Number userId) {
		this.userId = userId;
	}

	/**
	 * @return the onlyReadAble
	 */
	public boolean isOnlyReadAble() {
		return onlyReadAble;
	}

	/**
	 * @param onlyReadAble the onlyReadAble to set
	 */
	public void setOnlyReadAble(boolean onlyReadAble) {
		this.onlyReadAble = onlyReadAble;
	}
}
