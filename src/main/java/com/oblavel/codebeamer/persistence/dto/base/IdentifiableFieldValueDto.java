package com.oblavel.codebeamer.persistence.dto.base;

/**
 * Base class for identifiable field value dtos.
 *
 *         Special: sorted ascending according to Id, then FieldId, then TypeId then by value
 */
public class IdentifiableFieldValueDto extends IdentifiableDto implements Comparable {

	private Integer fieldId;
	private Integer typeId;
	/**
	 * The typed accessors handle String, Integer and Boolean, but any Comparable may be stored.
	 */
	private Comparable value;

	public IdentifiableFieldValueDto() {
		// NOP
	}

	/**
	 * @param fieldId
	 * @param typeId
	 * @param value
	 */
	public IdentifiableFieldValueDto(Integer objectId, Integer fieldId, Comparable value, Integer typeId) {
	    super(objectId);
		this.fieldId = fieldId;
		this.typeId = typeId;
		this.value = value;
	}

    /**
     * @param fieldId
     * @param typeId
     * @param value
     */
    public IdentifiableFieldValueDto(IdentifiableDto object, Integer fieldId, Comparable value, Integer typeId) {
        super(object);
        this.fieldId = fieldId;
        this.typeId = typeId;
        this.value = value;
    }

	/**
	 * Copy constructor
	 *
	 * @param other
	 */
	public IdentifiableFieldValueDto(IdentifiableFieldValueDto other) {
		// A null argument leaves id, field, type and value all null.
		setIdentifiableFieldValue(other);
	}

	/**
	 * @return the fieldId
	 */
	public Integer getFieldId() {
		return this.fieldId;
	}

	/**
	 * @param fieldId
	 *            the fieldId to set
	 */
	public void setFieldId(Integer fieldId) {
		this.fieldId = fieldId;
	}

	/**
	 * @return the typeId
	 */
	public Integer getTypeId() {
		return this.typeId;
	}

	/**
	 * @param typeId
	 *            the typeId to set
	 */
	public void setTypeId(Integer typeId) {
		this.typeId = typeId;
	}

	/**
	 * @return the value
	 */
	public Comparable getValue() {
		return this.value;
	}

	/**
	 * @param value
	 *            the value to set
	 */
	public void setValue(Comparable value) {
		this.value = value;
	}

	/**
	 * Sets the field value to the specified string
	 */
	public void setStringValue(String value) {
		// A null argument leaves the current value unchanged. Use setValue(null) to clear it.
		if (value != null) {
			setValue(value);
		}
	}

	/**
	 * Returns field value as string
	 */
	public String getStringValue() {
		// This returns null when the value is of another type; it does not convert.
		return (this.value instanceof String) ? (String) this.value : null;
	}

	/**
	 * Sets the field value to the specified integer
	 */
	public void setIntValue(Integer intval) {
		if (intval != null) {
			setValue(intval);
		}
	}

	/**
	 * Returns field value as integer
	 */
	public Integer getIntValue() {
		// Same rule as getStringValue: no conversion, null for other types.
		return (this.value instanceof Integer) ? (Integer) this.value : null;
	}

	/**
	 * Returns field value as boolean
	 */
	public Boolean getBooleanValue() {
		return (this.value instanceof Boolean) ? (Boolean) this.value : null;
	}

	/**
	 * Sets the field value to the specified boolean
	 */
	public void setBooleanValue(Boolean value) {
		if (value != null) {
			setValue(value);
		}
	}

	/**
	 * Sets fields according to an other DTO
	 */
	public void setIdentifiableFieldValue(IdentifiableFieldValueDto other) {
		// A null argument clears all four parts.
		if (other != null) {
			setId(other.getId());
			setFieldId(other.getFieldId());
			setValue(other.getValue());
			setTypeId(other.getTypeId());
		} else {
			setId(null);
			setFieldId(null);
			setValue(null);
			setTypeId(null);
		}
	}

	@Override
	public boolean equals(Object obj) {
	    // Equal only when id, field id, type id and value all compare as 0. Any object that is not
	    // a field value gives -1, so it is never equal.
	    return compareTo(obj) == 0;
	}

	@Override
	public int hashCode() {
	    // The parts are combined by XOR, so equal parts cancel. For example, id 5 with field id 5
	    // and no type or value hashes to 0.
	    return super.hashCode() ^ (fieldId != null ? fieldId.hashCode() : 0)
						        ^ (typeId != null ? typeId.hashCode() : 0)
						        ^ (value != null ? value.hashCode() : 0);

	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer(30);
		// Id 12, field 3, value "abc" and type 7 give "12.3.abc[7]".
		buf.append(getId()).append(".").append(getFieldId()).append(".").append(getValue());
		if (getTypeId() != null) {
			buf.append("[").append(getTypeId()).append("]");
		}
		return buf.toString();
	}

	@Override
	public int compareTo(Object obj) {
		int result = -1;

		if (obj == this) {
			result = 0;
		} else if (obj instanceof IdentifiableFieldValueDto) {
			IdentifiableFieldValueDto other = (IdentifiableFieldValueDto) obj;

			// Ordering is by id, then field id, then type id, then value, stopping at the first
			// difference. Nulls sort last at each step.
			if ((result = super.compareTo(other)) == 0
					&& (result = compareInteger(this.getFieldId(), other.getFieldId())) == 0
					&& (result = compareInteger(this.getTypeId(), other.getTypeId())) == 0) {
				    result = compareValue(this.getValue(), other.getValue());
			}
		}

		return result;
	}

	public static int compareValue(Comparable o1, Comparable o2) {
	    // Both values must be mutually comparable. A String against an Integer throws
	    // ClassCastException. A null value sorts last.
	    return o1 != null ? (o2 != null ? o1.compareTo(o2) : -1) : (o2 != null ? 1 : 0);
	}
}
