/*
 * Gathers the inbox, tracker layout label and SCM repository DTO test classes into a single JUnit
 * 3 suite, named after this class.
 */
package com.oblavel.codebeamer.persistence.dto.test;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllDtoTests {
	public static Test suite() throws Exception {
		TestSuite suite = new TestSuite(AllDtoTests.class.getName());
		suite.addTestSuite(InboxDtoTests.class);
		suite.addTestSuite(TrackerLayoutLabelDtoTests.class);
		suite.addTestSuite(ScmRepositoryDtoTests.class);
		return suite;
	}
}
