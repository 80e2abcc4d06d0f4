package nl.minevo.tagclouder.impl;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

/** The main window as the program builds it, and ways to reach into it and answer its dialogs. */
final class Ui {

	private Ui() {
	}

	/** The main panel of a laid-out main window that is not shown, so only the test paints it. */
	static CloudPanel window() {
		MainFrame frame = new MainFrame();
		frame.pack();
		return find(frame, CloudPanel.class);
	}

	/** The label beside the toolbar that shows the zoom. */
	static JLabel zoomLabel(CloudPanel panel) {
		return find(find(panel, JToolBar.class).getParent(), JLabel.class);
	}

	static boolean isPdf(File file) throws IOException {
		return Files.readString(file.toPath(), StandardCharsets.ISO_8859_1).startsWith("%PDF");
	}

	static BufferedImage paint(CloudView view) {
		BufferedImage image = new BufferedImage(view.getWidth(), view.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		view.paint(g);
		g.dispose();
		return image;
	}

	static <T> List<T> findAll(Container root, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component child : root.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				found.addAll(findAll((Container) child, type));
		}
		return found;
	}

	static <T> T find(Container root, Class<T> type) {
		return findAll(root, type).get(0);
	}

	/**
	 * The check box with the text in the titled group, or the field of the form row with that
	 * label: FormBuilder puts a form's labels first and its fields after them, row by row.
	 */
	static <T extends Component> T field(Container root, String group, String text, Class<T> type) {
		for (JComponent box : findAll(root, JComponent.class)) {
			if (!(box.getBorder() instanceof TitledBorder) || !group.equals(((TitledBorder) box.getBorder()).getTitle()))
				continue;
			Component[] children = box.getComponents();
			for (int i = 0; i < children.length; i++) {
				if (children[i] instanceof AbstractButton && text.equals(((AbstractButton) children[i]).getText()))
					return type.cast(children[i]);
				if (children[i] instanceof JLabel && (text + ":").equals(((JLabel) children[i]).getText()))
					return type.cast(children[i + children.length / 2]);
			}
		}
		throw new AssertionError("no " + text + " in " + group);
	}

	/**
	 * Answers the modal dialogs that show from now on, each new one with the next answer, on the
	 * event thread. The returned list gets each dialog's title. What opens the dialogs must run on
	 * the event thread too, as the program's own clicks do: a dialog shown from another thread
	 * enters its modal loop through an event of its own, and an answer that runs before that event
	 * opens a dialog whose loop then lies under the first one's, so neither can close.
	 */
	@SafeVarargs
	static List<String> answer(Consumer<JDialog>... answers) {
		List<String> titles = new ArrayList<>();
		Set<Window> answered = new HashSet<>();
		// A java.util.Timer, since a Swing timer does not fire again while an answer waits on a
		// dialog that the answer opened.
		Timer timer = new Timer(true);
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				SwingUtilities.invokeLater(() -> {
					for (Window w : Window.getWindows()) {
						if (w instanceof JDialog && w.isShowing() && titles.size() < answers.length && answered.add(w)) {
							titles.add(((JDialog) w).getTitle());
							if (titles.size() == answers.length)
								timer.cancel();
							answers[titles.size() - 1].accept((JDialog) w);
							return;
						}
					}
				});
			}
		}, 50, 50);
		return titles;
	}

	/** Presses the button with the text, such as "OK" or "Yes". */
	static void press(Container dialog, String text) {
		for (AbstractButton b : findAll(dialog, AbstractButton.class))
			if (text.equals(b.getText())) {
				b.doClick();
				return;
			}
		throw new AssertionError("no button " + text);
	}
}
