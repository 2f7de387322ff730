package com.oblavel.codebeamer.utils;

import java.io.File;

/**
 * Common platform helpers.
 */
public class Common {

	/**
	 * @return <code>true</code> on Windows, which is told by its backslash name separator.
	 */
	public static boolean isWinPlatform() {
		return File.separatorChar == '\\';
	}
}
