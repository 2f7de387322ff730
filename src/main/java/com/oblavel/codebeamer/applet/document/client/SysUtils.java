package com.oblavel.codebeamer.applet.document.client;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;

import javax.swing.JOptionPane;

/**
 * System related utilities.
 * 
 *
 */
public final class SysUtils {
	
    private static Logger log = Logger.getLogger(SysUtils.class.getName());
    
    /**
     * Placeholder looked for in ftype command tokens and replaced with the real system root.
     */
    private static final String SYSTEM_ROOT = "%SystemRoot%";    
    
    /**
     * Unix text editor command.
     */    
    protected static final String UNIX_TEXT_EDITOR = "gedit";
    
	/**
	 * The OpenOffice application name.
	 */
	private static final String SOFFICE_NAME = "soffice";
	
	/**
	 * The OpenOffice binary name.
	 */
	private static final String SOFFICE_BIN_NAME = "soffice.bin";
	
	/**
	 * The OpenOffice binary directory.
	 */	
	private static String openOfficeBin = System.getProperty("OPEN_OFFICE_BIN", "/usr/lib/openoffice/program/" + SOFFICE_BIN_NAME);

    private SysUtils() {
    }
	
    /**
     * Opens the file in the associated application.
     * The function waits until the child process terminates and writes
     * the exit value to the log.
     * 
     * @param file the file to open.
     */
    public static void openFile(File file) throws InterruptedException, IOException {
    	log.info("Opening file by application...");
    	
    	// A null command (an unknown extension outside Windows) means nothing is run, and the
    	// method returns quietly.
    	String[] cmd = getCommandLine(file);    	
    	if (cmd != null) {
    		if (log.isLoggable(Level.INFO)) {
    			// Dump the command line.
    			StringBuilder line = new StringBuilder(120);
    			for (int i = 0; i < cmd.length; i++) {
    				if (i > 0) {
    					line.append(' ');
    				}    				
    				// Quotes are added only for readability in the log; exec receives the array
    				// unchanged.
    				line.append('\"').append(cmd[i]).append('\"');
    			}
    			
    			log.info("Command line <" + line + ">");
    		}
    		
    		Runtime rt = Runtime.getRuntime(); 
    		// The array form of exec passes each element as one argument, with no shell parsing of
    		// the file path.
    		Process proc = rt.exec(cmd);

    		log.fine("Child process started.");
    		
    		// Drain the output and error streams. 
    		new Thread(new StreamGobbler(proc.getErrorStream(), "ERROR")).start(); 
    		// Both streams are drained on their own threads before waitFor, so the child cannot
    		// stall on a full pipe.
    		new Thread(new StreamGobbler(proc.getInputStream(), "OUTPUT")).start();

    		log.info("Waiting for application exit.");
    		// Blocks the caller until the opened application exits.
    		int exitValue = proc.waitFor();

    		log.info("Application exit value: " + exitValue);
    	}
	}	

	/**
	 * Returns the open application command for the specified file.
	 * 
	 * @param file the file to open.
	 * 
	 * @return the command string array for the file.
	 */
	public static String[] getCommandLine(File file) {
		if (isWindows()) {
			return getWindowsExecutableForFile(file);
		} else {
	        // "-writer" ODT
			// "-calc" ODS
			// "-impress" ODP
			
	        // not on windows, OpenOffice is used on Linux
	    	String[] cmd = null;

	        // Resolved once, before the extension is checked, even when gedit ends up being used.
	        File so = getOpenOfficeBinFile();
	        
			String extension = FileUtils.getFileExtention(file);
			
			// startsWith lets "docx", "xlsx" and "pptx" match the "doc", "xls" and "ppt" branches;
			// the other extensions must match exactly.
			if (extension.startsWith("doc") || extension.equals("rtf") || extension.equals("odt")) {
				cmd = new String[] { so.getAbsolutePath(), "-nologo", "-writer", file.getAbsolutePath() };
				
			} else if (extension.startsWith("xls") || extension.equals("ods")) {
				cmd = new String[] { so.getAbsolutePath(), "-nologo", "-calc", file.getAbsolutePath() };
				
			} else if (extension.startsWith("ppt") || extension.equals("odp")) {
				cmd = new String[] { so.getAbsolutePath(), "-nologo", "-impress", file.getAbsolutePath() };
			} else if (extension.startsWith("txt") || 
					extension.startsWith("lst") ||
					extension.equals("wki")) {
				// gedit is resolved through PATH by the OS, not by an absolute path.
				cmd = new String[] { UNIX_TEXT_EDITOR, file.getAbsolutePath() };
			}

			// Null for any extension not listed above.
			return cmd;
		}
	}
	
	/**
	 * Return true if the operating system is Windows.
	 * 
	 * @return <code>true</code> id the operating system is Windows. 
	 * <code>false</code> for any other operating systems.
	 */
	public static boolean isWindows() {
		// Windows is detected only by the backslash name separator.
		return File.separatorChar == '\\';
	}
    
  /**
   * Builds the Windows command line which opens the specified file
   * in the application associated with its extension.
   * 
   * @param file the file to open.
   * 
   * @return the command string array for the file.
   */
  private static String[] getWindowsExecutableForFile(File file) {  
	    log.info("Looking up the executable for " + file.getName());
  	  
			// assoc expects the dot, e.g. ".docx".
			String ext = '.' + FileUtils.getFileExtention(file);
			
			// Looking for the file type from the OS.
			String fileType = getWindowsFileType(ext);
			if (fileType == null) {
				// Looks like there is no application associated to the extension.
				// We will try to open as text document.
				final String msg = "Unable to find the application associated with " + ext + " extension.\nWill open as text file.";
				log.warning(msg);
				
				// The modal dialog blocks this thread until the user dismisses it.
				JOptionPane.showMessageDialog(null, msg, "CBApplet", JOptionPane.WARNING_MESSAGE);
				
				fileType = getWindowsFileType(".txt");
			}
			
			List<String> command = getWindowsFileTypeApplication(fileType);
			if (command == null) {
				// Something wrong happened. We will try to open in notepad.
				String windowsSystemFolder = getWindowsSystemRoot();

				// Capacity 2 leaves room for notepad plus the file argument.
				command = new ArrayList<String>(2);
				command.add(windowsSystemFolder + File.separator
						+ "notepad.exe");
			}
			
			// Word and Excel get the /x option.
			if (String.valueOf(fileType).toLowerCase().indexOf("word") != -1) {
				// WORD 
				command.add("/x");
			} else if (String.valueOf(fileType).toLowerCase().indexOf("excel") != -1) {
				// EXCEL
				command.add("/x");
			}
			
			// The type was lowercased by getWindowsFileTypeByAssociation; "/x" goes before the
			// file, which is appended last.
			log.fine("command line before processing: <" + command + ">");
			
			boolean addFile = true;
			ListIterator<String> it = command.listIterator();
			while (it.hasNext()){
				String cmd = it.next();
				if (cmd.indexOf(SYSTEM_ROOT)!= -1){
					// a "%SystemRoot%..." parameter exists.
					// change first to a normal system root pathname.
					String systemRoot = getWindowsSystemRoot().replaceAll("\\\\", "\\\\\\\\"); // 4x escape for regexp
					
					// Backslashes in the replacement are doubled because replaceAll treats them as
					// escapes, e.g. C:\Windows must be given as C:\\Windows.
					cmd = cmd.replaceAll(SYSTEM_ROOT, systemRoot);
					
					log.fine("%SystemRoot% pattern replaced by <" + systemRoot + ">");
				}
				
				// dos scripts may need the commandline parameter
				if (cmd.indexOf('%') != -1) {
					//%1 exists! use it instead of adding new argument!
					// need to quote the path so its "\" and "$" are not read as escapes or group references.
					String fileName = Matcher.quoteReplacement(file.getAbsolutePath());

					// "%1" becomes the file path, then any other %0-%9 or %* with optional quotes
					// is removed, e.g. "%*" becomes "".
					cmd = cmd.replaceAll("%1",fileName);
					// also remove other possible references for parameters
					cmd = cmd.replaceAll("\"?%[0-9\\*]\"?", "");

					log.fine("%1 pattern replaced by <" + fileName + ">");

					// Any token still holding '%' suppresses the appended file argument, even if
					// it had no %1.
					addFile = false;
				}
				// Writes the rewritten token back in place through the list iterator.
				it.set(cmd);
			}
			
			if (addFile) {
				command.add(file.getAbsolutePath());
			}
			
			return command.toArray(new String[command.size()]);
	}
    
    /** 
     * Retrieve the windows system root folder. This locates the "windows" directory.
     * 
     * The function executes the DOS cmd.exe echo to get the %SystemRoot% variable.
     *  
     * @return the system root folder. The function assumes that it is 
     * "c:\windows" on error. 
     */ 
    private static String getWindowsSystemRoot() {
    	// The default is kept only if the command fails; if it prints nothing, readLine leaves s
    	// as null.
    	String s="c:\\windows";
    	BufferedReader stdInput=null;
    	
    	try {
	    	String execCmd[] = { "cmd", "/c", "echo","%SystemRoot%" };
	    	Process p = Runtime.getRuntime().exec(execCmd);
    	   	
	    	stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
	    	try {
	    		if ( (s= stdInput.readLine()) != null) {
	    			s=s.trim();
	    			log.fine("Found %SystemRoot% variable <"+s+">");
	    		}
	    	} finally {
	      		stdInput.close();
	      		// The process is destroyed after the first line has been read.
	      		p.destroy();
	    	}
    	} catch (Exception e) {
    	  log.log(Level.FINE, e.toString(), e);
      	  System.out.println(e);
      	}
    	
    	return s;
    }
    
    /**
	 * Retrieves the file type which associate with the specified file extension.
	 * 
	 * The function executes the DOS cmd.exe assoc to get the file extension.
	 * 
	 * @param ext a file extension (e.g ".docx")
	 * 
	 * @return the file type associated with the file extension, or
	 * <code>null</code> if didn't find any.
	 */
	private static String getWindowsFileType(String ext) {
		// Format is like:
		// assoc .sde=AutoCAD.sde.1

		if (ext != null) {
			// Trimmed before both the empty check and the metacharacter check.
			ext = ext.trim();
		}
		if (ext == null || ext.length() == 0) {
			return null;
		} else if (ext.matches(".*[&|<>^\"%()!].*")) {
			// The extension is passed to cmd.exe, so shell metacharacters are refused.
			log.fine("Refusing to look up the file type for <" + ext + "> extension.");
			return null;
		} else {
			try {
				log.fine("Looging up the file type for <" + ext
						+ "> extension.");

				String execCmd[] = { "cmd", "/c", "assoc", ext };
				Process p = Runtime.getRuntime().exec(
						execCmd);
				
				String type = getWindowsFileTypeByAssociation(
						new BufferedInputStream(p.getInputStream()));
				
				// Output is read to the end first; the exit code of assoc is not checked.
				p.destroy();
				
				return type;
			} catch (Throwable e) {
				log.log(Level.FINE, "Cannot file type", e);
				return null;
			}
		}
	}

	/**
	 * Retrieves the file type of the association.
	 * 
	 * The function is protected so the automatic test can access it.
	 * 
	 * @param input
	 *            the input stream which contains the association (e.g.
	 *            ".doc=ms_word.1")
	 * @return the file type of the association.
	 * 
	 * @throws IOException
	 *             if cannot read the stream.
	 */
	protected static String getWindowsFileTypeByAssociation(InputStream input)
			throws IOException {
		// Format is like:
		// assoc .sde=AutoCAD.sde.1

		StringBuilder fileType = new StringBuilder();

		try {
			boolean collecting = false;

			int b = 0;
			// Each byte is taken as one char, so no charset decoding is applied.
			while ((b = input.read()) != -1) {
				char c = (char) b;
				if (c == '\r' || c == '\n') {
					// Line end characters are skipped.
					continue;
				}

				// Everything after the first '=' is kept, later '=' included, e.g.
				// ".xls=Excel.Sheet.8" gives "excel.sheet.8".
				if (collecting) {
					fileType.append(c);
				} else if (c == '=') {
					// From this point we have to collect the characters.
					collecting = true;
				}
			}

			// Lowercased so callers can search for "word" or "excel" without regard to case.
			String type = fileType.toString().trim().toLowerCase();
			if (type.length() == 0) {
				log.fine("File type not found.");
				
				return null;
			} else {
				log.fine("Found file type <" + type + ">");
				
				return type;
			}
		} finally {
			input.close();
		}
	}
	
	/**
	 * Retrieves the command line by file type association.
	 * 
	 * The function is protected so the automatic test can access it.
	 * 
	 * @param stdOut
	 *            the input stream which contains the command (e.g.
	 *            "ms_word.1=&quot;c:\..\word.exe&quot; /o &quot;%1&quot;")
	 * 
	 * @return the command line.
	 * 
	 * @throws IOException
	 *             if cannot read the stream.
	 */
	protected static List<String> getWindowsCommandByFileType(InputStream stdOut)
			throws IOException {
		// Tokens are split on whitespace outside quotes; quote characters are dropped, e.g.
		// Excel.Sheet.8="h:\x\excel.exe" /e gives [h:\x\excel.exe, /e].
		try {
			StringBuilder word = new StringBuilder(100);
			boolean collecting = false;
			boolean inWord = false;

			List<String> cmd = new ArrayList<String>(4);

			int b = 0;
			while ((b = stdOut.read()) != -1) {
				char c = (char) b;

				if (c == '\r' || c == '\n') {
					// Line end characters are skipped.
					continue;
				}

				if (collecting) {
					// Single and double quotes toggle the same flag, so a ' inside "..." also ends
					// the quoted run.
					if (c == '\"' || c == '\'') {
						// The white space characters are ignored inside the
						// quotes.
						inWord = !inWord;
						continue;
					}

					if (Character.isWhitespace(c)) {
						// If we are in word the space is part of the word.
						if (inWord) {
							word.append(c);
						} else if (word.length() > 0) {
							// If we are out of the quotes we terminate the word
							// on every white space.
							cmd.add(word.toString());
							// Skip the rest of whitespace characters.
							word.delete(0, word.length());
						}
					} else {
						// A normal character, it is the part of the word.
						word.append(c);
					}
				} else if (c == '=') {
					// From this point we have to collect the characters.
					collecting = true;
				}
			}

			// Flush the last token, which has no trailing whitespace.
			if (word.length() > 0) {
				cmd.add(word.toString());
			}

			return cmd;
		} finally {
			stdOut.close();
		}
	}

	/**
	 * Retrieves the application using the file type.
	 * The function executes the DOS cmd.exe ftype to get the application path.
	 * 
	 * @param fileType the type of the file required the application.
	 * 
	 * @return the command line for the file type, or <code>null</code> if cannot
	 * determine the application.
	 */
	private static List<String> getWindowsFileTypeApplication(String fileType) {
		List<String> cmd = null;

		if (fileType == null || fileType.length() == 0) {
			return null;
		} else {
			try {
				log.fine("Searching for application associated with <"
						+ fileType + "> file type.");

				String execCmd[] = { "cmd", "/c", "ftype", fileType };
				Process p = Runtime.getRuntime().exec(
						execCmd);

				// Output is read to the end before waitFor, so ftype cannot block on a full pipe.
				cmd = getWindowsCommandByFileType(new BufferedInputStream(p
						.getInputStream()));
				
				final int exitValue = p.waitFor();
				// A nonzero exit discards the parsed output, and the method returns null.
				if (exitValue != 0) {
					// Cannot run the ftype
					throw new Exception("Cannot run the ftype.");
				}
			} catch (Throwable e) {
				log.log(Level.FINE, "Cannot find the application", e);
				return null;
			}

			log.fine("Found application <" + cmd + ">");
			
			return cmd;
		}
	}
	
	/**
	 * Retrieves the absolute path of the open office application.
	 * 
	 * The search complies the search algorithm of the operating system.
	 * If the OpenOffice application not found, it's default location
	 * returned.
	 * 
	 * @return the absolute path of the open office binary.
	 */
	private static File getOpenOfficeBinFile() {
		return getOpenOfficeBinFile(true);
	}

	/**
	 * Retrieves the absolute path of the open office application.
	 * 
	 * The search complies the search algorithm of the operating system.
	 * 
	 * @param useDefault <code>true</code> if the file should be the default or <code>null</code> if
	 * there is no OpenOffice.
	 * @return the absolute path of the open office binary.
	 */
	protected static File getOpenOfficeBinFile(boolean useDefault) {
		File soffice = null;

		try {
			final Map<String, String> env = System.getenv();
			if (env != null) {
				String envPath = env.get("PATH");
				if (envPath != null) {
					String[] p = envPath.split(File.pathSeparator);
					final int len = p.length;
					// The first PATH entry holding both soffice and a soffice.bin next to its
					// target wins.
					for (int i = 0; soffice == null && i < len; i++) {
						// Unix soffice is symbolic link to the soffice.bin,
						//   but on Windows it is the binary, so before conversion
						//   we have to check what's inside the file.
						File so = new File(p[i], SOFFICE_NAME);
						if (log.isLoggable(Level.FINER)) {
							log.finer("File: " + so.getAbsolutePath());
						}

						if (so.isFile()) {
							try {
								// Resolving the canonical file follows a symbolic link, so
								// soffice.bin is looked up beside the link's target.
								File canonicalSo = so.getCanonicalFile();
								// If the soffice.bin in the same location
								//   we are done with the file name.
								so = new File(canonicalSo.getParentFile(),
										SOFFICE_BIN_NAME);
								if (so.isFile()) {
									soffice = so;
								}
								
							} catch (IOException e) {
								// Ignored, because OS will complain on execution.
							} 
						}
					}
				}
			}
		} catch (Throwable e) {
			log.log(Level.FINE, e.toString(), e);
		}

		if ( soffice == null && useDefault)
		{
			// The fallback path, from the OPEN_OFFICE_BIN property or the built-in default, is not
			// checked for existence.
			soffice = new File(openOfficeBin);
		}
		return soffice;
	}

	/**
	 * Opens the files given as arguments.
	 * 
	 * @param args the list of files. 
	 * 
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception {
		// Files open one after another, because openFile waits for each application to exit.
		for (int i = 0; i < args.length; i++) {
			File file = new File(args[i]);
			SysUtils.openFile(file);
		}
	}
}
