package com.oblavel.codebeamer.persistence.dto.base;

import java.util.Comparator;

/**
 * Base class for DTOs identified by an ID.
 *
 */
public class IdentifiableDto implements BaseDto, Comparable, Cloneable {

	private Integer id;

	public IdentifiableDto() {
		super();
	}

	public IdentifiableDto(Integer id) {
		this.id = id;
	}

	public IdentifiableDto(IdentifiableDto base) {
		this.id = (base != null) ? base.getId() : null;
	}

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * Two DTOs will be equal if they have a class in the same hierarchy and have
	 * the same ID.
	 *
	 * @param obj The other DTO
	 * @return Whether the two DTOs are equal.
	 */
	public boolean equals(Object obj) {
	    if (obj == this) {
            return true;
        }

	    if (obj != null) {
	        Class clazz1 = getClass();
	        Class clazz2 = obj.getClass();

	        // Classes must be in one hierarchy, in either direction, so sibling subclasses are
	        // never equal. Two null ids are equal.
	        if (clazz1.isAssignableFrom(clazz2) || clazz2.isAssignableFrom(clazz1)) {
	            return equals(this, (IdentifiableDto) obj);
	        }
	    }

	    return false;
	}

	@Override
	public int hashCode() {
		return (getId() != null) ? getId().hashCode() : 0;
	}

	/**
	 * Comparison method. Compares the DTOs according to their IDs.
	 *
	 * @param obj The other DTO.
	 * @return <code>0</code> when both DTO's ID are null or equal,
	 *    <code>1</code> when the current DTO's ID is NULL whereas the other is not NULL.
	 *    <code>-1</code> when the current DTO's ID is not NULL whereas the other is NULL.
	 */
	public int compareTo(Object obj) {
	    // A non-identifiable argument is treated as null, so this object sorts first with -1.
	    return compare(this, obj instanceof IdentifiableDto ? (IdentifiableDto) obj : null);
	}

	@Override
	public String toString() {
		return "[" + this.id + "] " + getClass().getName();
	}

	/**
	 * This is a shallow field copy. If cloning fails, the same instance is returned.
	 */
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			return this;
		}
	}

	/**
	 * A null object and a null id both hash to 0.
	 */
	public static int hashCode(IdentifiableDto obj) {
		return (obj != null && obj.getId() != null) ? obj.getId().hashCode() : 0;
	}

	/**
	 * Equality check of two Identifiable instances.
	 */
	public static boolean equals(IdentifiableDto i1, IdentifiableDto i2) {
	    return compare(i1, i2) == 0;
	}

	public static class IdComparator implements Comparator<IdentifiableDto> {

		private boolean descending;

		public IdComparator() {
			this(/* descending */false);
		}

		public IdComparator(boolean descending) {
			this.descending = descending;
		}

		public int compare(IdentifiableDto o1, IdentifiableDto o2) {
			return descending
					? IdentifiableDto.compare(o2, o1)
					: IdentifiableDto.compare(o1, o2);
		}
	}

	/**
	 * Compares two identifiables based on their primary ID.
	 */
	public static int compare(IdentifiableDto i1, IdentifiableDto i2) {
		// The same instance or two nulls give 0. A null DTO sorts after a non-null one.
		int result = -1;

		if (i1 == i2) {
			// NULLs and same instance gives 0
			result = 0;
		} else if (i1 != null) {
			result = (i2 != null) ? compareInteger(i1.getId(), i2.getId()) : -1;
		} else if (i2 != null) {
			result = 1;
		}

		return result;
	}

	/**
	 * Compares two integer objects.
	 */
	public static int compareInteger(Integer i1, Integer i2) {
		// Null sorts last. For example, (3, null) gives -1, (null, 3) gives 1, and (null, null)
		// gives 0.
		return (i1 != null) ? (i2 != null) ? i1.compareTo(i2) : -1 : (i2 != null) ? 1 : 0;
	}
}
