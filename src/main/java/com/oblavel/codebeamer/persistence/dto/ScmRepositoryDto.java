package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dao.UserDao;
import com.oblavel.codebeamer.persistence.dto.base.BaseDto;
import com.oblavel.codebeamer.servlet.CBPaths;

import org.apache.commons.lang.StringUtils;

/**
 * A source code repository: its URL and the user and password to reach it.
 */
@SuppressWarnings("serial")
public class ScmRepositoryDto implements BaseDto {

	private static final String FILE_PREFIX = "file://";

	/**
	 * The password that, together with the id of an existing user, marks a managed repository.
	 */
	private static final String MANAGED_PASSWORD = "#";

	private String repositoryURL;
	private String user;
	private String password;

	public ScmRepositoryDto() {
		super();
	}

	public void setRepositoryURL(String repositoryURL) {
		this.repositoryURL = repositoryURL;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * @return true if the URL is a <code>file://</code> URL of a folder below the repository
	 *         folder ({@link CBPaths#getRepositoryDir()}); on Windows both
	 *         <code>file:///C:/...</code> and <code>file://C:/...</code> count
	 */
	public boolean isLocalManagedRepository() {
		if (repositoryURL == null || !repositoryURL.startsWith(FILE_PREFIX)) {
			return false;
		}

		String path = repositoryURL.substring(FILE_PREFIX.length());
		String root = CBPaths.getInstance().getRepositoryDir().getAbsolutePath().replace('\\', '/');
		// The extra slash of file:///C:/... before a Windows drive letter
		if (path.startsWith("/") && !root.startsWith("/")) {
			path = path.substring(1);
		}

		String prefix = StringUtils.removeEnd(root, "/") + "/";
		return path.length() > prefix.length() && path.startsWith(prefix);
	}

	/**
	 * @return true if the repository is local and managed, or its user is the id of an existing
	 *         user and its password is "#"
	 */
	public boolean isManagedRepository() {
		if (isLocalManagedRepository()) {
			return true;
		}

		if (!MANAGED_PASSWORD.equals(password) || user == null) {
			return false;
		}

		Integer userId;
		try {
			userId = Integer.valueOf(user);
		} catch (NumberFormatException e) {
			// a user name, not an id
			return false;
		}

		return new UserDao().findById(userId) != null;
	}
}
