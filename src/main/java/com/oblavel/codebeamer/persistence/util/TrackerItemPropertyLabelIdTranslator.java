package com.oblavel.codebeamer.persistence.util;

import com.oblavel.codebeamer.persistence.dto.TrackerItemDto;
import com.oblavel.codebeamer.persistence.dto.TrackerLayoutLabelDto;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Translates the label id of a tracker item field to the name of the {@link TrackerItemDto} bean
 * property that holds its value. Only fields with a bean property are known here: choice fields 0
 * to 3 and custom fields 0 to 25. {@link TrackerLayoutLabelDto#getValue(TrackerItemDto, Integer)}
 * reads the same values without reflection.
 */
public class TrackerItemPropertyLabelIdTranslator {

	/**
	 * The choice and custom field indexes that have bean properties.
	 */
	private static final int CHOICE_FIELD_PROPERTIES = 4;
	private static final int CUSTOM_FIELD_PROPERTIES = 26;

	private static final TrackerItemPropertyLabelIdTranslator instance = new TrackerItemPropertyLabelIdTranslator();

	/**
	 * Property names by label id, in label id order.
	 */
	private final Map<Integer, String> properties;

	private TrackerItemPropertyLabelIdTranslator() {
		Map<Integer, String> map = new LinkedHashMap<Integer, String>();
		map.put(TrackerLayoutLabelDto.ID_LABEL_ID, "id");
		map.put(TrackerLayoutLabelDto.SUMMARY_LABEL_ID, "name");
		map.put(TrackerLayoutLabelDto.DESCRIPTION_LABEL_ID, "description");
		map.put(TrackerLayoutLabelDto.STATUS_LABEL_ID, "status");
		map.put(TrackerLayoutLabelDto.PRIORITY_LABEL_ID, "namedPriority");
		map.put(TrackerLayoutLabelDto.SUBMITTED_AT_LABEL_ID, "submittedAt");
		map.put(TrackerLayoutLabelDto.SUBMITTER_LABEL_ID, "submitter");
		map.put(TrackerLayoutLabelDto.MODIFIED_AT_LABEL_ID, "modifiedAt");
		map.put(TrackerLayoutLabelDto.MODIFIER_LABEL_ID, "modifier");
		map.put(TrackerLayoutLabelDto.ASSIGNED_TO_LABEL_ID, "assignedTo");
		map.put(TrackerLayoutLabelDto.ASSIGNED_AT_LABEL_ID, "assignedAt");
		map.put(TrackerLayoutLabelDto.SUPERVISORS_LABEL_ID, "supervisors");
		map.put(TrackerLayoutLabelDto.START_DATE_LABEL_ID, "startDate");
		map.put(TrackerLayoutLabelDto.END_DATE_LABEL_ID, "endDate");
		map.put(TrackerLayoutLabelDto.CLOSED_AT_LABEL_ID, "closedAt");
		map.put(TrackerLayoutLabelDto.ESTIMATED_HOURS_LABEL_ID, "estimatedHours");
		map.put(TrackerLayoutLabelDto.SPENT_HOURS_LABEL_ID, "spentHours");
		map.put(TrackerLayoutLabelDto.SPENT_ESTIMATED_HOURS_LABEL_ID, "spentEstimatedHours");
		map.put(TrackerLayoutLabelDto.CATEGORIES_LABEL_ID, "categories");
		map.put(TrackerLayoutLabelDto.SEVERITIES_LABEL_ID, "severities");
		map.put(TrackerLayoutLabelDto.RESOLUTIONS_LABEL_ID, "resolutions");
		map.put(TrackerLayoutLabelDto.PLATFORMS_LABEL_ID, "platforms");
		map.put(TrackerLayoutLabelDto.OSES_LABEL_ID, "oses");
		map.put(TrackerLayoutLabelDto.VERSIONS_LABEL_ID, "versions");
		map.put(TrackerLayoutLabelDto.MILESTONES_LABEL_ID, "milestones");
		map.put(TrackerLayoutLabelDto.TRACKER_LABEL_ID, "tracker");
		map.put(TrackerLayoutLabelDto.PROJECT_LABEL_ID, "project");
		map.put(TrackerLayoutLabelDto.KEY_AND_ID_LABEL_ID, "keyAndId");
		map.put(TrackerLayoutLabelDto.PARENT_LABEL_ID, "parent");
		for (int i = 0; i < CHOICE_FIELD_PROPERTIES; i++) {
			map.put(TrackerLayoutLabelDto.CHOICE_FIELD_LABEL_ID + i, "choiceField" + i + "s");
		}
		for (int i = 0; i < CUSTOM_FIELD_PROPERTIES; i++) {
			map.put(TrackerLayoutLabelDto.CUSTOM_FIELD_LABEL_ID + i, "undefined" + i);
		}
		this.properties = Collections.unmodifiableMap(map);
	}

	public static TrackerItemPropertyLabelIdTranslator getInstance() {
		return instance;
	}

	/**
	 * @return the label ids that have a property, in ascending order; unmodifiable
	 */
	public Set<Integer> getLabelIds() {
		return properties.keySet();
	}

	/**
	 * @param labelId a label id, or null
	 * @return the name of the tracker item property of the label id, or null if it has none
	 */
	public String getProperty(Integer labelId) {
		return properties.get(labelId);
	}
}
