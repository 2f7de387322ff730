/*
 * Records when an escalation of a given level under a predicate is due for one tracker item and
 * whether it has fired, optionally linked to the rule that produced it. Equality and ordering use
 * the inherited id, the predicate name and the level, while DueDateComparator orders schedules by
 * due time.
 */
package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.IdentifiableDto;
import com.oblavel.codebeamer.persistence.dto.base.NamedDto;

import java.util.Comparator;
import java.util.Date;

public class TrackerItemEscalationScheduleDto extends IdentifiableDto {

	private NamedDto predicate;
	private int level;
	private Date dueAt;
	private boolean fired;

	private TrackerItemEscalationRuleDto rule;

	public TrackerItemEscalationScheduleDto() {
	}

	/**
	 * The id here is the task id, and the level is raised to at least 1.
	 */
	public TrackerItemEscalationScheduleDto(Integer taskId, NamedDto predicate, int level, Date dueAt, boolean fired) {
		super(taskId);
		this.predicate = predicate;
		this.level = Math.max(1, level);
		this.dueAt = dueAt;
		this.fired = fired;
	}

	/**
	 * Predicate and level come from the rule; with a null rule the predicate stays null and the
	 * level stays 0.
	 */
	public TrackerItemEscalationScheduleDto(TrackerItemDto task, TrackerItemEscalationRuleDto rule, Date dueAt) {
		super(task);
		this.rule = rule;
		this.dueAt = dueAt;
		if (rule != null) {
			predicate = rule.getPredicate();
			level = rule.getLevel();
		}
	}

	/**
	 * Shares the rule and the Date instance with src rather than copying them.
	 */
	public TrackerItemEscalationScheduleDto(TrackerItemEscalationScheduleDto src) {
		super(src);
		if (src != null) {
			predicate = src.getPredicate();
			level = src.getLevel();
			dueAt = src.getDueAt();
			fired = src.isFired();
			rule = src.getRule();
		}
	}

	@Override
	public Integer getId() {
		return super.getId();
	}

	public NamedDto getPredicate() {
		return predicate;
	}

	public void setPredicate(NamedDto predicate) {
		this.predicate = predicate;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = Math.max(1, level);
	}

	public Date getDueAt() {
		return dueAt;
	}

	public void setDueAt(Date dueAt) {
		this.dueAt = dueAt;
	}

	public boolean isFired() {
		return fired;
	}

	public void setFired(boolean fired) {
		this.fired = fired;
	}

	public TrackerItemEscalationRuleDto getRule() {
		return rule;
	}

	public void setRule(TrackerItemEscalationRuleDto rule) {
		this.rule = rule;
	}

	/**
	 * Delegates to compareTo, so dueAt, fired and rule are ignored: two schedules for the same
	 * task, predicate and level are equal even with different due dates.
	 */
	@Override
	public boolean equals(Object obj) {
		return compareTo(obj) == 0;
	}

	/**
	 * Any object that is not a schedule compares as -1.
	 */
	@Override
	public int compareTo(Object obj) {
		int result = -1;
		if (obj == this) {
			result = 0;
		} else if (obj instanceof TrackerItemEscalationScheduleDto) {
			TrackerItemEscalationScheduleDto other = (TrackerItemEscalationScheduleDto) obj;
			if (
				(result = super.compareTo(obj)) == 0 &&
				(result = NamedDto.compareNames(getPredicate(), other.getPredicate())) == 0) {
				result = getLevel() - other.getLevel();
			}
		}
		return result;
	}

	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder(80);
		buf.append("taskId=").append(getId());
		buf.append(", predicate=").append(getPredicate());
		buf.append(", level=").append(getLevel());
		buf.append(", dueAt=").append(getDueAt());
		buf.append(", fired=").append(isFired());
		return buf.toString();
	}

	/**
	 * Earlier due dates sort first; a null schedule or a missing due date sorts after every dated
	 * one, and two undated entries compare as 0.
	 */
	public static class DueDateComparator implements Comparator<TrackerItemEscalationScheduleDto> {

		public DueDateComparator() {
		}

		@Override
		public int compare(TrackerItemEscalationScheduleDto esc1, TrackerItemEscalationScheduleDto esc2) {
			Date due1 = esc1 != null ? esc1.getDueAt() : null;
			Date due2 = esc2 != null ? esc2.getDueAt() : null;

			return due1 != null ? due2 != null ? due1.compareTo(due2) : -1 : due2 != null? 1 : 0;
		}
	}
}
