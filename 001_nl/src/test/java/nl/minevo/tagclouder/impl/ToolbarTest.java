/*
 * Drives the toolbar's icon buttons by index: 0 opens a CSV, 1 saves a PDF and 2 centres the view.
 * Dialog answers are queued through Ui.answer before each click, and the click runs on the event
 * thread through invokeAndWait, which returns after the modal dialogs it opened have closed.
 * choose() selects a file in a chooser dialog and approves it.
 */
package nl.minevo.tagclouder.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseWheelEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ToolbarTest {

	private final CloudPanel panel = Ui.window();
	private final List<IconButton> buttons = Ui.findAll(panel, IconButton.class);

	@TempDir
	Path dir;

	@Test
	void openSwitchesToTheChosenCsvAndKeepsTheCloudOnABadHeader() throws Exception {
		// A semicolon-separated header is read as well, and the two data rows become two tags in
		// row order.
		File games = Files.writeString(dir.resolve("games.csv"), "name;genre;platform\nTetris;puzzle;gb\nZelda;adventure;gb\n").toFile();
		List<String> titles = Ui.answer(d -> choose(d, games));
		SwingUtilities.invokeAndWait(buttons.get(0)::doClick);
		assertEquals(List.of("Open"), titles);
		List<String> names = new ArrayList<>();
		for (ItemView node : (List<ItemView>) panel.cloud.nodes)
			names.add(node.item.name);
		assertEquals(List.of("Tetris", "Zelda"), names);
		// The view must draw the newly loaded cloud rather than the old one.
		assertSame(panel.cloud, panel.view.cloud);
		CategoryTableModel categories = Ui.find(panel, TablePanel.class).categoryModel;
		assertEquals(2, categories.getRowCount());
		// Either category may come first in the table.
		assertTrue(List.of("genre", "platform").contains(categories.getValueAt(0, 1)));

		GraphLayout before = panel.cloud;
		// A header with only a name column fails to load: the error dialog is answered with OK,
		// and both the panel and the view keep the earlier GraphLayout.
		File bad = Files.writeString(dir.resolve("bad.csv"), "name\nTetris\n").toFile();
		titles = Ui.answer(d -> choose(d, bad), d -> Ui.press(d, "OK"));
		SwingUtilities.invokeAndWait(buttons.get(0)::doClick);
		assertEquals(List.of("Open", "Error reading model from file"), titles);
		assertSame(before, panel.cloud);
		assertSame(before, panel.view.cloud);
	}

	@Test
	void saveRefusesAMismatchedExtensionAndWritesIntoTheChosenFolder() throws Exception {
		// An array, so that the answer lambda can record the result.
		boolean[] stayedOpen = new boolean[1];
		// The chooser offers PDF; choosing a .gexf name raises "Wrong file extension" (the second
		// answer presses OK) and leaves the chooser open; the bare name "cloud" is then saved, and
		// the third answer closes the message.
		List<String> titles = Ui.answer(d -> {
			JFileChooser chooser = Ui.find(d, JFileChooser.class);
			assertEquals("PDF", chooser.getFileFilter().getDescription());
			choose(d, new File(dir.toFile(), "cloud.gexf"));
			stayedOpen[0] = d.isShowing();
			choose(d, new File(dir.toFile(), "cloud"));
		}, d -> Ui.press(d, "OK"), d -> Ui.press(d, "OK"));
		SwingUtilities.invokeAndWait(buttons.get(1)::doClick);
		assertEquals(List.of("Save", "Wrong file extension", "Message"), titles);
		assertTrue(stayedOpen[0]);
		// The .pdf extension is added to the bare name.
		File pdf = dir.resolve("cloud.pdf").toFile();
		assertTrue(Ui.isPdf(pdf));

		// Making the file exist with content that is not a PDF forces the overwrite prompt and
		// shows whether the file was written again.
		Files.writeString(pdf.toPath(), "old");
		titles = Ui.answer(d -> choose(d, pdf), d -> Ui.press(d, "Yes"), d -> Ui.press(d, "OK"));
		SwingUtilities.invokeAndWait(buttons.get(1)::doClick);
		assertEquals(List.of("Save", "Overwrite File?", "Message"), titles);
		assertTrue(Ui.isPdf(pdf));
	}

	@Test
	void centerGoesBackToFullSizeAndTheMargin() {
		JLabel zoomLabel = Ui.zoomLabel(panel);
		// One wheel notch zooms in, so the label shows a zoom.
		panel.view.dispatchEvent(new MouseWheelEvent(panel.view, MouseWheelEvent.MOUSE_WHEEL, 0, 0, 300, 300, 0, false,
				MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, -1));
		assertFalse(zoomLabel.getText().isEmpty());

		// Centring clears the label, sets the zoom back to 1 and puts the offsets at a 20-pixel
		// margin.
		buttons.get(2).doClick();
		assertEquals("", zoomLabel.getText());
		assertEquals(1f, panel.view.getZoom(), 1e-6);
		assertEquals(20f, panel.view.offsetX);
		assertEquals(20f, panel.view.offsetY);
	}

	private static void choose(java.awt.Container dialog, File file) {
		JFileChooser chooser = Ui.find(dialog, JFileChooser.class);
		// The file is set first and then approved, as though the user had confirmed it.
		chooser.setSelectedFile(file);
		chooser.approveSelection();
	}
}
