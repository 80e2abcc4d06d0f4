/*
 * Runs the application on the event thread and checks the cloud in the first frame: three sample
 * tags, the categories colour and size in the table, and exactly one visible link. It also checks
 * the value that link shares: its category must be active, and the table's column 0 must be true
 * only in that category's row.
 */
package nl.minevo.tagclouder.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import nl.minevo.tagclouder.TagClouderApp;

class StartTest {

	@Test
	void theWindowShowsTheSampleCloud() throws Exception {
		SwingUtilities.invokeAndWait(new TagClouderApp());
		// Takes the first frame the JVM reports, which is the application's own.
		CloudPanel panel = Ui.find(Frame.getFrames()[0], CloudPanel.class);
		assertTrue(panel.isShowing());

		assertEquals(3, panel.cloud.nodes.size());
		CategoryTableModel categories = Ui.find(panel, TablePanel.class).categoryModel;
		Set<Object> names = new HashSet<>();
		for (int row = 0; row < categories.getRowCount(); row++)
			names.add(categories.getValueAt(row, 1));
		assertEquals(Set.of("colour", "size"), names);

		List<Association> visible = ((List<Association>) panel.cloud.associations).stream()
				.filter(a -> a.visible).collect(Collectors.toList());
		assertEquals(1, visible.size());
		// The one visible link's first shared value names the category that should be active.
		Value shared = (Value) visible.get(0).sharedValues.iterator().next();
		assertTrue(shared.category.active);
		// Column 1 holds the category name and column 0 its active flag, which must be true
		// exactly for the shared value's category.
		for (int row = 0; row < categories.getRowCount(); row++)
			assertEquals(categories.getValueAt(row, 1).equals(shared.category.name), categories.getValueAt(row, 0));
	}
}
