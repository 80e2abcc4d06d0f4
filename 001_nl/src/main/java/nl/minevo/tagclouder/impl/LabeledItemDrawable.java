/*
 * Holds a text label and an image drawable built around the same text, and forwards each call to
 * whichever one showImages currently selects. The choice is refreshed at construction and on each
 * measure call, so a settings change takes effect at the next measure.
 */
package nl.minevo.tagclouder.impl;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Label that switches between image-with-text and text only, as chosen by
 * DefaultSettings.showImages.
 */
public final class LabeledItemDrawable implements CloudLabel {

	private final ImageDrawable imageDrawable;
	private final TextLabel label;
	private CloudLabel delegate;

	public LabeledItemDrawable(BufferedImage aImage, String aLabel) {
		// A blank or null label shows as "unnamed" in text mode. In image mode the image then
		// appears alone over a NullDrawable.
		final boolean hasLabel = aLabel != null && aLabel.trim().length() > 0;
		label = new TextLabel(hasLabel ? aLabel : "unnamed");
		// With a real label, the same TextLabel instance sits under the image, so both modes size
		// and measure one object.
		imageDrawable = new ImageDrawable(aImage, hasLabel ? label : new NullDrawable());

		rebuildDelegate();
	}

	private void rebuildDelegate() {
		delegate = (CloudLabel) DefaultSettings.showImages.select(imageDrawable, label);
	}

	@Override
	public final void setFontSize(float aHeight) {
		delegate.setFontSize(aHeight);
	}

	@Override
	public final void draw(Graphics2D aGraphics2D, boolean aHighlight, Coordinate aLocation) {
		delegate.draw(aGraphics2D, aHighlight, aLocation);
	}

	@Override
	public final void clear() {
		delegate.clear();
	}

	@Override
	public final boolean isMeasured() {
		return delegate.isMeasured();
	}

	@Override
	public final int getHeight() {
		return delegate.getHeight();
	}

	@Override
	public final double getWidth() {
		return delegate.getWidth();
	}

	@Override
	public final void measure(Graphics2D aCtx) {
		// The current setting decides which drawable is measured
		rebuildDelegate();

		delegate.measure(aCtx);
	}
}
