/*
 * Checks that TrackerLayoutLabelDto.getValue returns, for every label id known to
 * TrackerItemPropertyLabelIdTranslator, the same object that reflection finds. Reflection looks
 * under the property name the translator maps that id to. Both the comparison test and the timing
 * test first build one TrackerItemDto with random values in many properties through the rnd
 * helpers. The timing test repeats the reflection lookups for at least 100 ms and logs the rate. A
 * third test checks that decodeString returns empty, blank and null text unchanged for five value
 * types.
 */
package com.oblavel.codebeamer.persistence.dto.test;

import com.oblavel.codebeamer.persistence.dto.ProjectDto;
import com.oblavel.codebeamer.persistence.dto.TrackerChoiceOptionDto;
import com.oblavel.codebeamer.persistence.dto.TrackerDto;
import com.oblavel.codebeamer.persistence.dto.TrackerItemDto;
import com.oblavel.codebeamer.persistence.dto.TrackerLayoutLabelDto;
import com.oblavel.codebeamer.persistence.dto.UserDto;
import com.oblavel.codebeamer.persistence.dto.base.NamedDto;
import com.oblavel.codebeamer.persistence.util.TrackerItemPropertyLabelIdTranslator;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import junit.framework.TestCase;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.log4j.Logger;

public class TrackerLayoutLabelDtoTests extends TestCase {

	private static final Logger logger = Logger.getLogger(TrackerLayoutLabelDtoTests.class);

	/**
	 * Setting as many properties as possible lets assertGetValue compare real values instead of
	 * mostly null against null.
	 */
	private TrackerItemDto createTrackerItemDtoWithFullData() {
		TrackerItemDto ti = new TrackerItemDto();
		ti.setId(rndInt());
		TrackerDto tracker = new TrackerDto();
		tracker.setId(rndInt());
		ti.setTracker(tracker);
		ti.setNamedPriority(rndChoice());

		ti.setName(rndStr());
		ti.setSubmittedAt(rndDate());
		ti.setSubmitter(rndUser());

		ti.setStatus(rndChoice());
		ti.setStartDate(rndDate());
		ti.setEndDate(rndDate());
		ti.setEstimatedHours(rndDouble());
		ti.setSpentHours(rndDouble());
		ti.setAssignedAt(rndDate());

		ti.setAssignedTo(rndList());
		ti.setSupervisors(rndList());
		ti.setMilestones(rndList());
		ti.setPlatforms(rndList());
		ti.setOses(rndList());
		ti.setCategories(rndList());
		ti.setResolutions(rndList());

		ti.setSeverities(rndList());
		ti.setVersions(rndList());

		// Choice lists 0 to 9 are filled, but custom fields only at indexes 0 and 25.
		ti.setChoiceList(0, rndList());
		ti.setChoiceList(1, rndList());
		ti.setChoiceList(2, rndList());
		ti.setChoiceList(3, rndList());
		ti.setChoiceList(4, rndList());
		ti.setChoiceList(5, rndList());
		ti.setChoiceList(6, rndList());
		ti.setChoiceList(7, rndList());
		ti.setChoiceList(8, rndList());
		ti.setChoiceList(9, rndList());

		ti.setCustomField(0, rndStr());
		ti.setCustomField(25, rndStr());

		ProjectDto project= new ProjectDto();
		project.setId(rndInt());
		// Project and key name go onto the same TrackerDto that was attached above, reached
		// through getTracker.
		ti.getTracker().setProject(project);
		ti.getTracker().setKeyName(rndStr());
		ti.setModifier(rndUser());

		TrackerItemDto parent = new TrackerItemDto();
		parent.setId(rndInt());
		ti.setParent(parent);
		return ti;
	}

	private TrackerChoiceOptionDto rndChoice() {
		TrackerChoiceOptionDto opt = new TrackerChoiceOptionDto();
		opt.setId(rndInt());
		opt.setName(rndStr());
		return opt;
	}

	private Double rndDouble() {
		return new Double(Math.random());
	}

	private List<NamedDto> rndList() {
		List<NamedDto> list = new ArrayList<NamedDto>();
		// The bound is drawn anew on every check, so lengths run from 0 to 4, with short lists
		// likelier. For example, a first draw of 3 adds one entry, then a draw of 0 stops the loop
		// at length 1.
		for (int i = 0; i < (int)(5 * Math.random()); i++) {
			// The list entries are UserDto objects, used where NamedDto is expected.
			list.add(rndUser());
		}
		return list;
	}

	private UserDto rndUser() {
		UserDto usr = new UserDto();
		usr.setId(rndInt());
		return usr;
	}

	private Date rndDate() {
		// Gives dates from the epoch up to about 100,000,000 ms, roughly 27.8 hours, after it.
		return new Date((long)(Math.random() * 100000000));
	}

	private Integer rndInt() {
		// Values range from 0 to 9,999,999, and separate calls may return the same id.
		return new Integer((int)(Math.random() * 10000000));
	}

	private String rndStr() {
		return "rndStr" + Math.random();
	}

	public void testGetValue() throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		TrackerItemDto ti = createTrackerItemDtoWithFullData();
		Set<Integer> labelIds = TrackerItemPropertyLabelIdTranslator.getInstance().getLabelIds();
		for (Integer labelId: labelIds) {
			assertGetValue(ti ,labelId);
		}
	}

	/**
	 * Test to document the time needed to call the getProperty method of the tracker item
	 */
	public void testReflectionPerformance() throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		TrackerItemDto ti = createTrackerItemDtoWithFullData();
		long startTime = System.currentTimeMillis();
		long elapsed = 0;
		int calls = 0;
		long dummy = 0;
		// Elapsed time is checked only after a full pass over all label ids, so the run may exceed
		// 100 ms by up to one pass.
		while (elapsed < 100) {
			Set<Integer> labelIds = TrackerItemPropertyLabelIdTranslator.getInstance().getLabelIds();
			for (Integer labelId : labelIds) {
				String property = TrackerItemPropertyLabelIdTranslator.getInstance().getProperty(labelId);
				Object value = PropertyUtils.getProperty(ti, property);
				// Summing identity hashes keeps each fetched value in use, and the assertion below
				// checks that the sum ended positive.
				dummy += System.identityHashCode(value);
				calls++;
			}
			elapsed = System.currentTimeMillis() - startTime;
		}
		assertTrue(dummy > 0);
		// Elapsed is at least 100 here, so the long division cannot divide by zero. For example,
		// 50000 calls in 100 ms log 500000 per second and 0.002 ms per call.
		logger.info("Number of reflection calls per second: " + (calls * 1000 / elapsed) + ", that is:"
				+ elapsed*1.0/calls+" ms/call");
	}

	/**
	 * Test that for empty , only whitespace ("  " or "     ") or null String labels assure that value is not trimmed or overwritten.
	 * @throws Exception
	 */
	public void testBlankDecodeString() throws Exception {
		// Three inputs across five types give 15 checks, and a null input must come back as null.
		String[] value = { "", " ", null };
		int[] type = { TrackerLayoutLabelDto.TEXT, TrackerLayoutLabelDto.INTEGER, TrackerLayoutLabelDto.DECIMAL,
				TrackerLayoutLabelDto.DATE, TrackerLayoutLabelDto.BOOLEAN };
		for (int i = 0; i < value.length; i++) {
			for (int j = 0; j < type.length; j++) {
				assertEquals(value[i], TrackerLayoutLabelDto.decodeString(value[i], type[j]));
			}
		}
	}

	private void assertGetValue(TrackerItemDto ti, Integer labelId) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		// The direct lookup by label id and the reflective lookup by the translated property name
		// must yield equal objects. The message names the failing label id.
		Object valueNonReflection = TrackerLayoutLabelDto.getValue(ti, labelId);
		String property = TrackerItemPropertyLabelIdTranslator.getInstance().getProperty(labelId);
		Object valueReflection = PropertyUtils.getProperty(ti, property);
		assertEquals("Invalid value for label with id:"+labelId, valueNonReflection, valueReflection);
	}
}
