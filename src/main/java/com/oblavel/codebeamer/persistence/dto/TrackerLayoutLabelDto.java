package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.IdentifiableDto;
import com.oblavel.codebeamer.persistence.dto.base.NamedDto;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.apache.commons.lang.StringUtils;

/**
 * A field of a tracker layout: its label, input type and display settings. The id of a field is
 * its label id; the label ids of the fields that every tracker item has are the constants below,
 * and {@link #getValue(TrackerItemDto, Integer)} reads the value of each from an item.
 */
@SuppressWarnings("serial")
public class TrackerLayoutLabelDto extends IdentifiableDto {

	/**
	 * Input types. {@link #decodeString(String, int)} knows these; any other input type keeps its
	 * values as text.
	 */
	public static final int TEXT = 0;
	public static final int INTEGER = 1;
	public static final int DECIMAL = 2;
	public static final int DATE = 3;
	public static final int BOOLEAN = 4;

	/**
	 * Label ids of the fields that every tracker item has.
	 */
	public static final int ID_LABEL_ID = 0;
	public static final int SUMMARY_LABEL_ID = 1;
	public static final int DESCRIPTION_LABEL_ID = 2;
	public static final int STATUS_LABEL_ID = 3;
	public static final int PRIORITY_LABEL_ID = 4;
	public static final int SUBMITTED_AT_LABEL_ID = 5;
	public static final int SUBMITTER_LABEL_ID = 6;
	public static final int MODIFIED_AT_LABEL_ID = 7;
	public static final int MODIFIER_LABEL_ID = 8;
	public static final int ASSIGNED_TO_LABEL_ID = 9;
	public static final int ASSIGNED_AT_LABEL_ID = 10;
	public static final int SUPERVISORS_LABEL_ID = 11;
	public static final int START_DATE_LABEL_ID = 12;
	public static final int END_DATE_LABEL_ID = 13;
	public static final int CLOSED_AT_LABEL_ID = 14;
	public static final int ESTIMATED_HOURS_LABEL_ID = 15;
	public static final int SPENT_HOURS_LABEL_ID = 16;
	public static final int SPENT_ESTIMATED_HOURS_LABEL_ID = 17;
	public static final int CATEGORIES_LABEL_ID = 18;
	public static final int SEVERITIES_LABEL_ID = 19;
	public static final int RESOLUTIONS_LABEL_ID = 20;
	public static final int PLATFORMS_LABEL_ID = 21;
	public static final int OSES_LABEL_ID = 22;
	public static final int VERSIONS_LABEL_ID = 23;
	public static final int MILESTONES_LABEL_ID = 24;
	public static final int TRACKER_LABEL_ID = 25;
	public static final int PROJECT_LABEL_ID = 26;
	public static final int KEY_AND_ID_LABEL_ID = 27;
	public static final int PARENT_LABEL_ID = 28;

	/**
	 * The choice field of order index i has the label id CHOICE_FIELD_LABEL_ID + i, and the custom
	 * field of order index i has CUSTOM_FIELD_LABEL_ID + i. Each range holds
	 * FIELD_LABEL_ID_RANGE ids.
	 */
	public static final int CHOICE_FIELD_LABEL_ID = 1000;
	public static final int CUSTOM_FIELD_LABEL_ID = 2000;
	public static final int FIELD_LABEL_ID_RANGE = 1000;

	private TrackerDto tracker;
	private Integer offset;
	private String label;
	private Boolean listable;
	private String title;
	private Integer aggregationRuleId;
	private Integer distributionRuleId;
	private Integer assocTypeId;
	private Boolean multipleSelection;
	private Number selectionSize;
	private Integer rows;
	private Integer cols;
	private Integer colspan;
	private Boolean breakRow;
	private Integer valueType;
	private String formula;
	private CompiledFormula compiledFormula;
	private String maxValue;
	private String minValue;
	private String defaultValue;
	private Boolean required;
	private Integer statusId;
	private Integer roleId;
	private Boolean visible;
	private Boolean editable;

	private int inputType;

	public TrackerLayoutLabelDto() {
		super();
	}

	/**
	 * Copy constructor. The values are read through the getters of the given field, so a
	 * {@link LinkedLayoutLabelDto} gives the values it resolves from its template, and they are
	 * assigned directly rather than through the setters, so {@link ReadOnlyLayoutLabelDto},
	 * whose setters throw, can be built with it. A null field gives an empty field.
	 */
	public TrackerLayoutLabelDto(TrackerLayoutLabelDto field) {
		super(field);
		if (field != null) {
			this.tracker = field.getTracker();
			this.offset = field.getOffset();
			this.label = field.getLabel();
			this.listable = field.getListable();
			this.title = field.getTitle();
			this.aggregationRuleId = field.getAggregationRuleId();
			this.distributionRuleId = field.getDistributionRuleId();
			this.assocTypeId = field.getAssocTypeId();
			this.multipleSelection = field.getMultipleSelection();
			this.selectionSize = field.getSelectionSize();
			this.rows = field.getRows();
			this.cols = field.getCols();
			this.colspan = field.getColspan();
			this.breakRow = field.getBreakRow();
			this.valueType = field.getValueType();
			this.formula = field.getFormula();
			this.compiledFormula = field.getCompiledFormula();
			this.maxValue = field.getMaxValue();
			this.minValue = field.getMinValue();
			this.defaultValue = field.getDefaultValue();
			this.required = field.getRequired();
			this.statusId = field.getStatusId();
			this.roleId = field.getRoleId();
			this.visible = field.getVisible();
			this.editable = field.getEditable();
			this.inputType = field.getInputType();
		}
	}

	/**
	 * @return the tracker whose layout holds this field
	 */
	public TrackerDto getTracker() {
		return tracker;
	}

	public void setTracker(TrackerDto tracker) {
		this.tracker = tracker;
	}

	/**
	 * @return the place of the field in the layout
	 */
	public Integer getOffset() {
		return offset;
	}

	public void setOffset(Integer offset) {
		this.offset = offset;
	}

	/**
	 * @return the name of the field
	 */
	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * @return whether the field can be shown as a column of item lists
	 */
	public Boolean getListable() {
		return listable;
	}

	public void setListable(Boolean listable) {
		this.listable = listable;
	}

	/**
	 * @return the column title of the field
	 */
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the rule that aggregates the values of the children into the parent
	 */
	public Integer getAggregationRuleId() {
		return aggregationRuleId;
	}

	public void setAggregationRuleId(Integer aggregationRuleId) {
		this.aggregationRuleId = aggregationRuleId;
	}

	/**
	 * @return the rule that distributes the value of the parent to the children
	 */
	public Integer getDistributionRuleId() {
		return distributionRuleId;
	}

	public void setDistributionRuleId(Integer distributionRuleId) {
		this.distributionRuleId = distributionRuleId;
	}

	/**
	 * @return the association type of a reference field
	 */
	public Integer getAssocTypeId() {
		return assocTypeId;
	}

	public void setAssocTypeId(Integer assocTypeId) {
		this.assocTypeId = assocTypeId;
	}

	/**
	 * @return whether more than one value can be chosen
	 */
	public Boolean getMultipleSelection() {
		return multipleSelection;
	}

	public void setMultipleSelection(Boolean multipleSelection) {
		this.multipleSelection = multipleSelection;
	}

	/**
	 * @return how many choices are shown at once
	 */
	public Number getSelectionSize() {
		return selectionSize;
	}

	public void setSelectionSize(Number selectionSize) {
		this.selectionSize = selectionSize;
	}

	/**
	 * @return the height of the input, in rows
	 */
	public Integer getRows() {
		return rows;
	}

	public void setRows(Integer rows) {
		this.rows = rows;
	}

	/**
	 * @return the width of the input, in columns
	 */
	public Integer getCols() {
		return cols;
	}

	public void setCols(Integer cols) {
		this.cols = cols;
	}

	/**
	 * @return how many layout columns the field spans
	 */
	public Integer getColspan() {
		return colspan;
	}

	public void setColspan(Integer colspan) {
		this.colspan = colspan;
	}

	/**
	 * @return whether the field starts a new layout row
	 */
	public Boolean getBreakRow() {
		return breakRow;
	}

	public void setBreakRow(Boolean breakRow) {
		this.breakRow = breakRow;
	}

	/**
	 * @return the type of the values the field refers to
	 */
	public Integer getValueType() {
		return valueType;
	}

	public void setValueType(Integer valueType) {
		this.valueType = valueType;
	}

	/**
	 * @return the formula that computes the value of the field
	 */
	public String getFormula() {
		return formula;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}

	/**
	 * @return the compiled form of the formula
	 */
	public CompiledFormula getCompiledFormula() {
		return compiledFormula;
	}

	public void setCompiledFormula(CompiledFormula compiledFormula) {
		this.compiledFormula = compiledFormula;
	}

	/**
	 * @return the largest value allowed
	 */
	public String getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(String maxValue) {
		this.maxValue = maxValue;
	}

	/**
	 * @return the smallest value allowed
	 */
	public String getMinValue() {
		return minValue;
	}

	public void setMinValue(String minValue) {
		this.minValue = minValue;
	}

	/**
	 * @return the value a new item gets
	 */
	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	/**
	 * @return whether the field must have a value
	 */
	public Boolean getRequired() {
		return required;
	}

	public void setRequired(Boolean required) {
		this.required = required;
	}

	/**
	 * @return the status these settings apply to, or null for every status
	 */
	public Integer getStatusId() {
		return statusId;
	}

	public void setStatusId(Integer statusId) {
		this.statusId = statusId;
	}

	/**
	 * @return the role these settings apply to, or null for every role
	 */
	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	/**
	 * @return whether the field is shown
	 */
	public Boolean getVisible() {
		return visible;
	}

	public void setVisible(Boolean visible) {
		this.visible = visible;
	}

	/**
	 * @return whether the field can be edited
	 */
	public Boolean getEditable() {
		return editable;
	}

	public void setEditable(Boolean editable) {
		this.editable = editable;
	}

	/**
	 * @return the input type of the field, one of {@link #TEXT}, {@link #INTEGER},
	 *         {@link #DECIMAL}, {@link #DATE}, {@link #BOOLEAN} or another type
	 */
	public int getInputType() {
		return inputType;
	}

	public void setInputType(int inputType) {
		this.inputType = inputType;
	}

	/**
	 * Whether the given field can stand for this one in another layout: a matching id is not
	 * enough, the labels (ignoring the case) and the input types must match. The ids are not
	 * compared, so a field found by its label may be compatible.
	 *
	 * @param field the field of the other layout, or null
	 * @return false for null
	 */
	public boolean isCompatible(TrackerLayoutLabelDto field) {
		return field != null
				&& NamedDto.compareStringIgnoreCase(getLabel(), field.getLabel()) == 0
				&& getInputType() == field.getInputType();
	}

	/**
	 * @param item the tracker item, or null
	 * @return the value of this field in the given item, see {@link #getValue(TrackerItemDto, Integer)}
	 */
	public Object getValue(TrackerItemDto item) {
		return getValue(item, getId());
	}

	/**
	 * Reads the value of a field from a tracker item without reflection: the value of each label id
	 * equals the item property that
	 * TrackerItemPropertyLabelIdTranslator names
	 * for it. Choice and custom fields are read by their order index, beyond the indexes that have
	 * properties.
	 *
	 * @param item the tracker item, or null
	 * @param labelId the label id of the field, or null
	 * @return the value, or null for a null item, a null or unknown label id, or an unset value
	 */
	public static Object getValue(TrackerItemDto item, Integer labelId) {
		if (item == null || labelId == null) {
			return null;
		}

		int id = labelId.intValue();
		if (id >= CHOICE_FIELD_LABEL_ID && id < CHOICE_FIELD_LABEL_ID + FIELD_LABEL_ID_RANGE) {
			return item.getChoiceList(id - CHOICE_FIELD_LABEL_ID);
		}
		if (id >= CUSTOM_FIELD_LABEL_ID && id < CUSTOM_FIELD_LABEL_ID + FIELD_LABEL_ID_RANGE) {
			return item.getCustomField(id - CUSTOM_FIELD_LABEL_ID);
		}

		switch (id) {
			case ID_LABEL_ID:
				return item.getId();
			case SUMMARY_LABEL_ID:
				return item.getName();
			case DESCRIPTION_LABEL_ID:
				return item.getDescription();
			case STATUS_LABEL_ID:
				return item.getStatus();
			case PRIORITY_LABEL_ID:
				return item.getNamedPriority();
			case SUBMITTED_AT_LABEL_ID:
				return item.getSubmittedAt();
			case SUBMITTER_LABEL_ID:
				return item.getSubmitter();
			case MODIFIED_AT_LABEL_ID:
				return item.getModifiedAt();
			case MODIFIER_LABEL_ID:
				return item.getModifier();
			case ASSIGNED_TO_LABEL_ID:
				return item.getAssignedTo();
			case ASSIGNED_AT_LABEL_ID:
				return item.getAssignedAt();
			case SUPERVISORS_LABEL_ID:
				return item.getSupervisors();
			case START_DATE_LABEL_ID:
				return item.getStartDate();
			case END_DATE_LABEL_ID:
				return item.getEndDate();
			case CLOSED_AT_LABEL_ID:
				return item.getClosedAt();
			case ESTIMATED_HOURS_LABEL_ID:
				return item.getEstimatedHours();
			case SPENT_HOURS_LABEL_ID:
				return item.getSpentHours();
			case SPENT_ESTIMATED_HOURS_LABEL_ID:
				return item.getSpentEstimatedHours();
			case CATEGORIES_LABEL_ID:
				return item.getCategories();
			case SEVERITIES_LABEL_ID:
				return item.getSeverities();
			case RESOLUTIONS_LABEL_ID:
				return item.getResolutions();
			case PLATFORMS_LABEL_ID:
				return item.getPlatforms();
			case OSES_LABEL_ID:
				return item.getOses();
			case VERSIONS_LABEL_ID:
				return item.getVersions();
			case MILESTONES_LABEL_ID:
				return item.getMilestones();
			case TRACKER_LABEL_ID:
				return item.getTracker();
			case PROJECT_LABEL_ID:
				return item.getProject();
			case KEY_AND_ID_LABEL_ID:
				return item.getKeyAndId();
			case PARENT_LABEL_ID:
				return item.getParent();
			default:
				return null;
		}
	}

	/**
	 * Decodes a value stored as text into the plain text form of the given input type. Null, empty
	 * and blank values come back unchanged. Any other value is trimmed, then: an {@link #INTEGER}
	 * loses its sign "+" and leading zeros ("+007" gives "7"), a {@link #DECIMAL} loses trailing
	 * zeros and its exponent ("2.50" gives "2.5", "1E3" gives "1000"), and a {@link #BOOLEAN}
	 * "1" or "0" gives "true" or "false" ("TRUE" gives "true"). A value that does not parse as its
	 * type, and every value of another type, comes back trimmed.
	 *
	 * @param value the stored value, or null
	 * @param type the input type of the field
	 * @return the decoded value
	 */
	public static String decodeString(String value, int type) {
		if (StringUtils.isBlank(value)) {
			return value;
		}

		String result = value.trim();
		try {
			switch (type) {
				case INTEGER:
					result = new BigInteger(result).toString();
					break;
				case DECIMAL:
					BigDecimal decimal = new BigDecimal(result);
					result = (decimal.signum() == 0 ? BigDecimal.ZERO : decimal.stripTrailingZeros()).toPlainString();
					break;
				case BOOLEAN:
					if ("1".equals(result) || "true".equalsIgnoreCase(result)) {
						result = Boolean.TRUE.toString();
					} else if ("0".equals(result) || "false".equalsIgnoreCase(result)) {
						result = Boolean.FALSE.toString();
					}
					break;
				default:
					break;
			}
		} catch (NumberFormatException e) {
			// not a number of its type: kept as trimmed text
		}

		return result;
	}
}
