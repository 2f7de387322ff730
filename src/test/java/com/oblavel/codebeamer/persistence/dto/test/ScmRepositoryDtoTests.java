/*
 * Tests how ScmRepositoryDto classifies a repository as managed or local managed. Classification
 * follows from its URL, or from its user and password fields. The local test builds file URLs
 * under the directory from CBPaths.getRepositoryDir. The managed test stores a real user through
 * the inherited userDao. It then expects the managed flag only when the user field holds that
 * user's id as text and a password is set.
 */
package com.oblavel.codebeamer.persistence.dto.test;

import com.oblavel.codebeamer.persistence.dto.ScmRepositoryDto;
import com.oblavel.codebeamer.persistence.dto.UserDto;
import com.oblavel.codebeamer.persistence.test.AbstractPersistenceTests;
import com.oblavel.codebeamer.servlet.CBPaths;
import com.oblavel.codebeamer.test.TestObjectFactory;
import com.oblavel.codebeamer.utils.Common;

import java.io.File;

/** A test case for {@link ScmRepositoryDto}
 *
 */
public class ScmRepositoryDtoTests extends AbstractPersistenceTests {
	private static final String FILE_PREFIX = "file://" + (Common.isWinPlatform() ? "/" : "");

	public void testLocalManagedRepository() {
		ScmRepositoryDto repository = new ScmRepositoryDto();
		assertFalse(repository.isLocalManagedRepository());
		assertFalse(repository.isManagedRepository());

		// A random string is not a path under the repository directory, so neither flag is
		// expected yet.
		repository.setRepositoryURL(TestObjectFactory.getRandomString());
		assertFalse(repository.isLocalManagedRepository());
		assertFalse(repository.isManagedRepository());

		File repositoryDir = CBPaths.getInstance().getRepositoryDir();
		// Backslashes become forward slashes so that a Windows path fits the URL form.
		String path = FILE_PREFIX + repositoryDir.getAbsolutePath().replace('\\', '/') + "/abc";
		repository.setRepositoryURL(path);
		assertTrue(path, repository.isLocalManagedRepository());
		assertTrue(repository.isManagedRepository());

		// On Unix this URL equals the previous one. On Windows it lacks the third slash, and the
		// test expects this form to count as local managed too.
		path = "file://" + repositoryDir.getAbsolutePath().replace('\\', '/') + "/abc";
		repository.setRepositoryURL(path);
		assertTrue(path, repository.isLocalManagedRepository());
		assertTrue(repository.isManagedRepository());
	}

	public void testManagedRepository() {
		ScmRepositoryDto repository = new ScmRepositoryDto();
		assertFalse(repository.isManagedRepository());

		// No user is created with this id here, and the repository is still expected to be
		// unmanaged.
		repository.setUser(Integer.toString(Integer.MAX_VALUE));
		assertFalse(repository.isManagedRepository());

		UserDto user = TestObjectFactory.createUser();
		userDao.create(user);
		garbage.add(user);

		repository.setUser(user.getId().toString());
		assertFalse(repository.isManagedRepository());

		// The test expects the managed flag only once both an existing user's id and a password
		// are present.
		repository.setPassword("#");
		assertTrue(repository.isManagedRepository());

		assertFalse(repository.isLocalManagedRepository());

		// The user's name instead of its id, even with a password, is expected not to count as
		// managed.
		repository.setUser(user.getName());
		repository.setPassword("#");
		assertFalse(repository.isManagedRepository());

		assertFalse(repository.isLocalManagedRepository());
	}
}
