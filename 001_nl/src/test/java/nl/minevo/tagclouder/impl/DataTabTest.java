/*
 * Tests the data tab. Ticking categories in the category table decides which links are visible,
 * and selecting a category row fills the value table with each value's coverage. The link mode and
 * its threshold decide how many shared values a link needs. Each test starts from a fresh window
 * holding the sample items BigRed, SmallRed and SmallGreen.
 */
package nl.minevo.tagclouder.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataTabTest {

	private final CloudPanel panel = Ui.window();
	private final TablePanel data = Ui.find(panel, TablePanel.class);

	/** The names of the linked pairs, such as "A-B". */
	private TreeSet<String> visibleLinks() {
		TreeSet<String> links = new TreeSet<>();
		// Pairs are named first-second, in the order the link stores them, and the TreeSet sorts
		// them so the checks do not depend on list order.
		for (Association link : (List<Association>) panel.cloud.associations)
			if (link.visible)
				links.add(link.first.item.name + "-" + link.second.item.name);
		return links;
	}

	/**
	 * Sets the check box in column 0 of the row whose column 1 holds the category name; a name
	 * that matches no row changes nothing.
	 */
	private void tick(String category, boolean on) {
		for (int row = 0; row < data.categoryTable.getRowCount(); row++)
			if (category.equals(data.categoryTable.getValueAt(row, 1)))
				data.categoryTable.setValueAt(on, row, 0);
	}

	@Test
	void tickingACategoryTogglesItsLinksAndARowListsItsValues() {
		tick("colour", true);
		tick("size", true);
		// With colour and size active, BigRed and SmallRed share red and the two Small items share
		// small, while BigRed and SmallGreen share nothing.
		assertEquals(new TreeSet<>(List.of("BigRed-SmallRed", "SmallGreen-SmallRed")), visibleLinks());
		tick("colour", false);
		assertEquals(new TreeSet<>(List.of("SmallGreen-SmallRed")), visibleLinks());

		for (int row = 0; row < data.categoryTable.getRowCount(); row++)
			if ("colour".equals(data.categoryTable.getValueAt(row, 1)))
				data.categoryTable.setRowSelectionInterval(row, row);
		Map<Object, Object> counts = new TreeMap<>();
		for (int row = 0; row < data.valueModel.getRowCount(); row++)
			counts.put(data.valueModel.getValueAt(row, 0), data.valueModel.getValueAt(row, 1));
		// Two items carry red and one carries green, so red covers 2 and green 1.
		assertEquals(Map.of("green", 1, "red", 2), counts);
	}

	@Test
	void linksNeedNSharedValuesOrOneInEveryActiveCategory(@TempDir Path dir) throws Exception {
		// A and B share both x and p, while C shares only x with each of them.
		panel.loadFile(Files.writeString(dir.resolve("m.csv"), "name,c1,c2\nA,x,p\nB,x,p\nC,x,q\n").toFile());
		OptionComboBox when = Ui.field(panel, "Create links", "When", OptionComboBox.class);
		NumberSpinner threshold = Ui.field(panel, "Create links", "Threshold (N)", NumberSpinner.class);
		tick("c1", true);
		tick("c2", false);
		assertEquals(LinkMode.AT_LEAST_N, when.getSelectedItem());
		assertTrue(threshold.isEnabled());
		// With only c1 active, each of the three pairs shares just x, so all three links show at
		// the default threshold and none at 2.
		assertEquals(3, visibleLinks().size());
		threshold.setValue(2);
		assertEquals(0, visibleLinks().size());

		when.setSelectedItem(LinkMode.ALL);
		assertFalse(threshold.isEnabled());
		// ALL needs one shared value in each active category, and with one category that holds for
		// all three pairs; the threshold is disabled because this mode ignores it.
		assertEquals(3, visibleLinks().size());
		tick("c2", true);
		// Once c2 is active too, only A and B share a value in both categories, since C has q
		// where they have p.
		assertEquals(new TreeSet<>(List.of("A-B")), visibleLinks());

		when.setSelectedItem(LinkMode.AT_LEAST_N);
		assertTrue(threshold.isEnabled());
		// The threshold is still 2, and only A-B has two shared values; lowering it to 1 brings
		// all three links back.
		assertEquals(new TreeSet<>(List.of("A-B")), visibleLinks());
		threshold.setValue(1);
		assertEquals(3, visibleLinks().size());
	}
}
