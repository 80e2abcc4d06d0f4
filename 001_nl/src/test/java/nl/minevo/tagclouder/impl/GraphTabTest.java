/*
 * Drives the settings controls of the main window through Ui and checks what they do to the
 * painted cloud: the antialiasing hints, the link colour, stroke width, end cap and dashes, and
 * the styles of item labels and value lines. Each test gets a fresh unshown window, finds its
 * controls by group title and label, and reads results from the model, the painted pixels or the
 * static styles in DefaultSettings. Those statics outlive the window, which is why toggles are
 * clicked back before a test ends.
 */
package nl.minevo.tagclouder.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class GraphTabTest {

	/**
	 * JUnit builds a new instance for each test method, so each test works on its own window.
	 */
	private final CloudPanel panel = Ui.window();

	/** Each test clicks the boxes it needs and clicks them back at its end. */
	private void click(String group, String box) {
		Ui.field(panel, group, box, JCheckBox.class).doClick();
	}

	/**
	 * Looks for an exact RGB match in every pixel. Blended antialiased edges would never match,
	 * which is why colour tests switch antialiasing off first.
	 */
	private boolean drawn(Color colour) {
		BufferedImage image = Ui.paint(panel.view);
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				if (image.getRGB(x, y) == colour.getRGB())
					return true;
		return false;
	}

	/**
	 * Tests that use this depend on the window's cloud having at least one visible link.
	 */
	private Association link() {
		for (Association link : (List<Association>) panel.cloud.associations)
			if (link.visible)
				return link;
		throw new AssertionError();
	}

	/**
	 * Painting first lays the tag out in the current style, so its size is up to date when read.
	 */
	private ItemView tag() {
		Ui.paint(panel.view);
		return link().first;
	}

	@Test
	void antialiasingBoxesSetTheRenderingHints() {
		// Both boxes start ticked: the first clicks turn the hints off, as asserted below, and the
		// second clicks turn them back on.
		click("Overall", "Text antialiasing");
		click("Overall", "Graph antialiasing");
		Graphics2D g = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).createGraphics();
		panel.view.paint(g);
		assertEquals(RenderingHints.VALUE_TEXT_ANTIALIAS_OFF, g.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING));
		assertEquals(RenderingHints.VALUE_ANTIALIAS_OFF, g.getRenderingHint(RenderingHints.KEY_ANTIALIASING));
		click("Overall", "Text antialiasing");
		click("Overall", "Graph antialiasing");
		panel.view.paint(g);
		assertEquals(RenderingHints.VALUE_TEXT_ANTIALIAS_ON, g.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING));
		assertEquals(RenderingHints.VALUE_ANTIALIAS_ON, g.getRenderingHint(RenderingHints.KEY_ANTIALIASING));
	}

	@Test
	void theLinksGroupSetsColourStrokeEdgeAndDashes() throws Exception {
		// With graph antialiasing off, the link is drawn in the exact chosen blue, so drawn() can
		// find it.
		click("Overall", "Graph antialiasing");
		Color blue = new Color(0, 0, 250);
		ColorSwatch first = Ui.find(Ui.field(panel, "Links", "Colors", JPanel.class), ColorSwatch.class);
		// The answer is registered before the click so that the timer finds the chooser dialog
		// once the click opens it.
		List<String> titles = Ui.answer(d -> {
			Ui.find(d, JColorChooser.class).setColor(blue);
			Ui.press(d, "OK");
		});
		// The click is dispatched on the event thread, as Ui.answer requires, and invokeAndWait
		// returns once the modal chooser has closed.
		SwingUtilities.invokeAndWait(() -> first.dispatchEvent(new MouseEvent(first, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
		assertEquals(List.of("Choose a color for Links circuit #0"), titles);
		assertTrue(drawn(blue));

		JSpinner min = Ui.field(panel, "Links", "Min Stroke", JSpinner.class);
		JSpinner max = Ui.field(panel, "Links", "Max Stroke", JSpinner.class);
		// Setting min to 4 above a max of 3 pulls max up to 4, and the link is then drawn 4 wide.
		max.setValue(3.0);
		min.setValue(4.0);
		assertEquals(4.0, max.getValue());
		assertEquals(4f, link().stroke.getLineWidth());

		Ui.field(panel, "Links", "Rounded Edge", JCheckBox.class).doClick();
		assertEquals(BasicStroke.CAP_ROUND, link().stroke.getEndCap());

		// The dash size spinner stays disabled until Dashed Line is ticked.
		JSpinner dashSize = Ui.field(panel, "Links", "Dash Size", JSpinner.class);
		assertFalse(dashSize.isEnabled());
		Ui.field(panel, "Links", "Dashed Line", JCheckBox.class).doClick();
		assertTrue(dashSize.isEnabled());
		dashSize.setValue(5.0);
		// A dash size of 5 gives 5 drawn and 10 blank.
		assertArrayEquals(new float[] { 5, 10 }, link().stroke.getDashArray());
		// Sets the first circuit colour directly through the swatch listener, without a dialog.
		first.listener.colorChanged(Color.lightGray);
		click("Overall", "Graph antialiasing");
	}

	@Test
	void theItemsStyleChangesHowTagsAreDrawn() {
		// Text antialiasing off makes text pixels exact, which the green check below needs.
		click("Overall", "Text antialiasing");
		ItemView tag = tag();
		double width = tag.size.floatX;
		click("Items", "Bold");
		click("Items", "Italic");
		assertEquals(java.awt.Font.BOLD | java.awt.Font.ITALIC, DefaultSettings.plainStyle.getFont().getStyle());
		// Bold italic text is wider than plain text, so the tag's measured width grows.
		assertTrue(tag().size.floatX > width);

		FontComboBox font = Ui.field(panel, "Items", "Font", FontComboBox.class);
		// Picks the index that is not currently selected, so the selection always changes.
		font.setSelectedIndex(font.getSelectedIndex() == 0 ? 1 : 0);
		assertEquals(font.getSelectedItem(), DefaultSettings.plainStyle.getFamilyName());

		float height = tag().size.floatY;
		JSpinner minSize = Ui.field(panel, "Items", "Min Size", JSpinner.class);
		// Max is set to 20 first, so a min of 30 is pulled down to 20, which then becomes the
		// plain style's size.
		Ui.field(panel, "Items", "Max Size", JSpinner.class).setValue(20);
		minSize.setValue(30);
		assertEquals(20, minSize.getValue());
		assertEquals(20, DefaultSettings.plainStyle.getSize());
		assertTrue(tag().size.floatY > height);

		Color green = new Color(0, 200, 0);
		// Green must be absent first, so finding it afterwards proves the colour change.
		assertFalse(drawn(green));
		Ui.field(panel, "Items", "Color", ColorSwatch.class).listener.colorChanged(green);
		assertTrue(drawn(green));
		click("Overall", "Text antialiasing");
	}

	@Test
	void theValuesStyleChangesTheLinesUnderTags() {
		click("Overall", "Text antialiasing");
		// Showing values adds lines under each tag; the same box is clicked again at the end to
		// hide them.
		Ui.field(panel, "Show", "Values", FilterCheckBox.class).doClick();
		float height = tag().size.floatY;
		Ui.field(panel, "Values", "Font Size", JSpinner.class).setValue(20);
		assertTrue(tag().size.floatY > height);
		click("Values", "Bold");
		assertTrue(DefaultSettings.labelStyle.getFont().isBold());

		Color green = new Color(0, 200, 0);
		assertFalse(drawn(green));
		Ui.field(panel, "Values", "Color", ColorSwatch.class).listener.colorChanged(green);
		assertTrue(drawn(green));
		Ui.field(panel, "Show", "Values", FilterCheckBox.class).doClick();
		click("Overall", "Text antialiasing");
	}
}
