package nl.minevo.tagclouder;

import java.awt.BorderLayout;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import nl.minevo.tagclouder.impl.MainFrame;
import nl.minevo.tagclouder.impl.OsxAdapter;

public class TagClouderApp implements Runnable {
	/**
	 * Computed once at class load; only when it is true are the application-menu quit and about
	 * handlers registered.
	 */
	static private final boolean macOs = System.getProperty("os.name").toLowerCase().startsWith("mac os x");

	private MainFrame window;

	public static void main(String[] args) {
		// Set before invokeLater, so it is in place before any window is created.
		System.setProperty("com.apple.mrj.application.apple.menu.about.name", "TagClouder");
		// The whole user interface is built on the event dispatch thread, in run().
		SwingUtilities.invokeLater(new TagClouderApp());
	}

	@Override
	public void run() {
		window = new MainFrame();
		window.pack();
		window.setVisible(true);
		// Closing the main window ends the process.
		window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		registerForMacOSXEvents();
	}

	// Registers the quit and about handlers with the Mac OS X application menu
	public void registerForMacOSXEvents() {
		if (macOs) {
			try {
				// The handlers are looked up by method name through reflection, so renaming quit
				// or about makes registration fail at run time.
				OsxAdapter.setQuitHandler(this, getClass().getDeclaredMethod("quit", (Class[]) null));
				OsxAdapter.setAboutHandler(this, getClass().getDeclaredMethod("about", (Class[]) null));
			} catch (Exception e) {
				System.err.println("Error while loading the OSXAdapter:");
				e.printStackTrace();
			}
		}

	}

	// Info dialog showing the license; called by the OSXAdapter when
	// "About TagClouder" is selected from the application menu
	public void about() {
		// First, we instantiate a standard Java 'About this application' dialog
		// window
		JDialog aboutDialog = new JDialog(window, "About TagClouder");
		aboutDialog.getContentPane().setLayout(new BorderLayout());
		JLabel aboutLabel = new JLabel(loadLicense());
		aboutLabel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		aboutDialog.getContentPane().add(aboutLabel, BorderLayout.CENTER);
		aboutDialog.setSize(400, 400);
		aboutDialog.setResizable(false);
		// The dialog opens 50 pixels right of and below the main window, so run() must have
		// created window first.
		aboutDialog.setLocation(window.getLocation().x + 50, window.getLocation().y + 50);
		aboutDialog.setVisible(true);
	}

	/**
	 * Reads license.html from this class's package and joins its lines with no separator between
	 * them.
	 */
	private static String loadLicense() {
		// this is where we read in the license
		InputStream resource = TagClouderApp.class.getResourceAsStream("license.html");

		String line = null;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(resource))) {
			StringBuilder result = new StringBuilder();
			while ((line = reader.readLine()) != null) {
				result.append(line);
			}
			return result.toString();
		} catch (IOException e) {
			return "Problem retrieving the license";
		}
	}

	// Quit handler for the OSXAdapter; asks the user to confirm quitting
	public boolean quit() {
		// Returns true only when the user picks Yes; No or closing the dialog gives false.
		if (JOptionPane.showConfirmDialog(window, "Are you sure you want to quit?", "Quit?",
				JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
			return true;
		}
		return false;
	}
}
