/*
 * Holds one escalation rule of a tracker: a predicate and escalation level, a time offset with a
 * unit and an anchor, an optional field and status, and who to notify as bit flags plus explicit
 * listeners. The offset is resolved per item through the three getOffset methods. The instance
 * method with a TimeUnit evaluates the compiled expression or parses the offset text, scales it to
 * seconds by unit, converts it to the requested unit and negates it for a BEFORE anchor. Equality
 * and ordering use the inherited id, which the constructors fill with the tracker id, plus the
 * predicate and level.
 */
package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.IdentifiableDto;
import com.oblavel.codebeamer.persistence.dto.base.NamedDto;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections.Predicate;
import org.apache.commons.lang.StringUtils;

public class TrackerItemEscalationRuleDto extends IdentifiableDto {

	/**
	 * Bit flags combined into audience and tested by isAudience; for example an audience of 0x6
	 * means submitter and assignees.
	 */
	public static final int NOTIFY_ISSUE_SUBMITTER = 0x2;
	public static final int NOTIFY_ISSUE_ASSIGNEES = 0x4;
	public static final int NOTIFY_ISSUE_SUPERVISORS = 0x8;

	public static final int NOTIFY_ADDITIONAL_LISTENERS = 0x10;

	/**
	 * Unit codes start at the ordinal of TimeUnit.SECONDS and count up, so each equals the
	 * TimeUnit ordinal of the same name; the static getOffset compares unit against these.
	 */
	public static final Integer SECONDS = TimeUnit.SECONDS.ordinal();
	public static final Integer MINUTES = SECONDS + 1;
	public static final Integer HOURS = MINUTES + 1;
	public static final Integer DAYS = HOURS + 1;

	/**
	 * Says where the offset is measured from; toString gives a readable phrase, and as a Predicate
	 * it selects the fields the anchor may refer to.
	 */
	public enum Anchor implements Predicate {
		BEFORE {
			@Override
			public String toString() {
				return "before";
			}
		},
		AFTER {
			@Override
			public String toString() {
				return "after";
			}
		},
		/**
		 * This anchor and AFTER_LAST_ESCALATION refer to an event rather than a date field, so
		 * getFieldType returns null and any non-null field passes isApplicable.
		 */
		AFTER_LAST_MODIFICATION {
			@Override
			public String toString() {
				return "after last modification of";
			}

			@Override
			public Integer getFieldType() {
				return null;
			}
		},
		AFTER_LAST_ESCALATION {
			@Override
			public String toString() {
				return "after last escalation";
			}

			@Override
			public Integer getFieldType() {
				return null;
			}
		};

		/**
		 * BEFORE and AFTER accept only fields whose input type is DATE.
		 */
		public Integer getFieldType() {
			return TrackerLayoutLabelDto.DATE;
		}

		public boolean isApplicable(TrackerLayoutLabelDto field) {
			return field != null && (getFieldType() == null || getFieldType() == field.getInputType());
		}

		/**
		 * Casts its argument, so any object that is not a TrackerLayoutLabelDto throws
		 * ClassCastException, while null yields false.
		 */
		@Override
		public boolean evaluate(Object object) {
			return isApplicable((TrackerLayoutLabelDto) object);
		}
	};

	private NamedDto predicate;
	private int level;
	/**
	 * Raw offset text, parsed as a number by getOffset only when compiledOffset is not set.
	 */
	private String offset;
	private Integer unit;
	private Anchor anchor;
	private Integer fieldId;
	private Integer statusId;
	/**
	 * Bitmask of NOTIFY_ flags; null means no flag is set for isAudience.
	 */
	private Integer audience;
	private Boolean onlyMembers;
	private List<? extends NamedDto> listeners;

	/**
	 * Transient, so it is not serialized; after deserialization it is null and getOffset falls
	 * back to parsing the offset text.
	 */
	private transient TrackerItemCompiledExpression<Number> compiledOffset;

	public TrackerItemEscalationRuleDto() {
	}

	/**
	 * Levels below 1 are raised to 1, so 0 or -3 become 1; setLevel keeps the same rule.
	 */
	public TrackerItemEscalationRuleDto(Integer trackerId, NamedDto predicate, int level) {
		super(trackerId);
		this.predicate = predicate;
		this.level = Math.max(1, level);
	}

	public TrackerItemEscalationRuleDto(Integer trackerId, NamedDto predicate, int level, String offset, Integer unit, Anchor anchor, Integer fieldId, Integer statusId) {
		this(trackerId, predicate, level);
		this.offset = offset;
		this.unit = unit;
		this.anchor = anchor;
		this.fieldId = fieldId;
		this.statusId = statusId;
	}

	/**
	 * Copies references, so the copy shares the listeners list, predicate and compiled expression
	 * with src.
	 */
	public TrackerItemEscalationRuleDto(TrackerItemEscalationRuleDto src) {
		super(src);
		if (src != null) {
			predicate = src.getPredicate();
			level = src.getLevel();
			offset = src.getOffset();
			unit = src.getUnit();
			anchor = src.getAnchor();
			fieldId = src.getFieldId();
			statusId = src.getStatusId();
			audience = src.getAudience();
			listeners = src.getListeners();
			onlyMembers = src.getOnlyMembers();
			compiledOffset = src.getCompiledOffset();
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

	public String getOffset() {
		return offset;
	}

	/**
	 * Blank text becomes null, which makes getOffset(tracker, task) return null and the static
	 * getOffset treat it as 0.
	 */
	public void setOffset(String offset) {
		this.offset = StringUtils.trimToNull(offset);
	}

	public TrackerItemCompiledExpression<Number> getCompiledOffset() {
		return compiledOffset;
	}

	public void setCompiledOffset(TrackerItemCompiledExpression<Number> compiledOffset) {
		this.compiledOffset = compiledOffset;
	}

	/**
	 * A compiled expression takes precedence over the text; text that is not a number, such as "2
	 * days", yields null rather than an exception.
	 */
	public Number getOffset(TrackerLayoutDto tracker, TrackerItemDto task) {
		Number result = null;

		if (compiledOffset != null) {
			result = compiledOffset.getValue(tracker, task);
		} else if (offset != null) {
			try {
				result = Double.valueOf(offset);
			} catch (NumberFormatException nfe) {
			}
		}

		return result;
	}

	/**
	 * @param offset in given <tt>unit</tt>
	 * @param unit of <tt>offset</tt>
	 * @param inUnit to convert result with
	 * @return given <tt>offset</tt> in <tt>unit</tt> converted to <tt>inUnit</tt>
	 */
	public static long getOffset(Number offset, Integer unit, TimeUnit inUnit) {
		// A null offset counts as 0.
		double result = offset != null ? offset.doubleValue() : 0.0d;
		if (SECONDS.equals(unit)) {
			/* no-op */ ;
		} else if (MINUTES.equals(unit)) {
			result *= 60d;
		} else if (DAYS.equals(unit)) {
			result *= 86400d;
		} else {
			// hours and any other unit
			result *= 3600d;
		}
		// Rounds to whole seconds and drops the sign, then TimeUnit.convert truncates; for example
		// 1.5 MINUTES gives 90 seconds, which is 1 when inUnit is MINUTES.
		return (inUnit != null ? inUnit : TimeUnit.SECONDS).convert(Math.abs(Math.round(result)), TimeUnit.SECONDS);
	}

	/**
	 * The static conversion never returns a negative number, so the sign comes only from the
	 * anchor: 2 DAYS with BEFORE in HOURS gives -48, while any other anchor, including null, stays
	 * positive.
	 */
	public long getOffset(TrackerLayoutDto tracker, TrackerItemDto task, TimeUnit inUnit) {
		long result = getOffset(getOffset(tracker, task), getUnit(), inUnit);
		if (Anchor.BEFORE.equals(getAnchor())) {
			result = -result;
		}
		return result;
	}

	public Integer getUnit() {
		return unit;
	}

	public void setUnit(Integer unit) {
		this.unit = unit;
	}

	public Anchor getAnchor() {
		return anchor;
	}

	public void setAnchor(Anchor anchor) {
		this.anchor = anchor;
	}

	public Integer getFieldId() {
		return fieldId;
	}

	public void setFieldId(Integer fieldId) {
		this.fieldId = fieldId;
	}

	public Integer getStatusId() {
		return statusId;
	}

	public void setStatusId(Integer statusId) {
		this.statusId = statusId;
	}

	public Integer getAudience() {
		return audience;
	}

	public void setAudience(Integer audience) {
		this.audience = audience;
	}

	/**
	 * Every requested bit must be set: with an audience of 0x6, isAudience(0x4) is true but
	 * isAudience(0xC) is false, and an argument of 0 or less is always false.
	 */
	public boolean isAudience(int audience) {
		return getAudience() != null && audience > 0 && (getAudience() & audience) == audience;
	}

	public List<? extends NamedDto> getListeners() {
		return listeners;
	}

	public void setListeners(List<? extends NamedDto> listeners) {
		this.listeners = listeners;
	}

	public Boolean getOnlyMembers() {
		return onlyMembers;
	}

	public void setOnlyMembers(Boolean onlyMembers) {
		this.onlyMembers = onlyMembers;
	}

	/**
	 * Only the base equality, the predicate and the level are compared; offset, unit, anchor,
	 * field, status and recipients are ignored.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (obj instanceof TrackerItemEscalationRuleDto) {
			TrackerItemEscalationRuleDto rhs = (TrackerItemEscalationRuleDto) obj;
			return
				equals(this, rhs) &&
				equals(getPredicate(), rhs.getPredicate()) &&
				level == rhs.getLevel();
		}
		return false;
	}

	/**
	 * Orders by base comparison, then predicate name, then level; any object that is not a rule
	 * compares as -1.
	 */
	@Override
	public int compareTo(Object obj) {
		int result = -1;
		if (obj == this) {
			result = 0;
		} else if (obj instanceof TrackerItemEscalationRuleDto) {
			TrackerItemEscalationRuleDto other = (TrackerItemEscalationRuleDto) obj;
			if (
				(result = compare(this, other)) == 0 &&
				(result = NamedDto.compareNames(getPredicate(), other.getPredicate())) == 0) {
				result = getLevel() - other.getLevel();
			}
		}
		return result;
	}

	/**
	 * Prints the inherited id as trackerId and leaves out the audience, listeners and onlyMembers.
	 */
	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder(128);
		buf.append("TrackerItemEscalationRuleDto[");
		buf.append("trackerId=").append(getId());
		buf.append(", predicate=").append(getPredicate());
		buf.append(", level=").append(getLevel());
		buf.append(", offset=").append(getOffset());
		buf.append(", unit=").append(getUnit());
		buf.append(", anchor=").append(getAnchor());
		buf.append(", field=").append(getFieldId());
		buf.append(", status=").append(getStatusId());
		buf.append("]");
		return buf.toString();
	}
}
