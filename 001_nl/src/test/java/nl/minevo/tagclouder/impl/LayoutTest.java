/*
 * Checks the Layout group's Algorithm box on the main window: Random places the tags anew each
 * time it is selected and each time Refresh is pressed, and Atlas puts tags that share a value
 * nearer to each other than to any other tag. positions() also fails if any coordinate leaves the
 * range 0 to 1.
 */
package nl.minevo.tagclouder.impl;

import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LayoutTest {

	private final CloudPanel panel = Ui.window();
	private final JComboBox algorithm = Ui.field(panel, "Layout", "Algorithm", JComboBox.class);

	/**
	 * Flattens the coordinates into x,y pairs in node order, so that two whole layouts compare as
	 * lists.
	 */
	private List<Float> positions() {
		List<Float> positions = new ArrayList<>();
		for (ItemView tag : (List<ItemView>) panel.cloud.nodes) {
			assertTrue(tag.position.floatX >= 0 && tag.position.floatX <= 1 && tag.position.floatY >= 0 && tag.position.floatY <= 1);
			positions.add(tag.position.floatX);
			positions.add(tag.position.floatY);
		}
		return positions;
	}

	private static double distance(ItemView a, ItemView b) {
		return Math.hypot(a.position.floatX - b.position.floatX, a.position.floatY - b.position.floatY);
	}

	@Test
	void randomPlacesTagsAnewAndRefreshRunsItAgain() {
		List<Float> first = positions();
		// Selecting Atlas first makes the switch to Random a real change of selection, so Random
		// runs again.
		algorithm.setSelectedItem("Atlas");
		algorithm.setSelectedItem("Random");
		List<Float> second = positions();
		assertNotEquals(first, second);
		Ui.field(panel, "Layout", "Refresh", JButton.class).doClick();
		assertNotEquals(second, positions());
	}

	@Test
	void atlasPlacesLinkedTagsNearEachOther(@TempDir Path dir) throws Exception {
		// A, B and C share x, and D, E and F share y, so tags 0 to 2 form one group and tags 3 to
		// 5 the other; i / 3 is the group index.
		panel.loadFile(Files.writeString(dir.resolve("m.csv"), "name,c\nA,x\nB,x\nC,x\nD,y\nE,y\nF,y\n").toFile());
		algorithm.setSelectedItem("Atlas");
		List<Float> positions = positions();
		List<ItemView> tags = panel.cloud.nodes;
		for (int i = 0; i < tags.size(); i++) {
			// The search starts from a tag other than i itself.
			int nearest = i == 0 ? 1 : 0;
			for (int j = 0; j < tags.size(); j++)
				if (j != i && distance(tags.get(i), tags.get(j)) < distance(tags.get(i), tags.get(nearest)))
					nearest = j;
			assertTrue(i / 3 == nearest / 3, tags.get(i) + " is nearest to " + tags.get(nearest) + " in " + positions);
		}
	}
}
