/*
 * Tests the check boxes under Show and Visualize. Each click fires the box and then paints the
 * view, because painting is where tag sizes are measured. The tests cover extra text lines under
 * tags, islands, circuit colours, image items and the scaling of large images, plus tags sized by
 * link count and links widened by strength. Most tests use the sample cloud; load instead writes a
 * CSV, makes every category active and recalculates the view before painting.
 */
package nl.minevo.tagclouder.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FilterTabTest {

	private final CloudPanel panel = Ui.window();

	@TempDir
	Path dir;

	private void click(String group, String box) {
		// The box is found by its group title and its label, and doClick fires it as a user's
		// click would.
		Ui.field(panel, group, box, FilterCheckBox.class).doClick();
		Ui.paint(panel.view);
	}

	private ItemView tag(String name) {
		for (ItemView tag : (List<ItemView>) panel.cloud.nodes)
			if (tag.item.name.equals(name))
				return tag;
		throw new AssertionError(name);
	}

	private void load(String csv) throws Exception {
		panel.loadFile(Files.writeString(dir.resolve("m.csv"), csv).toFile());
		// Activating every category lets links come from values shared in any column;
		// clearTagSizes then recalculates the cloud for these settings.
		for (Category category : panel.cloud.graph.categories)
			category.active = true;
		panel.view.clearTagSizes();
		Ui.paint(panel.view);
	}

	@Test
	void valuesAndNumberOfLinksAddALineEachUnderTheTag() {
		Ui.paint(panel.view);
		ItemView red = tag("BigRed");
		// Height with no extra lines; each enabled line adds one label height under the tag.
		float plain = red.size.floatY;
		click("Show", "Values");
		float withValues = red.size.floatY;
		assertTrue(withValues > plain);
		click("Show", "Number of links");
		// Both lines add the same height h, so plain + 2h equals 2 * withValues - plain, within 1
		// px for rounding.
		assertEquals(2 * withValues - plain, red.size.floatY, 1);
		// The link count label is an arrow followed by the count, and BigRed has one visible link.
		assertEquals("\u21921", red.rankLabel());
		// One category is active in the sample, so a single category:value pair is listed,
		// followed by a space.
		assertTrue(red.describeCategories().matches("(colour:red|size:big) "));
		click("Show", "Values");
		click("Show", "Number of links");
		// Turning both lines off restores the exact original height.
		assertEquals(plain, red.size.floatY);
	}

	@Test
	void islandsShowsTagsWithoutAVisibleLink() {
		Ui.paint(panel.view);
		// The island is whichever of BigRed and SmallGreen has rank 0, meaning no visible link;
		// hidden tags get a null size when painted.
		ItemView island = tag("BigRed").rank == 0 ? tag("BigRed") : tag("SmallGreen");
		assertNull(island.size);
		click("Show", "Islands");
		assertTrue(island.isVisible());
		assertNotNull(island.size);
		click("Show", "Islands");
		assertNull(island.size);
	}

	@Test
	void closedCircuitsColoursEachLinkedGroupFromThePalette() throws Exception {
		// A and B share x and C and D share y, which gives two separate linked groups.
		load("name,c\nA,x\nB,x\nC,y\nD,y\n");
		click("Show", "Closed circuits");
		Set<Object> colours = new HashSet<>();
		for (Association link : (List<Association>) panel.cloud.associations)
			colours.add(link.color);
		// A set is compared, so the test checks that the two groups use the first two palette
		// colours but not which group gets which.
		assertEquals(Set.of(DefaultSettings.palette[0], DefaultSettings.palette[1]), colours);
		click("Show", "Closed circuits");
		// Turning the option off clears each link colour back to null.
		assertNull(((Association) panel.cloud.associations.get(0)).color);
	}

	@Test
	void imagesSwitchesImageItemsBetweenPictureAndText() throws Exception {
		ImageIO.write(new BufferedImage(20, 30, BufferedImage.TYPE_INT_RGB), "png", new File(dir.toFile(), "logo.png"));
		// The picture is 30 px high and sits with the name's text line, so the tag is 30 plus one
		// text height tall.
		load("name,c\nlogo [logo.png],x\nB,x\n");
		ItemView logo = tag("logo [logo.png]");
		int textHeight = tag("B").drawable.getHeight();
		assertEquals(30 + textHeight, logo.drawable.getHeight());
		click("Show", "Images");
		// With Images off the item shows only its text and is as tall as B; the second click
		// restores the shared setting.
		assertEquals(textHeight, logo.drawable.getHeight());
		click("Show", "Images");
	}

	@Test
	void anImageOverAThousandPixelsIsScaledDownWhole() throws Exception {
		// The right half is filled white, the default colour of a new image Graphics, and the left
		// half stays black.
		BufferedImage wide = new BufferedImage(2000, 500, BufferedImage.TYPE_INT_RGB);
		wide.createGraphics().fillRect(1000, 0, 1000, 500);
		ImageIO.write(wide, "png", new File(dir.toFile(), "wide.png"));
		load("name,c\nwide [wide.png],x\nB,x\n");
		BufferedImage shown = new BufferedImage(1000, 300, BufferedImage.TYPE_INT_RGB);
		tag("wide [wide.png]").drawable.draw(shown.createGraphics(), false, new Coordinate(0, 0));
		// 2000 by 500 is over the 1000 px limit and halves to 1000 by 250, so pixel (750, 125)
		// falls in the white half; this shows the whole image was scaled, not cropped.
		assertEquals(1000, tag("wide [wide.png]").drawable.getWidth());
		assertEquals(0xffffff, shown.getRGB(750, 125) & 0xffffff);
	}

	@Test
	void numberOfLinksSizesTagsAndLinkStrengthWidensLinks() throws Exception {
		// C has three links (to A and B through x, to D through q), A and B two each, and D only
		// one, to C.
		load("name,c1,c2\nA,x,p\nB,x,p\nC,x,q\nD,y,q\n");
		// Without the setting every tag has the same height.
		assertEquals(tag("A").drawable.getHeight(), tag("C").drawable.getHeight());
		click("Visualize", "Number of links");
		assertTrue(tag("C").drawable.getHeight() > tag("A").drawable.getHeight());
		assertTrue(tag("A").drawable.getHeight() > tag("D").drawable.getHeight());
		// Clicked again to turn the shared setting back off.
		click("Visualize", "Number of links");

		click("Visualize", "Link strength");
		// A-B shares two values and every other link only one, so A-B gets the maximum stroke and
		// the rest the minimum.
		for (Association link : (List<Association>) panel.cloud.associations) {
			boolean strong = link.first.item.name.equals("A") && link.second.item.name.equals("B");
			assertEquals(strong ? DefaultSettings.maxStroke : DefaultSettings.minStroke, link.stroke.getLineWidth());
		}
		click("Visualize", "Link strength");
		// After the second click the setting is off and the first link no longer has the maximum
		// width.
		assertNotEquals(DefaultSettings.maxStroke, ((Association) panel.cloud.associations.get(0)).stroke.getLineWidth());
		assertFalse(DefaultSettings.visualizeLinkStrength.enabled);
	}
}
