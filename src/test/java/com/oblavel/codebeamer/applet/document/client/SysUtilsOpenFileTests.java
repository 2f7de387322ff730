package com.oblavel.codebeamer.applet.document.client;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import junit.framework.TestCase;

/**
 * Tests SysUtils.openFile with the editor stand-ins of src/test/scripts, which the build puts on
 * PATH: each records a line in $EDITOR_STUB_DIR/log when it exits.
 */
public class SysUtilsOpenFileTests extends TestCase {

	private File log;
	private File file;

	@Override
	protected void setUp() throws Exception {
		File dir = new File(System.getenv("EDITOR_STUB_DIR"));
		dir.mkdirs();
		new File(dir, "edit").delete();
		log = new File(dir, "log");
		log.delete();
	}

	@Override
	protected void tearDown() throws Exception {
		if (file != null) {
			file.delete();
		}
	}

	/**
	 * A word-processor file opens in soffice.bin and a text file in gedit, and openFile returns
	 * only after the editor has exited.
	 */
	public void testOpenFileRunsEditorAndWaits() throws Exception {
		file = File.createTempFile("letter", ".Odt");
		SysUtils.openFile(file);
		File text = File.createTempFile("notes", ".txt");
		try {
			SysUtils.openFile(text);

			assertEquals(Arrays.asList("soffice.bin -nologo -writer " + file.getAbsolutePath(),
					"gedit " + text.getAbsolutePath()), Files.readAllLines(log.toPath()));
		} finally {
			text.delete();
		}
	}

	/**
	 * A file of an unknown extension is not opened.
	 */
	public void testOpenFileRunsNothingForUnknownExtension() throws Exception {
		file = File.createTempFile("data", ".xyz");
		SysUtils.openFile(file);

		assertFalse(log.exists());
	}
}
