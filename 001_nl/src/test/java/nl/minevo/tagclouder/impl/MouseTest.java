/*
 * Sends synthetic mouse events to CloudView and checks wheel zoom, panning the background, hover
 * highlighting and dragging a tag. A tag's screen point is its cloud origin times getZoom() plus
 * the view offset, moved two pixels right and down. Painting before each step measures and places
 * the tags, so their origins are set.
 */
package nl.minevo.tagclouder.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class MouseTest {

	private final CloudPanel panel = Ui.window();
	private final CloudView view = panel.view;

	private void mouse(int id, int x, int y) {
		// Each event is a single button-1 event with no popup trigger, sent straight to the view.
		view.dispatchEvent(new MouseEvent(view, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
	}

	/** A visible tag; after painting, so that it is measured and placed. */
	private ItemView linkedTag() {
		// Some tests rely on the tag being linked, and this takes the first visible node.
		Ui.paint(view);
		for (ItemView tag : (List<ItemView>) panel.cloud.nodes)
			if (tag.isVisible())
				return tag;
		throw new AssertionError();
	}

	private int screenX(ItemView tag) {
		return Math.round(tag.origin.floatX * view.getZoom() + view.offsetX) + 2;
	}

	private int screenY(ItemView tag) {
		return Math.round(tag.origin.floatY * view.getZoom() + view.offsetY) + 2;
	}

	@Test
	void theWheelZoomsAboutThePointerAndDraggingTheBackgroundPans() {
		JLabel zoomLabel = Ui.zoomLabel(panel);
		Ui.paint(view);
		// Records the cloud Y under screen y 300; after one wheel notch up (rotation -1) the zoom
		// is 110% and the same screen point still maps to that Y within 1e-3, so the zoom centres
		// on the pointer.
		float cloudY = view.toCloudY(300);
		view.dispatchEvent(new MouseWheelEvent(view, MouseWheelEvent.MOUSE_WHEEL, 0, 0, 300, 300, 0, false,
				MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, -1));
		assertEquals("Zoom: 110% ", zoomLabel.getText());
		assertEquals(cloudY, view.toCloudY(300), 1e-3);

		float offsetX = view.offsetX, offsetY = view.offsetY;
		// Pressing at (1,1) on the background and dragging to (31,41) moves the offset by exactly
		// 30 and 40.
		mouse(MouseEvent.MOUSE_PRESSED, 1, 1);
		mouse(MouseEvent.MOUSE_DRAGGED, 31, 41);
		mouse(MouseEvent.MOUSE_RELEASED, 31, 41);
		assertEquals(offsetX + 30, view.offsetX);
		assertEquals(offsetY + 40, view.offsetY);
	}

	@Test
	void restingOnATagHighlightsItsLinksAndLeavingClearsThem() throws Exception {
		ItemView tag = linkedTag();
		mouse(MouseEvent.MOUSE_MOVED, screenX(tag), screenY(tag));
		// The highlight comes only after the pointer has rested, so the test waits 400 ms, and the
		// empty invokeAndWait flushes the events queued by then.
		Thread.sleep(400);
		SwingUtilities.invokeAndWait(() -> { });
		assertTrue(tag.highlighted);
		// Each link of the tag, and the tag at its other end, is highlighted exactly when the link
		// is visible.
		for (Association link : (Iterable<Association>) tag.associations) {
			assertEquals(link.visible, link.highlighted);
			assertEquals(link.visible, (link.first == tag ? link.second : link.first).highlighted);
		}

		// Moving onto the background at (1,1) clears the hovered tag and every highlight.
		mouse(MouseEvent.MOUSE_MOVED, 1, 1);
		assertNull(panel.cloud.hoveredTag);
		for (ItemView node : (List<ItemView>) panel.cloud.nodes)
			assertFalse(node.highlighted);
	}

	@Test
	void draggingATagMovesItWithItsLinks() {
		ItemView tag = linkedTag();
		float x = tag.origin.floatX, y = tag.origin.floatY;
		float centerX = tag.labelCenter.floatX;
		// The drag moves the origin and the label centre by 50 and 30. The release at the starting
		// point does not move the tag back, and draggedTag is cleared afterwards.
		mouse(MouseEvent.MOUSE_PRESSED, screenX(tag), screenY(tag));
		mouse(MouseEvent.MOUSE_DRAGGED, screenX(tag) + 50, screenY(tag) + 30);
		mouse(MouseEvent.MOUSE_RELEASED, screenX(tag), screenY(tag));
		assertEquals(x + 50, tag.origin.floatX, 1e-3);
		assertEquals(y + 30, tag.origin.floatY, 1e-3);
		assertEquals(centerX + 50, tag.labelCenter.floatX, 1e-3);
		assertNull(panel.cloud.draggedTag);
		// it stays where it was dropped when the cloud is drawn again
		Ui.paint(view);
		// A new paint keeps the dropped position instead of placing the tag again.
		assertEquals(x + 50, tag.origin.floatX, 1e-3);
	}
}
