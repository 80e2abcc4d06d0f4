/*
 * Label that draws a bitmap with another CloudLabel stacked directly beneath it. Font size,
 * measuring and clearing go only to the inner label. The combined height is the sum of both
 * heights, and the width is the larger of the two.
 */
package nl.minevo.tagclouder.impl;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public final class ImageDrawable implements CloudLabel {

	private final BufferedImage image;
	private final CloudLabel content;

	public ImageDrawable(BufferedImage aImage, CloudLabel aContent) {
		// i is the longer side and serves as the scale reference.
		int i = Math.max(aImage.getHeight(), aImage.getWidth());
		BufferedImage lImage = aImage;

		// If the longer side exceeds 1000 pixels, the whole image is scaled down to a longer side of
		// 1000. For example, 2000x500 becomes 1000x250.
		if (i > 1000) {
			// Each side uses integer math with a floor of 1 pixel, so 5000x2 becomes 1000x1 rather
			// than 1000x0.
			lImage = new BufferedImage(Math.max(1, 1000 * aImage.getWidth() / i), Math.max(1, 1000 * aImage.getHeight() / i), BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = lImage.createGraphics();
			g.drawImage(aImage, 0, 0, lImage.getWidth(), lImage.getHeight(), null);
			g.dispose();
		}

		image = lImage;
		content = aContent;
	}

	@Override
	public final void setFontSize(float aHeight) {
		content.setFontSize(aHeight);
	}

	@Override
	public final void draw(Graphics2D aGraphics2D, boolean aHighlight, Coordinate aLocation) {
		aGraphics2D.drawImage(image, null, aLocation.roundedX, aLocation.roundedY);
		// The inner label starts at the image's bottom-left corner.
		content.draw(aGraphics2D, aHighlight, new Coordinate(aLocation.roundedX, aLocation.roundedY + image.getHeight()));
	}

	@Override
	public final void clear() {
		content.clear();
	}

	@Override
	public final boolean isMeasured() {
		return content.isMeasured();
	}

	@Override
	public final int getHeight() {
		return image.getHeight() + content.getHeight();
	}

	@Override
	public final double getWidth() {
		return Math.max(image.getWidth(), content.getWidth());
	}

	@Override
	public final void measure(Graphics2D aCtx) {
		content.measure(aCtx);
	}

}
