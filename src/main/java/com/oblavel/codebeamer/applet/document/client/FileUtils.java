package com.oblavel.codebeamer.applet.document.client;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Locale;

/**
 * File related utilities.
 */
public final class FileUtils {

	private FileUtils() {
	}

	/**
	 * Creates an empty file of the given name in a new temporary folder.
	 * The caller deletes the file and then the folder.
	 *
	 * @param name the name of the file.
	 * @return the new file.
	 * @throws IOException if the folder or the file cannot be created.
	 */
	public static File createTempFile(String name) throws IOException {
		File dir = Files.createTempDirectory("document").toFile();
		File file = new File(dir, name);
		if (!file.createNewFile()) {
			throw new IOException("Cannot create " + file.getAbsolutePath());
		}
		return file;
	}

	/**
	 * Writes the bytes into the file, replacing what it held.
	 *
	 * @param file the file to write.
	 * @param contents the bytes; <code>null</code> leaves the file empty.
	 * @throws IOException if the file cannot be written.
	 */
	public static void copyFile(File file, byte[] contents) throws IOException {
		Files.write(file.toPath(), contents == null ? new byte[0] : contents);
	}

	/**
	 * Returns the extension of the file's name in lower case, e.g. "odt" for "abc.Odt".
	 *
	 * @param file the file.
	 * @return the extension without the dot, or "" if the name has none.
	 */
	public static String getFileExtention(File file) {
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ENGLISH);
	}
}
