package com.oblavel.codebeamer.applet.document.client;

import com.oblavel.codebeamer.applet.document.Document;
import com.oblavel.codebeamer.applet.document.RTFDocument;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.text.NumberFormat;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import netscape.javascript.JSObject;

/**
 * The class opens the RTF-files in MS Word or other WYSIWYG editors.
 *
 *
 */
public class WysiwygController extends AbstractBrowserController {

	private static Logger logger = Logger.getLogger(WysiwygController.class
			.getName());
	/**
	 * Renewal period in milliseconds: 60000 ms is one minute.
	 */
	private final int SOFT_LOCK_RENEWAL_PERIOD = 60000;

	private boolean initialized = false;
	private String contextPath = "";

	/**
	 * Initialize the AppletController.
	 * <p>
	 * Called after load to perform initialization.
	 */
	@Override
	public void init() {
		super.init();

		logger.info("Initializing " + Utils.getVersion());

		try {
			// Test the security settings
			testSecurity();
			// This is set only if the security test did not throw. start() skips processing while
			// it is false.
			initialized = true;
		}
		catch (final Throwable ex) {
			// Any Throwable lands here, including a SecurityException from the directory listing.
			// The page is then told that nothing was modified.
			showError("Cannot access file-system","Security Access Error");
			callFinishJS(false);
		}
	}

	/**
	 * Start the AppletController.
	 * <p>
	 * Processes the document if the initialization succeeded.
	 */
	@Override
	public void start() {

		super.start();

		logger.finer("Starting");

		try {
			if( initialized ) {
				process();
			}
		} catch (final Throwable ex) {
			logger.log(Level.SEVERE, ex.toString(), ex);

			StringWriter writer = new StringWriter();
			ex.printStackTrace(new PrintWriter(writer));

			String msg = ex.toString() + ";" + writer.toString();
			// The message is cut to 256 characters plus "..." so the error dialog stays short.
			if(msg.length() > 256) {
				msg = msg.substring(0, 256) + "...";
			}

			showError(msg, ex.getClass().getName());

			callFinishJS(false);
		}
	}

	/**
	 * Call the javascript function to reflect the fact that the operation has
	 * finished.
	 *
	 * @param modified indicates whether the content has changed
	 */
	private void callFinishJS(boolean modified) {
		// The boolean is autoboxed so it can be passed as a JavaScript call argument.
		Object[] args = {modified};

		JSObject wysiwygController = getJSObject("wysiwygController");
		// Without the page object, the page is not refreshed; the failure is only logged.
		if (wysiwygController == null) {
			logger.log(Level.SEVERE, "Can not find javascript object 'wysiwygController'");
			return;
		}

		wysiwygController.call("refreshPage", args);
	}

	/**
	 * Tests whether the security settings enable the reading and writing RTFs.
	 */
	protected void testSecurity() {
		File currentDir = new File(".");
		// Listing the current directory makes the platform throw a SecurityException when the
		// applet has no file-system access. The listing itself is discarded.
		currentDir.list();
	}


	/**
	 * Process the document.
	 *
	 * @throws IOException in case of I/O problem
	 * @throws InterruptedException in case of synchronization problem
	 */
	protected void process() throws IOException, InterruptedException {
		progressWindow.showWindow("Loading...");

		// A missing or non-numeric wikiPageId throws NumberFormatException, which start() catches
		// and reports.
		Integer wikiPageId = Integer.valueOf(super.getParameter("wikiPageId"));
		contextPath = super.getParameter("contextPath");

		final String serviceUrl = prepareURL();

		final HttpService service = new HttpService(serviceUrl, null, null, wikiPageId);
		Document document = service.loadDocument();
		RTFDocument rtfDocument = new RTFDocument(document);

		File localFile = createTempFile(rtfDocument);

		progressWindow.hideWindow();
		try {
			// Lock renewal runs only for the span of the SysUtils.openFile call, and the timer is
			// cancelled right after it, also when the call fails.
			Timer softLockingTimer = setUpSoftLockingTimer(service, rtfDocument);
			try {
				SysUtils.openFile(localFile);
			} finally {
				softLockingTimer.cancel();
			}

			boolean modified = rtfDocument.isModified();
			if(modified) {
				progressWindow.showWindow("Uploading...");
				// Saving a modified document and releasing an unmodified one are the two exits.
				// Passing false releases the soft lock.
				service.saveDocument(rtfDocument, true);
			}
			else {
				service.setSoftLock(rtfDocument, false);
			}

			callFinishJS(modified);
		}
		finally {
			progressWindow.hideWindow();

			logger.fine("Removing temp files");
			// Windows refuses to delete a read-only file.
			localFile.setWritable(true);
			localFile.delete();
			// This removes the temporary directory, which succeeds only if it is empty by then.
			localFile.getParentFile().delete();
		}
	}

	/**
	 *	Setup a timer which renews the soft lock from time to time
	 *
	 */
	private Timer setUpSoftLockingTimer(final HttpService service,final Document document) {
		TimerTask softLockTask = new TimerTask() {
			@Override
			public void run() {
				service.setSoftLock(document, true);
			}
		};

		Timer timer = new Timer();
		// The first renewal comes one period after start, then one every period.
		timer.schedule(softLockTask, SOFT_LOCK_RENEWAL_PERIOD, SOFT_LOCK_RENEWAL_PERIOD);

		return timer;
	}

	private String prepareURL() {
		final URL url = super.getCodeBase();

		final String serviceUrl = url.getProtocol() + "://" + url.getHost() +':'+url.getPort() + contextPath + "/remote-api";
		logger.info("serviceUrl <"+serviceUrl+">");
		return serviceUrl;
	}


	/**
	 * Creates a temporary file based on the RTF document and copies it data into the temporary file.
	 *
	 * @param document - the document which is stored in the temporary file
	 * @return the File handle to the temporary file.
	 * @throws IOException - is thrown in case of I/O problem
	 */
	private File createTempFile(Document document) throws IOException {
		logger.finest("Creating temporary file...");

		final File tmpFile = FileUtils.createTempFile(document.getName() + ".rtf");
		logger.fine("Created temporary file " + tmpFile.getAbsolutePath());

		FileUtils.copyFile(tmpFile, document.getContents());
		logger.info("Copied " + NumberFormat.getInstance().format(tmpFile.length()) + " bytes into " + tmpFile.getAbsolutePath());

		if (!document.getArtifact().isWritable()) {
			logger.fine("Document (id: " + document.getId() + ") is read-only.");
			// The local copy is made read-only when the artifact is not writable on the server.
			tmpFile.setReadOnly();
		}

		document.setTmpFile(tmpFile);

		return tmpFile;
	}
}
