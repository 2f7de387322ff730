/*
 * Exercises how SysUtils builds command lines. The Unix tests check which OpenOffice mode or text
 * editor each extension maps to. Two tests feed fixed strings to the parsers of Windows assoc and
 * ftype output, so they run on any platform.
 */
package com.oblavel.codebeamer.applet.document.client;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;

import junit.framework.TestCase;

/**
 * Tests the SysUtils functions.
 */
public class SysUtilsTests extends TestCase {
 
	/**
	 * Test whether generates a valid command line for Word documents on
	 * Unix.
	 */
	public void testCommandLineOfWordDocumentsOnUnix() {
		// On Windows the body is skipped and the test passes without any checks.
		if (!SysUtils.isWindows()) {
			// "abc.Odt" only gets "-writer" if its extension reaches the equals check in lower
			// case.
			String[] wordDocuments = new String[] { "abc.doc", "abc.docx",
					"abc.rtf", "abc.Odt" };
			for (int i = 0; i < wordDocuments.length; i++) {
				File file = new File(wordDocuments[i]);
				String[] cmd = SysUtils.getCommandLine(file);

				assertTrue(cmd[0], cmd[0].contains("soffice.bin"));
				// Index 2 is the mode flag, because the command is the binary, then "-nologo",
				// then the mode, then the file path.
				assertEquals("-writer", cmd[2]);

				// The last element is the file's absolute path, which ends with the relative name
				// given.
				assertTrue(cmd[cmd.length - 1], cmd[cmd.length - 1]
						.endsWith(file.getName()));
			}
		}
	}
	
	/**
	 * Test whether generates a valid command line for Excel documents on Unix.
	 */
	public void testCommandLineOfExcelDocumentsOnUnix() {
		if (!SysUtils.isWindows()) {
			String[] excelDocuments = new String[] { "Aktivities.xls",
					"abc.Xlsx", "ctest.ods" };
			for (int i = 0; i < excelDocuments.length; i++) {
				File file = new File(excelDocuments[i]);
				String[] cmd = SysUtils.getCommandLine(file);

				assertTrue(cmd[0], cmd[0].contains("soffice.bin"));
				assertEquals("-calc", cmd[2]);

				assertTrue(cmd[cmd.length - 1], cmd[cmd.length - 1]
						.endsWith(file.getName()));
			}
		}
	}
	
	/**
	 * Tests whether generates a valid command line for Powerpoint documents on
	 * Unix.
	 */
	public void testCommandLineOfPptDocumentsOnUnix() {
		if (!SysUtils.isWindows()) {
			String[] presentationDocuments = new String[] { "abcdef.ppt", "abc.pptx",
					"myp.odp" };
			for (int i = 0; i < presentationDocuments.length; i++) {
				File file = new File(presentationDocuments[i]);
				String[] cmd = SysUtils.getCommandLine(file);

				assertTrue(cmd[0], cmd[0].contains("soffice.bin"));
				assertEquals("-impress", cmd[2]);

				assertTrue(cmd[cmd.length - 1], cmd[cmd.length - 1]
						.endsWith(file.getName()));
			}
		}
	}

	/**
	 * Tests whether generates a valid command line for Text documents on Unix.
	 */
	public void testCommandLineOfTextDocumentsOnUnix() {
		if (!SysUtils.isWindows()) {
			String[] textDocuments = new String[] { "abcdef.txt", "abc.lst",
					"mysssp.wki" };
			for (int i = 0; i < textDocuments.length; i++) {
				File file = new File(textDocuments[i]);
				String[] cmd = SysUtils.getCommandLine(file);

				// Text files get only the editor and the path, so there is no mode flag to check.
				assertTrue(cmd[0], cmd[0].contains("gedit"));

				assertTrue(cmd[cmd.length - 1], cmd[cmd.length - 1]
						.endsWith(file.getName()));
			}
		}
	}

	/**
	 * Tests the getWindowsFileTypeByAssociation function.
	 * 
	 * @throws IOException
	 */
	public void testWindowsFileTypeByAssociation() throws IOException {
		// Characters before '=' are skipped and the rest is trimmed and lower-cased, so
		// "Excel.Sheet.8" becomes "excel.sheet.8".
		String type = SysUtils.getWindowsFileTypeByAssociation(new ByteArrayInputStream(
				".xls=Excel.Sheet.8".getBytes()));

		assertEquals("excel.sheet.8", type);
	}

	/**
	 * Tests the getWindowsCommandByFileType function.
	 * 
	 * @throws IOException
	 */
	public void testWindowsFileCommandByAssociation() throws IOException {
		final String excelCommand = "h:\\MSOffice.97\\Office\\excel.exe";
		final String excelOption = "/e";

		// The quotes toggle in-word mode and are dropped. The space after the closing quote ends
		// the path word, and "/e" is added at the end of input, giving exactly two entries.
		String assoc = "Excel.Sheet.8=\"" + excelCommand + "\" " + excelOption;

		List<String> cmd = SysUtils
				.getWindowsCommandByFileType(new ByteArrayInputStream(assoc
						.getBytes()));

		assertEquals(excelCommand, cmd.get(0));
		assertEquals(excelOption, cmd.get(1));
		assertEquals(2, cmd.size());
	}

	/**
	 * Tests the getOpenOfficeBinFile function.
	 */
	public void testGetOpenOfficeBinFile() {
		if (!SysUtils.isWindows()) {
			// With true, the fallback path is used when PATH holds no soffice, so the result is
			// never null.
			File so = SysUtils.getOpenOfficeBinFile(true);

			assertNotNull(so);
		}
	}	
}
