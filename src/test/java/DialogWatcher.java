/*
 * Runs one daemon thread, started when the class creates INSTANCE. Every 100 ms it scans all
 * windows for a showing JDialog that contains a JOptionPane, records the pane's message text and
 * disposes the dialog on the event thread. Tests note the size of the shared messages list before
 * acting, so they read only the entries their own actions add.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Answers the program's message boxes as a user would: records each message and closes the box. */
class DialogWatcher extends Thread {
	static final DialogWatcher INSTANCE = new DialogWatcher();
	final List<String> messages = new CopyOnWriteArrayList<String>();

	private DialogWatcher() {
		setDaemon(true);
		start();
	}

	public void run() {
		while (true) {
			for (Window window : Window.getWindows()) {
				JOptionPane pane = window instanceof JDialog && window.isShowing() ? find(window) : null;
				if (pane != null) {
					messages.add(String.valueOf(pane.getMessage()));
					SwingUtilities.invokeLater(window::dispose);
				}
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/**
	 * Searches the component tree depth-first and returns the first JOptionPane it finds, or null
	 * if there is none.
	 */
	private static JOptionPane find(Component component) {
		if (component instanceof JOptionPane)
			return (JOptionPane) component;
		if (component instanceof Container)
			for (Component child : ((Container) component).getComponents()) {
				JOptionPane pane = find(child);
				if (pane != null)
					return pane;
			}
		return null;
	}
}
