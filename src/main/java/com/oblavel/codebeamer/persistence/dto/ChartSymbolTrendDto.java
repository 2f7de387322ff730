/*
 * One dated data point of a symbol trend chart: counts of classes, methods, functions and
 * inheritances, each paired with a matching Diff field. Every value is a boxed Long, so a missing
 * figure stays null instead of becoming zero. Callers reading these for arithmetic must handle
 * null themselves.
 */
package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.BaseDto;

import java.util.Date;

public class ChartSymbolTrendDto implements BaseDto {
	
	/**
	 * The day this point belongs to; nothing here keeps points unique or ordered by it.
	 */
	private Date date;
	/**
	 * Paired with classesDiff; the two are set independently and nothing here keeps them
	 * consistent.
	 */
	private Long classes;
	private Long classesDiff;
	private Long methods;
	private Long methodsDiff;
	private Long functions;
	private Long functionsDiff;
	private Long inheritances;
	private Long inheritancesDiff;

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public Long getClasses() {
		return classes;
	}

	public void setClasses(Long classes) {
		this.classes = classes;
	}

	public Long getClassesDiff() {
		return classesDiff;
	}

	public void setClassesDiff(Long classesDiff) {
		this.classesDiff = classesDiff;
	}

	public Long getMethods() {
		return methods;
	}

	public void setMethods(Long methods) {
		this.methods = methods;
	}

	public Long getMethodsDiff() {
		return methodsDiff;
	}

	public void setMethodsDiff(Long methodsDiff) {
		this.methodsDiff = methodsDiff;
	}

	public Long getFunctions() {
		return functions;
	}

	public void setFunctions(Long functions) {
		this.functions = functions;
	}

	public Long getFunctionsDiff() {
		return functionsDiff;
	}

	public void setFunctionsDiff(Long functionsDiff) {
		this.functionsDiff = functionsDiff;
	}

	public Long getInheritances() {
		return inheritances;
	}

	public void setInheritances(Long inheritances) {
		this.inheritances = inheritances;
	}

	public Long getInheritancesDiff() {
		return inheritancesDiff;
	}

	public void setInheritancesDiff(Long inheritancesDiff) {
		this.inheritancesDiff = inheritancesDiff;
	}
}
