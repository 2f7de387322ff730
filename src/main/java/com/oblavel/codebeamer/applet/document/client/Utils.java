/*
 * Formats dates as millisecond timestamps and builds a version string from build properties.
 * getVersion reads them through getBuildProperties, which loads "/cb-build.properties" from the
 * classpath on first use and keeps the result in a static field for every later call.
 */
package com.oblavel.codebeamer.applet.document.client;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utility class.
 *
 */
public class Utils {

	private static Logger logger = Logger.getLogger(Utils.class.getName());

	/** See <code>SimpleDateFormat</code> for more format info. */
	public static final String TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss,SSS";


	public static String convertDateToTimeStampString(long date) {
		return convertDateToTimeStampString(new Date(date));
	}

	/**
	 * A new SimpleDateFormat is made on each call, so callers never share a formatter instance.
	 */
	public static String convertDateToTimeStampString(Date date) {
		SimpleDateFormat df = new SimpleDateFormat(TIMESTAMP_FORMAT);
		return df.format(date);
	}

	/**
	 * Main and minor are joined with no separator. For example, "1" and "2" with no build date
	 * give "12 (#)". A missing version key appears as the text "null".
	 */
	public static String getVersion() {
		Properties props = Utils.getBuildProperties();

		String versionMain = props.getProperty("version.main");
		String versionMinor = props.getProperty("version.minor");
		String buildDate = props.getProperty("build.date");

		return versionMain
			+ versionMinor
			+ " ("
			+ (buildDate == null ? "#" : buildDate)
			+ ")";
	}

	private static Properties properties = null;

	protected static Properties getBuildProperties() {
		// The properties are loaded only once. If the resource is missing or loading fails, an
		// empty Properties object is kept and is never reloaded.
		if (properties == null) {
			properties = new Properties();
			InputStream in =
				Utils.class.getResourceAsStream("/cb-build.properties");
			if (in == null) {
				logger.severe("Couldn't load properties as stream");
			} else {
				try {
					properties.load(in);
				} catch (IOException ex) {
					logger.log(Level.SEVERE, ex.toString(), ex);
				} finally {
					try {
						in.close();
					} catch(IOException ex) {
						/* Suppressed */
					}
				}
			}
		}

		return properties;
	}
}
