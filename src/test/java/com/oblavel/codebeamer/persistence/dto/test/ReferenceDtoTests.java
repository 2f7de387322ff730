/*
 * Checks ReferenceDto built from tracker items, wiki pages and other references, the natural order
 * of tracker items, and the short description of artifacts whose scope lies in a folder of
 * ArtifactConstants.DOCUMENT_NAMES_TO_IGNORE. A reference keeps the id of the object it wraps and
 * takes its type id from it.
 */
package com.oblavel.codebeamer.persistence.dto.test;

import com.oblavel.codebeamer.persistence.dto.ArtifactDto;
import com.oblavel.codebeamer.persistence.dto.ProjectDto;
import com.oblavel.codebeamer.persistence.dto.TrackerDto;
import com.oblavel.codebeamer.persistence.dto.TrackerItemDto;
import com.oblavel.codebeamer.persistence.dto.WikiPageDto;
import com.oblavel.codebeamer.persistence.dto.base.ReferenceDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import junit.framework.TestCase;

public class ReferenceDtoTests extends TestCase {

	public void testSetDtoTakesTypeId() {
		ReferenceDto item = new ReferenceDto(new TrackerItemDto(Integer.valueOf(42)));
		// toString joins the type id and the id with a hyphen, so type 5 and id 7 give "5-7".
		assertEquals(Integer.valueOf(9), item.getTypeId());
		assertEquals(Integer.valueOf(42), item.getId());

		WikiPageDto page = new WikiPageDto(new ProjectDto(), 6);
		page.setId(Integer.valueOf(7));
		ReferenceDto reference = new ReferenceDto(page);
		assertEquals(Integer.valueOf(5), reference.getTypeId());
		assertEquals("5-7", reference.toString());

		// a reference to a reference takes the type of the referenced object
		reference.setDto(item);
		// After setDto(item) the reference equals item, type 9 and id 42; setDto(null) then leaves
		// no type id.
		assertEquals(item, reference);
		reference.setDto(null);
		assertNull(reference.getTypeId());
	}

	private static TrackerItemDto item(int id, TrackerDto tracker) {
		TrackerItemDto item = new TrackerItemDto(Integer.valueOf(id));
		item.setTracker(tracker);
		return item;
	}

	private static TrackerDto tracker(int id, String project, String name) {
		ProjectDto proj = new ProjectDto();
		proj.setName(project);
		TrackerDto tracker = new TrackerDto();
		tracker.setId(Integer.valueOf(id));
		tracker.setProject(proj);
		tracker.setName(name);
		return tracker;
	}

	/**
	 * Items sort by project name, tracker name and tracker id, then by their own id; items without
	 * a tracker come last.
	 */
	public void testTrackerItemOrderFollowsTracker() {
		TrackerDto bugs = tracker(1, "Beta", "Bugs");
		TrackerDto tasks = tracker(2, "alpha", "Tasks");
		TrackerDto bugs2 = tracker(3, "Beta", "bugs");
		TrackerItemDto a = item(1, bugs2);
		TrackerItemDto b = item(2, bugs);
		TrackerItemDto c = item(3, tasks);
		TrackerItemDto d = item(4, bugs);
		TrackerItemDto e = item(0, null);

		// Trace: "alpha" sorts before "Beta", so project names compare ignoring case; b and d
		// share tracker 1 and follow their ids 2 then 4; a's tracker "bugs", id 3, follows "Bugs",
		// id 1; e has no tracker and comes last.
		List<TrackerItemDto> items = new ArrayList<TrackerItemDto>(Arrays.asList(e, a, d, b, c));
		Collections.sort(items);
		assertEquals(Arrays.asList(c, b, d, a, e), items);
	}

	public void testShortDescriptionHidesIgnoredFolders() {
		ArtifactDto doc = new ArtifactDto();
		doc.setName("spec.doc");
		doc.setScopeName("Wiki/Home");
		// "Wiki/Home" starts with the ignored "Wiki" folder, so only the bare name is shown;
		// "Specs/2024" is not ignored, so scope and name are joined with a slash.
		assertEquals("spec.doc", new ReferenceDto(doc).getShortDescription());
		doc.setScopeName("Specs/2024");
		assertEquals("Specs/2024/spec.doc", doc.getShortDescription());
	}
}
