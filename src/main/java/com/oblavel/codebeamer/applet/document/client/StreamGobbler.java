package com.oblavel.codebeamer.applet.document.client;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Helper class to capture output from a child process.
 * 
 * The class is designed, to <b>drain</b> all information from a reader to
 * avoid the hand up of the child process.
 *
 */
public class StreamGobbler implements Runnable {
	/**
	 * The logger instance.
	 */
	private static Logger log = Logger.getLogger(SysUtils.class.getName());

	/**
	 * The stream to drain.
	 */
	private InputStream is;
	
	/**
	 * The type name of the stream.
	 */
	private String type;
	
	/**
	 * Creates a new instance of the <code>StreamGobbler</code>.
	 * 
	 * @param stream the stream to drain.
	 */
	public StreamGobbler(InputStream stream) {
		// Draining to end of stream keeps the child process from blocking on a full output pipe.
		this.is = stream;
	}
	
	/**
	 * Creates a new instance of the <code>StreamGobbler</code>.
	 * 
	 * @param stream the stream to drain.
	 * @param streamType the type of the stream.
	 */
	public StreamGobbler(InputStream stream, String streamType) {
		this(stream);
		this.type = streamType;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		try {
			// Bytes are decoded with the platform default charset.
			BufferedReader br = new BufferedReader(new InputStreamReader(this.is));
			try {
				String line = null;
				while ((line = br.readLine()) != null) {
					// Each line is passed without its line terminator.
					onLineAvailable(line);
				}
			} finally {
				// The stream is closed once end of stream is reached or reading fails.
				br.close();
			}
		} catch (IOException ioe) {
			// A read error is only logged; the thread then ends.
			log.log(Level.SEVERE, ioe.toString(), ioe);
		}
	}
	
	/**
	 * Data callback.
	 * 
	 * Derived classes can override it to process the data from the stream.
	 * 
	 * The parameter contains one lines without the end sequence.
	 * 
	 * @param line the line from the stream.
	 */
	protected void onLineAvailable(String line) {
		if (log.isLoggable(Level.FINEST)) {
			// type is null when built with the one-argument constructor, so lines are prefixed
			// "null>".
			log.finest(type + ">" + line);
		}
	}	
}
