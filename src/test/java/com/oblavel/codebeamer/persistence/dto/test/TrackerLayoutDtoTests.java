/*
 * Checks how a tracker layout finds the field matching another field, reads an item's value
 * through the field of a given label, and clones fields linked to a template. The field helper
 * builds fields that carry only an id, a label and an input type.
 */
package com.oblavel.codebeamer.persistence.dto.test;

import com.oblavel.codebeamer.persistence.dto.LinkedLayoutLabelDto;
import com.oblavel.codebeamer.persistence.dto.TrackerDto;
import com.oblavel.codebeamer.persistence.dto.TrackerItemDto;
import com.oblavel.codebeamer.persistence.dto.TrackerLayoutDto;
import com.oblavel.codebeamer.persistence.dto.TrackerLayoutLabelDto;
import com.oblavel.codebeamer.persistence.dto.base.NamedDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import junit.framework.TestCase;

public class TrackerLayoutDtoTests extends TestCase {

	private static TrackerLayoutLabelDto field(int id, String label, int inputType) {
		TrackerLayoutLabelDto field = new TrackerLayoutLabelDto();
		field.setId(Integer.valueOf(id));
		field.setLabel(label);
		field.setInputType(inputType);
		return field;
	}

	public void testGetMatchingField() {
		TrackerLayoutLabelDto due = field(1, "Due", TrackerLayoutLabelDto.DATE);
		TrackerLayoutLabelDto owner = field(2, "Owner", TrackerLayoutLabelDto.TEXT);
		// As these cases trace it, an id match counts only when the label agrees ignoring case,
		// otherwise the label decides, so id 2 with "Due" finds due and not owner; a differing
		// input type gives no match even when id and label agree.
		TrackerLayoutDto layout = new TrackerLayoutDto(new TrackerDto(), Arrays.asList(due, owner));

		// by id, the label ignoring the case
		assertSame(due, layout.getMatchingField(field(1, "due", TrackerLayoutLabelDto.DATE)));
		// by label, when the id is unknown or belongs to a field of another label
		assertSame(owner, layout.getMatchingField(field(9, "Owner", TrackerLayoutLabelDto.TEXT)));
		assertSame(due, layout.getMatchingField(field(2, "Due", TrackerLayoutLabelDto.DATE)));
		// the same id and label, but another input type
		assertNull(layout.getMatchingField(field(1, "Due", TrackerLayoutLabelDto.TEXT)));
		assertNull(layout.getMatchingField(field(9, "Unknown", TrackerLayoutLabelDto.TEXT)));
	}

	public void testGetItemFieldValueByFieldName() {
		NamedDto status = new NamedDto(Integer.valueOf(6), "Closed");
		List<NamedDto> colors = Arrays.asList(new NamedDto(Integer.valueOf(1), "Red"));
		TrackerItemDto item = new TrackerItemDto(Integer.valueOf(42));
		item.setStatus(status);
		// index 7 has no bean property, but a field can still read it
		item.setChoiceList(7, colors);
		item.setCustomField(30, "note");

		// The field ids are STATUS_LABEL_ID, CHOICE_FIELD_LABEL_ID + 7 and CUSTOM_FIELD_LABEL_ID +
		// 30, which point at the status, choice list 7 and custom field 30 set on the item above.
		TrackerLayoutDto layout = new TrackerLayoutDto(new TrackerDto(), Arrays.asList(
				field(TrackerLayoutLabelDto.STATUS_LABEL_ID, "Status", 5),
				field(TrackerLayoutLabelDto.CHOICE_FIELD_LABEL_ID + 7, "Color", 5),
				field(TrackerLayoutLabelDto.CUSTOM_FIELD_LABEL_ID + 30, "Note", TrackerLayoutLabelDto.TEXT)));

		// "status" finds the field labelled "Status", so the label lookup ignores case; the status
		// and the colour list come back as the same instances that were set.
		assertSame(status, layout.getItemFieldValueByFieldName(item, "status"));
		assertSame(colors, layout.getItemFieldValueByFieldName(item, "Color"));
		assertEquals("note", layout.getItemFieldValueByFieldName(item, "Note"));
		// No field is labelled "Size", so null is expected rather than an exception.
		assertNull(layout.getItemFieldValueByFieldName(item, "Size"));
	}

	/**
	 * clone() copies read-only fields to editable ones, so it can set the cloned tracker on them.
	 */
	public void testCloneOfLinkedFields() {
		TrackerDto tracker = new TrackerDto();
		tracker.setId(Integer.valueOf(3));
		TrackerLayoutLabelDto template = field(1, "Due", TrackerLayoutLabelDto.DATE);
		template.setTracker(tracker);
		List<TrackerLayoutLabelDto> fields = new ArrayList<TrackerLayoutLabelDto>();
		// The linked field sets nothing of its own, so id 1, label "Due" and the tracker all come
		// from the template.
		fields.add(new LinkedLayoutLabelDto(new TrackerLayoutLabelDto(), template));
		TrackerLayoutDto layout = new TrackerLayoutDto(tracker, fields);

		TrackerLayoutDto copy = (TrackerLayoutDto) layout.clone();
		// Field 1 is found by the template's id; the copy must be an editable field whose tracker
		// is the cloned layout's tracker, not the original one.
		TrackerLayoutLabelDto field = copy.getField(1);
		assertEquals(TrackerLayoutLabelDto.class, field.getClass());
		assertEquals("Due", field.getLabel());
		assertNotSame(tracker, field.getTracker());
		assertSame(copy.getTracker(), field.getTracker());
	}
}
