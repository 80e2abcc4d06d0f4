package nl.minevo.tagclouder.impl;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/** Finds components in a window's tree and answers the dialogs that the program opens. */
final class Ui {

	private Ui() {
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

	/** The check box, button or label that follows the label text in a form or titled group. */
	static <T extends Component> T field(Container root, String label, Class<T> type) {
		List<Component> all = findAll(root, Component.class);
		for (int i = 0; i < all.size(); i++) {
			Component c = all.get(i);
			String text = c instanceof JLabel ? ((JLabel) c).getText() : c instanceof AbstractButton ? ((AbstractButton) c).getText() : null;
			if (!(label + ":").equals(text) && !label.equals(text))
				continue;
			if (type.isInstance(c) && !(c instanceof JLabel))
				return type.cast(c);
			for (int j = i + 1; j < all.size(); j++)
				if (type.isInstance(all.get(j)))
					return type.cast(all.get(j));
		}
		throw new AssertionError("no field " + label);
	}

	static <T extends Component> T field(Container root, String group, String label, Class<T> type) {
		for (Container c : findAll(root, Container.class))
			if (c instanceof javax.swing.JComponent && ((javax.swing.JComponent) c).getBorder() instanceof javax.swing.border.TitledBorder
					&& group.equals(((javax.swing.border.TitledBorder) ((javax.swing.JComponent) c).getBorder()).getTitle()))
				return field(c, label, type);
		throw new AssertionError("no group " + group);
	}

	/**
	 * Runs the answer on the event thread as soon as a modal dialog shows, and returns the text of
	 * its message (the dialog title for other dialogs) through the returned list.
	 */
	static List<String> whenDialog(Consumer<JDialog> answer) {
		List<String> seen = new ArrayList<>();
		Timer timer = new Timer(50, null);
		timer.addActionListener(e -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					timer.stop();
					JDialog dialog = (JDialog) w;
					List<JOptionPane> panes = findAll(dialog.getContentPane(), JOptionPane.class);
					seen.add(panes.isEmpty() ? dialog.getTitle() : String.valueOf(panes.get(0).getMessage()));
					answer.accept(dialog);
					return;
				}
			}
		});
		timer.start();
		return seen;
	}

	/** Presses the option pane button with the given text, such as "OK" or "Yes". */
	static void press(JDialog dialog, String text) {
		for (AbstractButton b : findAll(dialog, AbstractButton.class))
			if (text.equals(b.getText())) {
				b.doClick();
				return;
			}
		throw new AssertionError("no button " + text);
	}

	static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}
}
