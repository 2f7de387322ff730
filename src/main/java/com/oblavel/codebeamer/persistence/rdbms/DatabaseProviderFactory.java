package com.oblavel.codebeamer.persistence.rdbms;

import com.oblavel.codebeamer.servlet.CBPaths;

import java.util.Properties;

import org.apache.commons.lang.StringUtils;

/**
 * Gives the provider of the database named by the settings (<code>jdbc.url</code>,
 * <code>jdbc.user</code>, <code>jdbc.password</code> in {@link CBPaths#SETTINGS}).
 */
public class DatabaseProviderFactory {

	private static DatabaseProvider provider = null;

	private DatabaseProviderFactory() {
		//not for instantiation
	}

	/**
	 * @return the provider of the configured database, or null if the settings name no database
	 */
	public static synchronized DatabaseProvider getProvider() {
		if (provider == null) {
			Properties settings = CBPaths.getInstance().getSettings();
			String url = StringUtils.trimToNull(settings.getProperty("jdbc.url"));
			if (url != null) {
				provider = new DatabaseProvider(url, settings.getProperty("jdbc.user"), settings.getProperty("jdbc.password"));
			}
		}

		return provider;
	}
}
