package com.oblavel.codebeamer.servlet;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

/**
 * The settings of the application, read once from {@link #SETTINGS} on the class path, and the
 * folders they name.
 */
public class CBPaths {

	/**
	 * The settings file, looked up on the class path.
	 */
	public static final String SETTINGS = "/cb-config.properties";

	/**
	 * The folder of the managed repositories when the settings name none.
	 */
	public static final String DEFAULT_REPOSITORY_DIR = "repository";

	private static final CBPaths instance = new CBPaths();

	private final Properties settings = new Properties();

	private CBPaths() {
		InputStream in = CBPaths.class.getResourceAsStream(SETTINGS);
		if (in != null) {
			try {
				try {
					settings.load(in);
				} finally {
					in.close();
				}
			} catch (IOException e) {
				throw new IllegalStateException("Cannot read " + SETTINGS, e);
			}
		}
	}

	public static CBPaths getInstance() {
		return instance;
	}

	/**
	 * @return the settings read from {@link #SETTINGS}, empty if there is no such file
	 */
	public Properties getSettings() {
		return settings;
	}

	/**
	 * @return the folder of the managed repositories: the setting <code>repository.dir</code>, or
	 *         {@link #DEFAULT_REPOSITORY_DIR}, relative to the working folder unless absolute
	 */
	public File getRepositoryDir() {
		String dir = StringUtils.defaultIfBlank(settings.getProperty("repository.dir"), DEFAULT_REPOSITORY_DIR);
		return new File(dir.trim()).getAbsoluteFile();
	}
}
