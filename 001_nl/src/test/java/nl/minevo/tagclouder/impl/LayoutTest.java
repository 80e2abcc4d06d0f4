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

	private List<Coordinate> positions() {
		List<Coordinate> positions = new ArrayList<>();
		for (ItemView tag : (List<ItemView>) panel.cloud.nodes) {
			assertTrue(tag.position.floatX >= 0 && tag.position.floatX <= 1 && tag.position.floatY >= 0 && tag.position.floatY <= 1);
			positions.add(tag.position);
		}
		return positions;
	}

	private static double distance(ItemView a, ItemView b) {
		return Math.hypot(a.position.floatX - b.position.floatX, a.position.floatY - b.position.floatY);
	}

	@Test
	void randomPlacesTagsAnewAndRefreshRunsItAgain() {
		List<Coordinate> first = positions();
		algorithm.setSelectedItem("Atlas");
		algorithm.setSelectedItem("Random");
		List<Coordinate> second = positions();
		assertNotEquals(first.toString(), second.toString());
		Ui.field(panel, "Layout", "Refresh", JButton.class).doClick();
		assertNotEquals(second.toString(), positions().toString());
	}

	@Test
	void atlasPlacesLinkedTagsNearEachOther(@TempDir Path dir) throws Exception {
		panel.loadFile(Files.writeString(dir.resolve("m.csv"), "name,c\nA,x\nB,x\nC,x\nD,y\nE,y\nF,y\n").toFile());
		algorithm.setSelectedItem("Atlas");
		positions();
		double linked = 0, apart = 0;
		List<ItemView> tags = panel.cloud.nodes;
		for (int i = 0; i < tags.size(); i++)
			for (int j = i + 1; j < tags.size(); j++)
				if (i / 3 == j / 3)
					linked = Math.max(linked, distance(tags.get(i), tags.get(j)));
				else
					apart = Math.max(apart, distance(tags.get(i), tags.get(j)));
		assertTrue(linked < apart / 2, linked + " " + apart);
	}
}
