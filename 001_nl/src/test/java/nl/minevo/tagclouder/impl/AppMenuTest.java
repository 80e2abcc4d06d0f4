/*
 * Tests the About and Quit handlers the way the menu adapter calls them: each is looked up by name
 * on the app and invoked with no arguments on the Swing event thread. Each test first runs the app
 * on that thread so its window exists before a handler is called. About must open the license
 * dialog, and quit must return true only when its confirm dialog is answered Yes.
 */
package nl.minevo.tagclouder.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.lang.reflect.Method;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import nl.minevo.tagclouder.TagClouderApp;

/** Calls about and quit as OsxAdapter's handlers do: looked up by name and invoked on the app. */
class AppMenuTest {

	private final TagClouderApp app = new TagClouderApp();

	private Object handle(String name) throws Exception {
		// Passing null as the parameter types selects the method that takes no arguments, as the
		// adapter's handlers do.
		Method handler = TagClouderApp.class.getDeclaredMethod(name, (Class[]) null);
		Object[] result = new Object[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				result[0] = handler.invoke(app);
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		});
		return result[0];
	}

	@Test
	void aboutShowsTheLicense() throws Exception {
		// Running the app builds its window before the handler needs it.
		SwingUtilities.invokeAndWait(app);
		handle("about");
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing()) {
				assertEquals("About TagClouder", ((JDialog) w).getTitle());
				assertTrue(Ui.find(w, JLabel.class).getText().contains("Example Studio, Example City"));
				w.dispose();
				return;
			}
		throw new AssertionError("no About dialog");
	}

	@Test
	void quitIsTrueOnlyForYes() throws Exception {
		SwingUtilities.invokeAndWait(app);
		// The first Quit dialog is answered Yes and the second No, so the two calls below must
		// return TRUE and then FALSE, in that order.
		List<String> titles = Ui.answer(d -> Ui.press(d, "Yes"), d -> Ui.press(d, "No"));
		assertEquals(Boolean.TRUE, handle("quit"));
		assertEquals(Boolean.FALSE, handle("quit"));
		assertEquals(List.of("Quit?", "Quit?"), titles);
	}
}
