package com.oblavel.codebeamer.persistence.dto.base;

import java.util.Collection;
import java.util.Comparator;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.commons.lang.StringUtils;

/**
 * Base class for named and identifiable DTOs.
 * 
 *         Special: by default ascending by name, alphabetical order
 */
public class NamedDto extends IdentifiableDto {

	private String name;

	public NamedDto() {
		super();
	}

	/**
	 * Instantiate a named DTO with an ID, but no name.
	 * 
	 * @param id The ID.
	 */
	public NamedDto(Integer id) {
	    super(id);
	}

	/**
	 * Instantiate a named DTO.
	 * 
	 * @param id The ID.
	 * @param name The name.
	 */
	public NamedDto(Integer id, String name) {
		super(id);
		// Blank or empty names are stored as null and therefore sort last.
		this.name = StringUtils.trimToNull(name);
	}

	/**
	 * Copy constructor
	 */
	public NamedDto(NamedDto base) {
	    super(base);
		this.name = base != null ? base.getName() : null;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		// Same trimming rule as the constructor: "  a " becomes "a", and "  " becomes null.
		this.name = StringUtils.trimToNull(name);
	}

	@Override
	public boolean equals(Object obj) {
	    if (obj == this) {
	        return true;
	    }

	    if (obj instanceof NamedDto) {
			NamedDto other = (NamedDto) obj;

			// Equality needs the same id and an exactly equal, case-sensitive name. compareTo
			// ignores case and id, so a 0 from compareTo does not imply equals.
			return super.equals(other)
				&& (
					(this.getName() == other.getName()) || (
					    this.getName() != null && this.getName().equals(other.getName())
					)
				);
	    }

	    return false;
	}

	@Override
	public int hashCode() {
		// A null name contributes 91 in place of the name hash.
		return super.hashCode() ^ (name != null ? name.hashCode() : 91);
	}

	@Override
	public int compareTo(Object obj) {
	    int result = -1;

		if (obj == this) {
			// same instance = equal
			result = 0;
		} else if (obj instanceof NamedDto) {
			NamedDto other = (NamedDto) obj;

			// compare names
			result = NamedDto.compareStringIgnoreCase(this.getName(), other.getName());
		} else {
			// A non-named object falls back to the id comparison.
			result = super.compareTo(obj);
		}

		return result;
	}

	@Override
	public String toString() {
		return "[" + getId() + "] " + this.name;
	}

	/**
	 * Compares two objects by their names, ignoring the case. Beware NULLs, as they are
	 * considered the bigger.
	 *
	 * @param n1 The first Named object or NULL.
	 * @param n2 The second Named object or NULL.
	 * @return <code>0</code> if both arguments are equal (i.e. they are the
	 *         SAME), a negative value if n1 &lt; n2, or a positive value if n1
	 *         &gt; n2.
	 */
	public static int compareNames(NamedDto n1, NamedDto n2) {
	    // A null DTO sorts after a named one. Two nulls or the same instance give 0.
	    int result = -1;

		if (n1 == n2) {
			// NULLs and same instance gives 0
			result = 0;
		} else if (n1 != null) {
			result = (n2 != null) ? compareStringIgnoreCase(n1.getName(), n2.getName()) : -1;
		} else if (n2 != null) {
			result = 1;
		}

		return result;
	}

	/**
	 * Compares two strings. Beware NULLs, as they are considered the bigger.
	 *
	 * @param s1 The first string or NULL.
	 * @param s2 The second string or NULL.
	 * @return <code>0</code> if both arguments are equal (i.e. they are the
	 *         SAME), a negative value if s1 &lt; s2, or a positive value if s1
	 *         &gt; s2.
	 */
	public static int compareString(String s1, String s2) {
		// Null sorts last. For example, ("a", null) gives -1.
		return (s1 != null) ? (s2 != null) ? s1.compareTo(s2) : -1 : (s2 != null) ? 1 : 0;
	}

	/**
	 * Compares two strings ignoring the case. Beware NULLs, as they are
	 * considered the bigger.
	 *
	 * @param s1 The first string or NULL.
	 * @param s2 The second string or NULL.
	 * @return <code>0</code> if both arguments are equal when ignoring the case, a
	 *         negative value if s1.toUpperCase() &lt; s2.toUpperCase(), or a
	 *         positive value if s1.toUpperCase() &gt; s2.toUpperCase().
	 */
	public static int compareStringIgnoreCase(String s1, String s2) {
		// Case is ignored, so ("B", "a") gives a positive value and ("a", "A") gives 0.
		return (s1 != null) ? (s2 != null) ? s1.compareToIgnoreCase(s2) : -1 : (s2 != null) ? 1 : 0;
	}

	/**
	 * Create a case-sensitive name-based lookup map.
	 * 
	 * @param <T>
	 * @param dtos The objects to put into the map.
	 * @return The map to be returned. May not be null.
	 */
	public static <T extends NamedDto> SortedMap<String,T> createLookupMap(Collection<T> dtos) {
	    // Keys are exact names, so "a" and "A" are separate. A later DTO with the same name
	    // replaces the earlier one. Null DTOs and nameless DTOs are skipped, and the result is
	    // never null.
	    SortedMap<String,T> result = new TreeMap<String, T>();

	    if (dtos != null && dtos.size() > 0) {	        
            for (T dto : dtos) {
                if (dto != null && dto.getName() != null) {
                    result.put(dto.getName(), dto);
                }
            }
	    }

	    return result;
	}

	public static class NameComparator implements Comparator<NamedDto> {

		private boolean descending;

		public NameComparator() {
			this(/* descending */false);
		}

		public NameComparator(boolean descending) {
			this.descending = descending;
		}

		public int compare(NamedDto o1, NamedDto o2) {
			// Descending swaps the arguments, so nulls then sort first.
			return descending
					? NamedDto.compareNames(o2, o1)
					: NamedDto.compareNames(o1, o2);
		}

	}
}
