package com.oblavel.codebeamer.applet.document.client;

import com.oblavel.codebeamer.stubs.AppletHostStub;
import com.oblavel.codebeamer.stubs.RemoteApiServerStub;

import java.awt.Window;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import junit.framework.TestCase;

/**
 * Runs the document applet through the applet host stand-in against the remote API stand-in, with
 * the editor stand-in of src/test/scripts, which appends the text of $EDITOR_STUB_DIR/edit (if
 * present) to the file it opens. Needs a display (Xvfb).
 */
public class WysiwygControllerTests extends TestCase {

	private RemoteApiServerStub server;
	private File dir;
	private File edit;
	/** The text of the first error dialog the applet showed, if any; the dialog is closed. */
	private volatile String error;
	private Thread dialogCloser;

	@Override
	protected void setUp() throws Exception {
		edit = new File(System.getenv("EDITOR_STUB_DIR"), "edit");
		edit.getParentFile().mkdirs();
		edit.delete();
		dir = Files.createTempDirectory("served").toFile();
		server = new RemoteApiServerStub(0);

		// An error dialog is modal: close it, so that a failing applet fails the test rather than hang it.
		dialogCloser = new Thread() {
			@Override
			public void run() {
				while (!isInterrupted()) {
					for (Window window : Window.getWindows()) {
						if (window instanceof JDialog && window.isShowing()) {
							JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
							error = ((JDialog) window).getTitle() + ": " + pane.getMessage();
							window.dispose();
						}
					}
					try {
						Thread.sleep(100);
					} catch (InterruptedException ex) {
						return;
					}
				}
			}
		};
		dialogCloser.setDaemon(true);
		dialogCloser.start();
	}

	@Override
	protected void tearDown() throws Exception {
		dialogCloser.interrupt();
		server.stop();
		edit.delete();
		for (File file : dir.listFiles()) {
			file.delete();
		}
		dir.delete();
	}

	private File serve(String name, String text) throws Exception {
		File file = new File(dir, name);
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		return file;
	}

	private void runApplet(int id) throws Exception {
		AppletHostStub.run(new URL("http://127.0.0.1:" + server.getPort() + "/"), "/cb", String.valueOf(id));
		assertNull(error, error);
	}

	private String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	/**
	 * An edited wiki page and an edited plain document are uploaded as new revisions, and their
	 * locks released.
	 */
	public void testEditedDocumentsAreUploaded() throws Exception {
		Files.write(edit.toPath(), "edited\n".getBytes("UTF-8"));
		File page = serve("Home", "{\\rtf1 home}\n");
		File document = serve("plan.txt", "plan\n");
		int pageId = server.addDocument(page, true);
		int documentId = server.addDocument(document, false);
		server.start();

		runApplet(pageId);
		runApplet(documentId);

		assertEquals("{\\rtf1 home}\nedited\n", read(page));
		assertEquals("plan\nedited\n", read(document));
		assertEquals("2", server.getRevision(pageId));
		assertEquals("2", server.getRevision(documentId));
		assertEquals(Arrays.asList("lock " + pageId, "unlock " + pageId, "lock " + documentId, "unlock " + documentId),
				server.getLockEvents());
	}

	/**
	 * A document the editor leaves untouched is not uploaded; its lock is only released.
	 */
	public void testUntouchedDocumentIsOnlyUnlocked() throws Exception {
		File document = serve("plan.txt", "plan\n");
		int documentId = server.addDocument(document, false);
		server.start();

		runApplet(documentId);

		assertEquals("plan\n", read(document));
		assertEquals("1", server.getRevision(documentId));
		assertEquals(Arrays.asList("lock " + documentId, "unlock " + documentId), server.getLockEvents());
	}

	/**
	 * When waiting for the editor fails, the lock is no longer renewed.
	 */
	public void testLockRenewalEndsWhenEditorFails() throws Exception {
		File document = serve("plan.txt", "plan\n");
		final int documentId = server.addDocument(document, false);
		server.start();
		final URL codeBase = new URL("http://127.0.0.1:" + server.getPort() + "/");
		Thread applet = new Thread() {
			@Override
			public void run() {
				AppletHostStub.run(codeBase, "/cb", String.valueOf(documentId));
			}
		};
		applet.start();
		// Once the editor runs, interrupting the applet makes its wait for the editor fail.
		while (ProcessHandle.current().children().count() == 0) {
			Thread.sleep(10);
		}
		applet.interrupt();
		applet.join();

		assertNotNull(error);
		assertTrue(error, error.startsWith(InterruptedException.class.getName()));
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().startsWith("Timer-")) {
				thread.join(1000);
				assertFalse("the lock renewal timer still runs", thread.isAlive());
			}
		}
	}
}
