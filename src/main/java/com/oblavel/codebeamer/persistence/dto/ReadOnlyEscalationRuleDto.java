package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.NamedDto;
import com.oblavel.codebeamer.persistence.dto.base.ReadOnlyDto;

import java.util.List;

/**
 * Read-only view of a tracker item escalation rule. The copy constructor takes the rule's state,
 * and the setters for id, level, predicate, offset and its compiled form, unit, anchor, field,
 * status, audience, listeners and the only-members flag all throw UnsupportedOperationException.
 */
public class ReadOnlyEscalationRuleDto extends TrackerItemEscalationRuleDto implements ReadOnlyDto {

	public ReadOnlyEscalationRuleDto(TrackerItemEscalationRuleDto rule) {
		super(rule);
	}
	
	/**
	 * Returns a mutable TrackerItemEscalationRuleDto built from this rule, typed as Object, so
	 * callers must cast it before calling setters on it.
	 */
	@Override
	public Object clone() {
		return new TrackerItemEscalationRuleDto(this);
	}

	@Override
	public void setId(Integer id) {
		throw new UnsupportedOperationException("ReadOnlyEscalationRuleDto.setId() not allowed");
	}

	@Override
	public void setLevel(int level) {
		throw new UnsupportedOperationException("ReadOnlyEscalationRuleDto.setLevel() not allowed");
	}

	@Override
	public void setPredicate(NamedDto predicate) {
		throw new UnsupportedOperationException("ReadOnlyEscalationRuleDto.setPredicate() not allowed");
	}

	@Override
	public void setOffset(String offset) {
		throw new UnsupportedOperationException("ReadOnlyEscalationRuleDto.setOffset() not allowed");
	}

	@Override
	public void setCompiledOffset(TrackerItemCompiledExpression<Number> compiledOffset) {
		// The compiled offset is blocked alongside the textual offset, so neither form of the
		// offset can change on this instance.
		throw new UnsupportedOperationException("ReadOnlyEscalationRuleDto.setCompiledOffset() not allowed");
	}

	@Override
	public void setUnit(Integer unit) {
		throw new UnsupportedOperationException("ReadOnlyEscalationRuleDto.setUnit() not allowed");
	}

	@Override
	public void setAnchor(Anchor anchor) {
		throw new UnsupportedOperationException("ReadOnlyEscalationRuleDto.setAnchor() not allowed");
	}

	@Override
	public void setFieldId(Integer fieldId) {
		throw new UnsupportedOperationException("ReadOnlyEscalationRuleDto.setFieldId() not allowed");
	}

	@Override
	public void setStatusId(Integer statusId) {
		throw new UnsupportedOperationException("ReadOnlyEscalationRuleDto.setStatusId() not allowed");
	}
	
	@Override
	public void setAudience(Integer audience) {
		throw new UnsupportedOperationException("ReadOnlyEscalationRuleDto.setAudience() not allowed");
	}

	@Override
	public void setListeners(List<? extends NamedDto> listeners) {
		// Rejects the call whatever the list holds, including null or an empty list.
		throw new UnsupportedOperationException("ReadOnlyEscalationRuleDto.setListeners() not allowed");
	}
	
	@Override
	public void setOnlyMembers(Boolean onlyMembers) {
		throw new UnsupportedOperationException("ReadOnlyEscalationRuleDto.setOnlyMembers() not allowed");
	}
}
