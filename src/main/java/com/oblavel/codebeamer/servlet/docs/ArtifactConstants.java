package com.oblavel.codebeamer.servlet.docs;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Constants of the document store.
 */
public class ArtifactConstants {

	/**
	 * The names of the built-in folders that hold the wiki pages and the attachments of trackers
	 * and forums. An artifact whose scope starts with one of them is described by its bare name,
	 * not by its path.
	 */
	public static final List<String> DOCUMENT_NAMES_TO_IGNORE = Collections.unmodifiableList(Arrays.asList(
			"Wiki",
			"Trackers",
			"Forums"));
}
