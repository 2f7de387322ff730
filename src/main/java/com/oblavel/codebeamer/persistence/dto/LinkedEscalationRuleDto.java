/*
 * Wraps an escalation rule together with a template rule. Each overridden getter returns the
 * superclass value, which was built from the rule, and falls back to the template only when that
 * value is null. The template is never handed to the superclass, so the fallback happens only in
 * this class. writeReplace, the hook Java serialization calls to substitute the object being
 * written, returns a plain ReadOnlyEscalationRuleDto built from this merged view.
 */
package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.NamedDto;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Combination of an escalation rule and its template.
 */
public class LinkedEscalationRuleDto extends ReadOnlyEscalationRuleDto {

	/**
	 * May be null; every getter checks it, so with no template, unset values simply stay null.
	 */
	private TrackerItemEscalationRuleDto	template;

	public LinkedEscalationRuleDto (TrackerItemEscalationRuleDto rule, TrackerItemEscalationRuleDto template) {
		super(rule);
		this.template = template;
	}

    /**
     * Returns the template rule.
     *
     * @return the template escalation rule.
     */
    public TrackerItemEscalationRuleDto getTemplate() {
        return this.template;
    }

	/**
	 * Builds the replacement from this object, so its getters, including the template fallbacks,
	 * are what the copy sees.
	 */
	protected Object writeReplace() {
		return new ReadOnlyEscalationRuleDto(this);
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
    public NamedDto getPredicate() {
    	NamedDto result = super.getPredicate();
        if (result == null && template != null) {
        	result = template.getPredicate();
        }
        return result;
    }

	@Override
	public String getOffset() {
		// The literal string "null" is an explicit override: it yields null and blocks the
		// fallback, whereas a real null inherits the template's offset.
		String result = super.getOffset();
		if (result == null) {
	        if (template != null) {
	        	result = template.getOffset();
	        }
		} else if (result.equals("null")) {
			result = null;
		}
        return result;
	}

    @Override
    public TrackerItemCompiledExpression<Number> getCompiledOffset() {
    	TrackerItemCompiledExpression<Number> result = super.getCompiledOffset();
         // Takes the template's compiled offset only when the merged getOffset is non-blank. A
         // rule whose offset is "null" therefore gets no compiled offset at all, even if the
         // template has one.
         if ( result == null && template != null && StringUtils.isNotBlank( getOffset() )) {
         	result = template.getCompiledOffset();
         }
 		return result;
     }

    @Override
    public Integer getUnit() {
    	Integer result = super.getUnit();
        if (result == null && template != null) {
        	result = template.getUnit();
        }
        return result;
    }

    @Override
    public TrackerItemEscalationRuleDto.Anchor getAnchor() {
    	TrackerItemEscalationRuleDto.Anchor result = super.getAnchor();
    	if (result == null && template != null) {
    		result = template.getAnchor();
    	}
        return result;
    }

	@Override
	public Integer getFieldId() {
		Integer result = super.getFieldId();
        if (result == null && template != null) {
        	result = template.getFieldId();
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
	public Integer getAudience() {
		Integer result = super.getAudience();
        if (result == null && template != null) {
        	result = template.getAudience();
        }
        return result;
	}

	@Override
	public List<? extends NamedDto> getListeners() {
		// Only a null list inherits; an empty list from the rule is returned as is and so
		// overrides the template's listeners.
		List<? extends NamedDto> result = super.getListeners();
        if (result == null && template != null) {
        	result = template.getListeners();
        }
        return result;
	}

	@Override
	public Boolean getOnlyMembers() {
		// A Boolean false from the rule is not null and overrides the template; only null
		// inherits.
		Boolean result = super.getOnlyMembers();
        if (result == null && template != null) {
        	result = template.getOnlyMembers();
        }
        return result;
	}

}
