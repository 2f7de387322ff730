/*
 * Merges a field definition with its template field. Each overridden getter returns the field's
 * own value when set and the template's otherwise, with null meaning "not set". Because null means
 * inherit, some getters read sentinel values as "explicitly empty": NULL_VALUE for the title,
 * formula, minimum, maximum and default value, NULL_RULE for the aggregation and distribution rule
 * ids, and NULL_ASSOC for the association type. Those getters return null for a sentinel and do
 * not fall back. writeReplace, the hook Java serialization calls to substitute the object being
 * written, returns a ReadOnlyLayoutLabelDto built from this merged view.
 */
package com.oblavel.codebeamer.persistence.dto;

import org.apache.commons.lang.StringUtils;

/**
 * Combination of a real field and its template.
 */
public class LinkedLayoutLabelDto extends ReadOnlyLayoutLabelDto {

	/**
	 * A stored text equal to this string reads back as null and stops inheritance from the
	 * template.
	 */
	public static final String NULL_VALUE = "null";
    /**
     * A rule id of -1 reads back as null from getAggregationRuleId and getDistributionRuleId,
     * without consulting the template.
     */
    public static final Integer NULL_RULE  = -1;
    /**
     * Checked only by getAssocTypeId, where an own value of 1 reads back as null instead of
     * inheriting.
     */
    public static final Integer NULL_ASSOC = 1;

	/**
	 * May be null; with no template, every unset value stays null.
	 */
	private TrackerLayoutLabelDto	template;

	public LinkedLayoutLabelDto( TrackerLayoutLabelDto field, TrackerLayoutLabelDto template ) {
		super( field );
		this.template = template;
	}

    /**
     * Returns the master or template field.
     *
     * @return the field in the tracker layout.
     */
    public TrackerLayoutLabelDto getTemplate() {
        return this.template;
    }

	/**
	 * Builds the replacement from this object, so the copy sees the merged values through the
	 * getters.
	 */
	protected Object writeReplace() {
		return new ReadOnlyLayoutLabelDto( this );
	}

    @Override
    public TrackerDto getTracker() {
    	TrackerDto result = super.getTracker();
        if (result == null && template != null) {
        	result = template.getTracker();
        }
        return result;
    }

	@Override
	public Integer getId() {
		Integer result = super.getId();
        if (result == null && template != null) {
        	result = template.getId();
        }
        return result;
	}

	@Override
	public Integer getOffset() {
		// An Integer offset has no sentinel here, so it can be inherited but never cleared against
		// the template.
		Integer result = super.getOffset();
		if (result == null) {
	        if (template != null) {
	        	result = template.getOffset();
	        }
		}
        return result;
	}

	@Override
	public String getLabel() {
		String result = super.getLabel();
        if (result == null && template != null) {
        	result = template.getLabel();
        }
        return result;
	}

	@Override
	public Boolean getListable() {
		Boolean result = super.getListable();
        if (result == null && template != null) {
        	result = template.getListable();
        }
        return result;
	}

	@Override
	public String getTitle() {
		// Example: own title "null" gives null even when the template title is "Summary", while an
		// own null title gives "Summary".
		String result = super.getTitle();
		if (result == null) {
	        if (template != null) {
	        	result = template.getTitle();
	        }
		} else if (result.equals( NULL_VALUE )) {
			result = null;
		}
        return result;
	}

    @Override
    public Integer getAggregationRuleId() {
        // Integer.equals compares values, so any boxed -1, not just the NULL_RULE instance, reads
        // as "no rule".
        Integer result = super.getAggregationRuleId();
        if (result == null) {
            if (template != null) {
                result = template.getAggregationRuleId();
            }
        }
        else if (result.equals( NULL_RULE )) {
            result = null;
        }
        return result;
    }

    @Override
    public Integer getDistributionRuleId() {
        Integer result = super.getDistributionRuleId();
        if (result == null) {
            if (template != null) {
                result = template.getDistributionRuleId();
            }
        }
        else if (result.equals( NULL_RULE )) {
            result = null;
        }
        return result;
    }

    @Override
    public Integer getAssocTypeId() {
        // Any own value equal to 1 reads as null rather than being returned, and the template is
        // not consulted in that case.
        Integer result = super.getAssocTypeId();
        if (result == null) {
            if (template != null) {
                result = template.getAssocTypeId();
            }
        }
        else if (result.equals( NULL_ASSOC )) {
            result = null;
        }
        return result;
    }

    @Override
    public Boolean getMultipleSelection() {
		Boolean result = super.getMultipleSelection();
        if (result == null && template != null) {
        	result = template.getMultipleSelection();
        }
        return result;
	}

	@Override
	public Number getSelectionSize() {
		// Typed as Number, so the own value and the template's may be different numeric classes.
		Number result = super.getSelectionSize();
        if (result == null && template != null) {
        	result = template.getSelectionSize();
        }
        return result;
	}

	@Override
	public Integer getRows() {
		Integer result = super.getRows();
        if (result == null && template != null) {
        	result = template.getRows();
        }
        return result;
	}

	@Override
	public Integer getCols() {
		Integer result = super.getCols();
        if (result == null && template != null) {
        	result = template.getCols();
        }
        return result;
	}

	@Override
	public Integer getColspan() {
		Integer result = super.getColspan();
        if (result == null && template != null) {
        	result = template.getColspan();
        }
        return result;
	}

	@Override
	public Boolean getBreakRow() {
		Boolean result = super.getBreakRow();
        if (result == null && template != null) {
        	result = template.getBreakRow();
        }
        return result;
	}

	@Override
	public Integer getValueType() {
		Integer result = super.getValueType();
        if (result == null && template != null) {
        	result = template.getValueType();
        }
        return result;
	}

    @Override
    public String getFormula() {
        String result = super.getFormula();
        if (result == null) {
            if (template != null) {
                result = template.getFormula();
            }
        } else if (result.equals( NULL_VALUE )) {
            result = null;
        }
        return result;
    }

    @Override
    public CompiledFormula getCompiledFormula() {
        CompiledFormula result = super.getCompiledFormula();
         // Takes the template's compiled formula only when the merged getFormula is non-blank.
         // Example: own formula null and template formula "a+b" yields "a+b", so the template's
         // compiled formula is used; an own formula of "null" yields null, so none is used.
         if ( result == null && template != null && StringUtils.isNotBlank( getFormula() )) {
            result = template.getCompiledFormula();
         }
         return result;
     }


	@Override
	public String getMaxValue() {
		String result = super.getMaxValue();
		if (result == null) {
	        if (template != null) {
	        	result = template.getMaxValue();
	        }
		} else if (result.equals( NULL_VALUE )) {
			result = null;
		}
        return result;
	}

	@Override
	public String getMinValue() {
		String result = super.getMinValue();
		if (result == null) {
	        if (template != null) {
	        	result = template.getMinValue();
	        }
		} else if (result.equals( NULL_VALUE )) {
			result = null;
		}
        return result;
	}

	@Override
	public String getDefaultValue() {
		// Like the minimum and maximum above, an own "null" clears the default and a real null
		// inherits it.
		String result = super.getDefaultValue();
		if (result == null) {
	        if (template != null) {
	        	result = template.getDefaultValue();
	        }
		} else if (result.equals( NULL_VALUE )) {
			result = null;
		}
        return result;
	}

	@Override
	public Boolean getRequired() {
		// A Boolean false on the field overrides a true on the template; only null inherits. The
		// same holds for the other Boolean getters below.
		Boolean result = super.getRequired();
        if (result == null && template != null) {
        	result = template.getRequired();
        }
        return result;
	}

	@Override
	public Integer getStatusId() {
		Integer result = super.getStatusId();
        if (result == null && template != null) {
        	result = template.getStatusId();
        }
        return result;
	}

	@Override
	public Integer getRoleId() {
		Integer result = super.getRoleId();
        if (result == null && template != null) {
        	result = template.getRoleId();
        }
        return result;
	}

	@Override
	public Boolean getVisible() {
		Boolean result = super.getVisible();
        if (result == null && template != null) {
        	result = template.getVisible();
        }
        return result;
	}

	@Override
	public Boolean getEditable() {
		Boolean result = super.getEditable();
        if (result == null && template != null) {
        	result = template.getEditable();
        }
        return result;
	}


}
