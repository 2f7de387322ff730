package com.oblavel.codebeamer.applet.document.client;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.security.AccessControlException;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

/**
 * The progress window shows an animated progress bar.
 *
 */
public class ProgressWindow extends JWindow {
	private static final long serialVersionUID = 1L;

	private JPanel panel;
	private JLabel label;
	private JProgressBar bar;
	
	private volatile boolean active = false;
	
	public ProgressWindow() {
		super();
		
		this.label = new JLabel("");
		
		// Create normal progress bar.
		final int MIN_PROGRESS_VALUE = 0;
        // One step every 10 ms over 50 steps gives a full sweep in about half a second before the
        // bar wraps to 0.
        final int MAX_PROGRESS_VALUE = 50;
		this.bar = new JProgressBar(MIN_PROGRESS_VALUE, MAX_PROGRESS_VALUE);
        
        // Add progress bar to the content pane.
		this.panel = new JPanel(new BorderLayout());
		this.panel.add(this.label, BorderLayout.NORTH);
		this.panel.add(this.bar, BorderLayout.SOUTH);

		final int PANEL_WIDTH = 200;
		final int PANEL_HEIGTH = 40;
		this.panel.setPreferredSize(new Dimension(PANEL_WIDTH, PANEL_HEIGTH));
        
        getContentPane().add(this.panel, BorderLayout.CENTER);
        
        // Center the window
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension size = getPreferredSize();
        // Position comes from the preferred size before pack(), with the window's top-left offset
        // by half that size.
        setLocation(screenSize.width / 2 - (size.width / 2), screenSize.height / 2 - (size.height / 2));
        
        pack();
        
        try {
        	// Inside an applet sandbox this throws AccessControlException; the window then just
        	// isn't kept on top.
        	super.setAlwaysOnTop(true);
        } catch (AccessControlException ex) {
            // Running in Applet, so it's not possible set the always on top.
        }
	}
	
    /**
     * Shows the window with the specified title.<br/>
     * The window can be closed by the hideWindow() function.
     *
     * @param title the title of the window.
     */
    public void showWindow(String title) {
    	this.label.setText(title);
    	this.bar.setValue(0);
    	
        // Display it.
        setVisible(true);
        
        // Only one animation thread is started while the flag is set; repeated calls just reset
        // the bar.
        if (!this.active) {
        	// The flag is raised before the thread starts, and hideWindow clears it to end the loop.
        	this.active = true;
        	Thread updateThread = new Thread() {
        		@Override
        		public void run() {
        			while (ProgressWindow.this.active) {
        				try {
                            // This background thread hands each step of the bar to the event
                            // dispatch thread.
                            SwingUtilities.invokeLater(new Runnable() {
                                public void run() {
                                    ProgressWindow.this.bar.setValue(ProgressWindow.this.bar.getValue() + 1);
                                    // Wrap to 0 at the maximum so the bar loops instead of stopping full.
                                    if (ProgressWindow.this.bar.getValue() == ProgressWindow.this.bar.getMaximum()) {
                                        ProgressWindow.this.bar.setValue(0);  
                                    }
                                }
                            });

                            final int SLEEP_PERIOD = 10;
                            Thread.sleep(SLEEP_PERIOD);
                        } catch (InterruptedException e) {
                            // Do nothing.
                        }	
        			}
        		}
        	};
        	
        	updateThread.start();
        }
    }
    
    /**
     * Closes the message box.
     */
    public void hideWindow() {
        // Hides the window.
        this.setVisible(false);
        // The animation loop sees this on its next pass, within about one 10 ms sleep, and the
        // thread exits.
        this.active = false;
    }
}
