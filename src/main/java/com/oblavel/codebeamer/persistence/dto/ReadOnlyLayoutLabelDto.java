/*
 * Presents a tracker layout label as an unchangeable snapshot. The constructor copies another
 * label's values once. From then on, each overridden setter throws UnsupportedOperationException
 * instead of assigning, so code holding this object cannot change it through those setters. The
 * ReadOnlyDto interface marks such instances. A caller that needs to edit takes clone() and works
 * on the plain TrackerLayoutLabelDto it returns, which leaves this snapshot as it was.
 */
package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.ReadOnlyDto;

/**
 * Read-only version of the {@link TrackerLayoutLabelDto} class. Every setter throws
 * {@link UnsupportedOperationException}; use clone() for an editable copy.
 */
@SuppressWarnings("serial")
public class ReadOnlyLayoutLabelDto extends TrackerLayoutLabelDto implements ReadOnlyDto {

	/**
	 * Copies the given field, through its getters.
	 */
	public ReadOnlyLayoutLabelDto(TrackerLayoutLabelDto field) {
		// The inherited copy constructor must fill the fields without calling the setters, since
		// dynamic dispatch would reach the throwing overrides below and abort construction.
		super(field);
	}

	/**
	 * Returns a MUTABLE copy of this object, a plain TrackerLayoutLabelDto typed as Object.
	 */
	@Override
	public Object clone() {
		// Built with the copy constructor rather than Object.clone(), which would yield another
		// ReadOnlyLayoutLabelDto with the same throwing setters; callers cast the result to
		// TrackerLayoutLabelDto.
		return new TrackerLayoutLabelDto(this);
	}

	/**
	 * Each override throws before touching any field, so a rejected call leaves the object
	 * unchanged; the message names the class and the setter, which shows which write was tried.
	 */
	@Override
	public void setTracker(TrackerDto tracker) {
		throw new UnsupportedOperationException("ReadOnlyLayoutLabelDto.setTracker() not allowed");
	}

	@Override
	public void setOffset(Integer offset) {
		throw new UnsupportedOperationException("ReadOnlyLayoutLabelDto.setOffset() not allowed");
	}

	@Override
	public void setLabel(String label) {
		throw new UnsupportedOperationException("ReadOnlyLayoutLabelDto.setLabel() not allowed");
	}

	@Override
	public void setListable(Boolean listable) {
		throw new UnsupportedOperationException("ReadOnlyLayoutLabelDto.setListable() not allowed");
	}

	@Override
	public void setTitle(String title) {
		throw new UnsupportedOperationException("ReadOnlyLayoutLabelDto.setTitle() not allowed");
	}

	@Override
	public void setAggregationRuleId(Integer aggregationRuleId) {
		throw new UnsupportedOperationException("ReadOnlyLayoutLabelDto.setAggregationRuleId() not allowed");
	}

	@Override
	public void setDistributionRuleId(Integer distributionRuleId) {
		throw new UnsupportedOperationException("ReadOnlyLayoutLabelDto.setDistributionRuleId() not allowed");
	}

	@Override
	public void setAssocTypeId(Integer assocTypeId) {
		throw new UnsupportedOperationException("ReadOnlyLayoutLabelDto.setAssocTypeId() not allowed");
	}

	@Override
	public void setMultipleSelection(Boolean multipleSelection) {
		throw new UnsupportedOperationException("ReadOnlyLayoutLabelDto.setMultipleSelection() not allowed");
	}

	@Override
	public void setSelectionSize(Number selectionSize) {
		throw new UnsupportedOperationException("ReadOnlyLayoutLabelDto.setSelectionSize() not allowed");
	}

	@Override
	public void setRows(Integer rows) {
		throw new UnsupportedOperationException("ReadOnlyLayoutLabelDto.setRows() not allowed");
	}

	@Override
	public void setCols(Integer cols) {
		throw new UnsupportedOperationException("ReadOnlyLayoutLabelDto.setCols() not allowed");
	}

	@Override
	public void setColspan(Integer colspan) {
		throw new UnsupportedOperationException("ReadOnlyLayoutLabelDto.setColspan() not allowed");
	}

	@Override
	public void setBreakRow(Boolean breakRow) {
		throw new UnsupportedOperationException("ReadOnlyLayoutLabelDto.setBreakRow() not allowed");
	}

	@Override
	public void setValueType(Integer valueType) {
		throw new UnsupportedOperationException("ReadOnlyLayoutLabelDto.setValueType() not allowed");
	}

	@Override
	public void setFormula(String formula) {
		throw new UnsupportedOperationException("ReadOnlyLayoutLabelDto.setFormula() not allowed");
	}

	@Override
	public void setCompiledFormula(CompiledFormula compiledFormula) {
		throw new UnsupportedOperationException("ReadOnlyLayoutLabelDto.setCompiledFormula() not allowed");
	}

	@Override
	public void setMaxValue(String maxValue) {
		throw new UnsupportedOperationException("ReadOnlyLayoutLabelDto.setMaxValue() not allowed");
	}

	@Override
	public void setMinValue(String minValue) {
		throw new UnsupportedOperationException("ReadOnlyLayoutLabelDto.setMinValue() not allowed");
	}

	@Override
	public void setDefaultValue(String defaultValue) {
		throw new UnsupportedOperationException("ReadOnlyLayoutLabelDto.setDefaultValue() not allowed");
	}

	@Override
	public void setRequired(Boolean required) {
		throw new UnsupportedOperationException("ReadOnlyLayoutLabelDto.setRequired() not allowed");
	}

	@Override
	public void setStatusId(Integer statusId) {
		throw new UnsupportedOperationException("ReadOnlyLayoutLabelDto.setStatusId() not allowed");
	}

	@Override
	public void setRoleId(Integer roleId) {
		throw new UnsupportedOperationException("ReadOnlyLayoutLabelDto.setRoleId() not allowed");
	}

	@Override
	public void setVisible(Boolean visible) {
		throw new UnsupportedOperationException("ReadOnlyLayoutLabelDto.setVisible() not allowed");
	}

	@Override
	public void setEditable(Boolean editable) {
		throw new UnsupportedOperationException("ReadOnlyLayoutLabelDto.setEditable() not allowed");
	}

	@Override
	public void setInputType(int inputType) {
		throw new UnsupportedOperationException("ReadOnlyLayoutLabelDto.setInputType() not allowed");
	}

	/**
	 * The id setter is inherited from further up the class chain, yet it is blocked here too, so
	 * the snapshot's identity cannot change either.
	 */
	@Override
	public void setId(Integer id) {
		throw new UnsupportedOperationException("ReadOnlyLayoutLabelDto.setId() not allowed");
	}
}
