/*
 * Checks how a linked layout field joins its own values with those of a template field. Null
 * values of the field fall back to the template, while the sentinel constants clear a value
 * instead. The linked field refuses setters, and serialization and clone() turn it into plain
 * objects that hold the resolved values. Each test builds a fresh template through createTemplate,
 * so nothing set on one template reaches another test.
 */
package com.oblavel.codebeamer.persistence.dto.test;

import com.oblavel.codebeamer.persistence.dto.CompiledFormula;
import com.oblavel.codebeamer.persistence.dto.LinkedLayoutLabelDto;
import com.oblavel.codebeamer.persistence.dto.ReadOnlyLayoutLabelDto;
import com.oblavel.codebeamer.persistence.dto.TrackerLayoutLabelDto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import junit.framework.TestCase;

public class LinkedLayoutLabelDtoTests extends TestCase {

	/**
	 * Gives every property a non-null value, so a null read from the linked field can only come
	 * from a sentinel set on the field, not from a gap in the template.
	 */
	private TrackerLayoutLabelDto createTemplate() {
		TrackerLayoutLabelDto template = new TrackerLayoutLabelDto();
		template.setId(Integer.valueOf(5));
		template.setLabel("Due");
		template.setTitle("Due date");
		template.setAggregationRuleId(Integer.valueOf(2));
		template.setDistributionRuleId(Integer.valueOf(3));
		template.setAssocTypeId(Integer.valueOf(4));
		template.setFormula("start + 7");
		template.setCompiledFormula(new CompiledFormula());
		template.setDefaultValue("today");
		template.setRequired(Boolean.TRUE);
		return template;
	}

	/**
	 * Null values come from the template; "null", -1 and 1 clear a value instead.
	 */
	public void testFallsBackToTemplateAndHonoursSentinels() {
		TrackerLayoutLabelDto field = new TrackerLayoutLabelDto();
		field.setTitle(LinkedLayoutLabelDto.NULL_VALUE);
		field.setAggregationRuleId(LinkedLayoutLabelDto.NULL_RULE);
		field.setAssocTypeId(LinkedLayoutLabelDto.NULL_ASSOC);
		field.setFormula(LinkedLayoutLabelDto.NULL_VALUE);
		field.setDefaultValue("tomorrow");

		// The field sets only title, aggregation rule, association type, formula and default
		// value; id, label, required and distribution rule stay null, so 5, "Due", TRUE and 3 are
		// expected from the template.
		LinkedLayoutLabelDto linked = new LinkedLayoutLabelDto(field, createTemplate());
		assertEquals(Integer.valueOf(5), linked.getId());
		assertEquals("Due", linked.getLabel());
		assertEquals(Boolean.TRUE, linked.getRequired());
		assertEquals(Integer.valueOf(3), linked.getDistributionRuleId());
		assertEquals("tomorrow", linked.getDefaultValue());
		assertNull(linked.getTitle());
		assertNull(linked.getAggregationRuleId());
		assertNull(linked.getAssocTypeId());
		assertNull(linked.getFormula());
		// Expected null although the field never sets a compiled formula and the template does,
		// unlike the other unset values, which come from the template.
		assertNull(linked.getCompiledFormula());

		// the field was copied, so changing it afterwards does not reach the linked field
		field.setDefaultValue("never");
		assertEquals("tomorrow", linked.getDefaultValue());
		try {
			linked.setLabel("Other");
			fail("a linked field is read-only");
		} catch (UnsupportedOperationException e) {
			// OK
		}
	}

	/**
	 * Serialization and clone() give the resolved values, without the template.
	 */
	public void testSerializesAndClonesResolvedValues() throws Exception {
		TrackerLayoutLabelDto field = new TrackerLayoutLabelDto();
		field.setTitle(LinkedLayoutLabelDto.NULL_VALUE);
		LinkedLayoutLabelDto linked = new LinkedLayoutLabelDto(field, createTemplate());

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(linked);
		out.close();
		// Only the title was cleared, so the copy keeps template values such as the formula "start
		// + 7"; the class check shows that writing the linked field stores a
		// ReadOnlyLayoutLabelDto in its place.
		Object read = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(ReadOnlyLayoutLabelDto.class, read.getClass());
		ReadOnlyLayoutLabelDto copy = (ReadOnlyLayoutLabelDto) read;
		assertEquals(Integer.valueOf(5), copy.getId());
		assertEquals("Due", copy.getLabel());
		assertNull(copy.getTitle());
		assertEquals("start + 7", copy.getFormula());

		// clone() must give an editable TrackerLayoutLabelDto, and changing its label to
		// "Deadline" must leave the linked field at "Due".
		TrackerLayoutLabelDto editable = (TrackerLayoutLabelDto) linked.clone();
		assertEquals(TrackerLayoutLabelDto.class, editable.getClass());
		assertEquals("Due", editable.getLabel());
		editable.setLabel("Deadline");
		assertEquals("Due", linked.getLabel());
	}
}
