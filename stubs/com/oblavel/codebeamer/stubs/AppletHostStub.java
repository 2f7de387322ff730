package com.oblavel.codebeamer.stubs;

import com.oblavel.codebeamer.applet.document.client.WysiwygController;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the browser's applet host, the page that embeds the document applet: it creates the
 * {@link WysiwygController}, gives it the page's parameters (<code>wikiPageId</code>,
 * <code>contextPath</code>) and a code base on the server, and runs it through
 * <code>init()</code>, <code>start()</code>, <code>stop()</code> and <code>destroy()</code>.
 * The applet needs a display (e.g. Xvfb).
 */
@SuppressWarnings("removal")
public class AppletHostStub implements AppletStub {

	private final URL codeBase;
	private final Map<String, String> parameters;
	private boolean active = false;

	/**
	 * @param codeBase the URL the applet was loaded from.
	 * @param parameters the applet's parameters in the page.
	 */
	public AppletHostStub(URL codeBase, Map<String, String> parameters) {
		this.codeBase = codeBase;
		this.parameters = parameters;
	}

	/**
	 * Runs the document applet as a page would, and returns when the applet has finished.
	 *
	 * @param codeBase the server's URL the applet was loaded from, e.g. http://127.0.0.1:8080/.
	 * @param contextPath the web application's context path, e.g. /cb.
	 * @param wikiPageId the id of the wiki page or document to edit.
	 */
	public static void run(URL codeBase, String contextPath, String wikiPageId) {
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("wikiPageId", wikiPageId);
		parameters.put("contextPath", contextPath);

		AppletHostStub host = new AppletHostStub(codeBase, parameters);
		WysiwygController applet = new WysiwygController();
		applet.setStub(host);

		applet.init();
		host.active = true;
		applet.start();
		host.active = false;
		applet.stop();
		applet.destroy();
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * The page is taken to lie beside the applet's code.
	 */
	public URL getDocumentBase() {
		return codeBase;
	}

	public URL getCodeBase() {
		return codeBase;
	}

	public String getParameter(String name) {
		return parameters.get(name);
	}

	/**
	 * The document applet uses no applet context, so there is none.
	 */
	public AppletContext getAppletContext() {
		return null;
	}

	/**
	 * The applet is not laid out in a page, so there is nothing to resize.
	 */
	public void appletResize(int width, int height) {
	}

	/**
	 * Runs the document applet once.
	 *
	 * @param args <code>&lt;codeBaseUrl&gt; &lt;contextPath&gt; &lt;wikiPageId&gt;</code>
	 */
	public static void main(String[] args) throws MalformedURLException {
		if (args.length != 3) {
			System.err.println("Usage: AppletHostStub <codeBaseUrl> <contextPath> <wikiPageId>");
			System.exit(2);
		}
		run(new URL(args[0]), args[1], args[2]);
		// Ends the AWT threads that the applet's windows started.
		System.exit(0);
	}
}
