package com.oblavel.codebeamer.persistence.test;

import com.oblavel.codebeamer.persistence.dao.UserDao;
import com.oblavel.codebeamer.persistence.dto.UserDto;

import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

/**
 * Base of the tests that store objects in the configured database. The users a test adds to
 * {@link #garbage} are deleted after the test.
 */
public abstract class AbstractPersistenceTests extends TestCase {

	protected UserDao userDao = new UserDao();

	/**
	 * The users to delete after the test.
	 */
	protected List<UserDto> garbage = new ArrayList<UserDto>();

	@Override
	protected void tearDown() throws Exception {
		try {
			for (UserDto user : garbage) {
				userDao.delete(user);
			}
			garbage.clear();
		} finally {
			super.tearDown();
		}
	}
}
