package com.oblavel.codebeamer.applet.document.client;

import java.applet.Applet;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import netscape.javascript.JSObject;

/**
 * The base of the applets that a page starts: a progress window, an error dialog, and the page's
 * JavaScript objects.
 */
@SuppressWarnings({ "serial", "removal" })
public abstract class AbstractBrowserController extends Applet {

	private static Logger logger = Logger.getLogger(AbstractBrowserController.class.getName());

	/**
	 * The progress window, created by {@link #init()}.
	 */
	protected ProgressWindow progressWindow;

	/**
	 * Creates the progress window.
	 */
	@Override
	public void init() {
		super.init();
		progressWindow = new ProgressWindow();
	}

	/**
	 * Releases the progress window.
	 */
	@Override
	public void destroy() {
		if (progressWindow != null) {
			progressWindow.dispose();
			progressWindow = null;
		}
		super.destroy();
	}

	/**
	 * Shows an error dialog and waits until the user closes it.
	 *
	 * @param msg the message.
	 * @param title the title of the dialog.
	 */
	protected void showError(String msg, String title) {
		JOptionPane.showMessageDialog(this, msg, title, JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Returns a JavaScript object of the page that holds the applet.
	 *
	 * @param name the name of the object in the page's window.
	 * @return the object, or <code>null</code> if the page has no such object or no browser
	 * provides the page.
	 */
	protected JSObject getJSObject(String name) {
		JSObject window;
		try {
			// JSObject.getWindow(Applet) exists only where a browser's Java plug-in supplies
			// JSObject; the JDK's own JSObject has no such method.
			Method getWindow = JSObject.class.getMethod("getWindow", Applet.class);
			window = (JSObject) getWindow.invoke(null, this);
		} catch (Exception ex) {
			logger.log(Level.FINE, "No browser provides the page: " + ex, ex);
			return null;
		}

		Object member = window == null ? null : window.getMember(name);
		return member instanceof JSObject ? (JSObject) member : null;
	}
}
