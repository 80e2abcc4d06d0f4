/*
 * Checks how GraphLayout.updateLayout turns a CSV into links, stroke widths, font sizes and link
 * colours. Each test writes a small CSV into a temporary folder, loads it through TagIndex and
 * CategoryStatsIndex, activates every category and lays it out; links() then keys the resulting
 * associations by "first-second" tag names. The settings these rules read are static fields of
 * DefaultSettings, so defaults() resets them before each test and each test changes only the ones
 * it needs.
 */
package nl.minevo.tagclouder.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rules GraphLayout.updateLayout applies, over a CSV loaded as the program loads it. */
class GraphLayoutTest {

	/**
	 * JUnit gives each test its own folder, so repeated layout() calls within one test overwrite
	 * the same t.csv.
	 */
	@TempDir
	Path dir;

	@BeforeEach
	void defaults() {
		// DefaultSettings fields are static and shared by every test in the JVM, so without this
		// reset one test's threshold or toggles would carry into the next.
		DefaultSettings.linkMode.value = LinkMode.AT_LEAST_N;
		// With AT_LEAST_N and a threshold of 1, a single shared active value is enough to link two
		// tags.
		DefaultSettings.linkThreshold.count = 1;
		DefaultSettings.visualizeLinkStrength.enabled = false;
		DefaultSettings.visualizeLinkCount.enabled = false;
		DefaultSettings.showCircuits.enabled = false;
	}

	/**
	 * Runs the same steps the program does to load a file, then lays the cloud out again once
	 * every category is active.
	 */
	private GraphLayout layout(String csv) throws Exception {
		TagIndex index = new TagIndex(Files.writeString(dir.resolve("t.csv"), csv).toFile());
		GraphLayout layout = new GraphLayout(index, new CategoryStatsIndex(index));
		// The GraphLayout constructor starts a single category active, as StatsTest shows, so this
		// makes every column count toward links.
		for (Category category : index.categories)
			category.active = true;
		layout.updateLayout();
		return layout;
	}

	/** Link name, such as "A-B", to the link. */
	private static Map<String, Association> links(GraphLayout layout) {
		Map<String, Association> links = new HashMap<>();
		// The key is built from first and then second, so tests must look a pair up in the order
		// the layout stores it.
		for (Association link : (List<Association>) layout.associations)
			links.put(link.first.item.name + "-" + link.second.item.name, link);
		return links;
	}

	@Test
	void linkModesCountSharedActiveValues() {
		// AT_LEAST_N passes once the first argument reaches the threshold: 1 fails and 2 passes.
		// ALL passes only when both arguments are equal and not zero: (2,2) passes, while (2,3)
		// and (0,0) fail.
		DefaultSettings.linkThreshold.count = 2;
		assertFalse(LinkMode.AT_LEAST_N.accepts(1, 1));
		assertTrue(LinkMode.AT_LEAST_N.accepts(2, 3));
		assertTrue(LinkMode.ALL.accepts(2, 2));
		assertFalse(LinkMode.ALL.accepts(2, 3));
		assertFalse(LinkMode.ALL.accepts(0, 0));
	}

	@Test
	void strokesWidenLinearlyWithSharedActiveValues() throws Exception {
		// A and B share x, y and z (3 values), A and C share x and y (2), and C and D share only x
		// (1). With strength shown, 3 gives maxStroke, 1 gives minStroke, and 2 lies halfway,
		// since (2-1)/(3-1) = 0.5.
		String csv = "name,a,b,c\nA,x,y,z\nB,x,y,z\nC,x,y,\nD,x,,\n";
		assertEquals(DefaultSettings.minStroke, links(layout(csv)).get("A-B").stroke.getLineWidth());
		DefaultSettings.visualizeLinkStrength.enabled = true;
		Map<String, Association> links = links(layout(csv));
		assertEquals(DefaultSettings.maxStroke, links.get("A-B").stroke.getLineWidth());
		assertEquals((DefaultSettings.minStroke + DefaultSettings.maxStroke) / 2, links.get("A-C").stroke.getLineWidth());
		assertEquals(DefaultSettings.minStroke, links.get("C-D").stroke.getLineWidth());
		// with at most one shared value every link is a strongest one
		assertEquals(DefaultSettings.maxStroke, links(layout("name,a\nA,x\nB,x\n")).get("A-B").stroke.getLineWidth());
	}

	@Test
	void fontSizesGrowWithTheRankUnlessNoTagIsLinked() throws Exception {
		DefaultSettings.visualizeLinkCount.enabled = true;
		// H shares x with A and y with B, so H has rank 2, A and B rank 1, and C, whose z is
		// unique, rank 0.
		GraphLayout star = layout("name,a,b\nH,x,y\nA,x,\nB,,y\nC,z,\n");
		// measure needs a Graphics2D for font metrics, and a 1x1 image is enough to supply one.
		Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
		int[] heights = new int[4];
		for (int i = 0; i < 4; i++) {
			// Nodes come in CSV row order, so index 0 is H, 1 is A and 3 is C.
			ItemView tag = (ItemView) star.nodes.get(i);
			tag.drawable.measure(g);
			heights[i] = tag.drawable.getHeight();
		}
		assertEquals(2, ((ItemView) star.nodes.get(0)).rank);
		assertTrue(heights[0] > heights[1] && heights[1] > heights[3], java.util.Arrays.toString(heights));
		// No tag is linked here, and the test expects such a tag to be drawn at the same height as
		// the unlinked C above.
		ItemView alone = (ItemView) layout("name,a\nA,x\nB,y\n").nodes.get(0);
		alone.drawable.measure(g);
		assertEquals(heights[3], alone.drawable.getHeight());
	}

	@Test
	void eachLinkedGroupTakesTheNextPaletteColourAndHiddenLinksNone() throws Exception {
		DefaultSettings.showCircuits.enabled = true;
		// A links to B through x and to C through q, so A, B and C form one group and D none; the
		// nine Pi-Qi pairs add nine more groups.
		StringBuilder csv = new StringBuilder("name,a,b\nA,x,q\nB,x,\nC,,q\nD,,\n");
		for (int i = 1; i < 10; i++)
			csv.append("P").append(i).append(",v").append(i).append(",\nQ").append(i).append(",v").append(i).append(",\n");
		Map<String, Association> links = links(layout(csv.toString()));
		assertEquals(DefaultSettings.palette[0], links.get("A-B").color);
		assertEquals(DefaultSettings.palette[0], links.get("A-C").color);
		// The group with index i gets palette[i % palette.length], so the colours wrap around once
		// there are more groups than palette entries.
		for (int i = 1; i < 10; i++)
			assertEquals(DefaultSettings.palette[i % DefaultSettings.palette.length], links.get("P" + i + "-Q" + i).color);

		// With a threshold of 2, A-B (sharing x and y) stays visible and coloured, while A-C,
		// which shares only x, is kept in the list but gets no colour.
		DefaultSettings.linkThreshold.count = 2;
		GraphLayout layout = layout("name,a,b\nA,x,y\nB,x,y\nC,x,\n");
		assertNull(links(layout).get("A-C").color);
		assertEquals(DefaultSettings.palette[0], links(layout).get("A-B").color);
	}

	@Test
	void aLinkAndItsReverseAreOneLinkInAHashSet() {
		ItemView a = new ItemView(new Item("", "A", List.of()));
		ItemView b = new ItemView(new Item("", "B", List.of()));
		// Both Associations must be equal and hash alike whatever their direction, or the set
		// would keep two elements.
		assertEquals(1, new HashSet<>(List.of(new Association(a, b, Set.of()), new Association(b, a, Set.of()))).size());
	}
}
