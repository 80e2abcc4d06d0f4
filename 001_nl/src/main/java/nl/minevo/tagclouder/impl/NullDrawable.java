/*
 * Empty CloudLabel that draws nothing, ignores font size and measuring, reports zero size and
 * counts as measured. It stands under an image that has no label.
 */
package nl.minevo.tagclouder.impl;

import java.awt.Graphics2D;

public final class NullDrawable implements CloudLabel {

	@Override
	public final void setFontSize(float aHeight) {}

	@Override
	public final void draw(Graphics2D aGraphics2D, boolean aHighlight, Coordinate aLocation) {}

	@Override
	public final void clear() {}

	@Override
	public final boolean isMeasured() {
		return true;
	}

	@Override
	public final int getHeight() {
		return 0;
	}

	@Override
	public final double getWidth() {
		return 0.0;
	}

	@Override
	public final void measure(Graphics2D aCtx) {}

}
