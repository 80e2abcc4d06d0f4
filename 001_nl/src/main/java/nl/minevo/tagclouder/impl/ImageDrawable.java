package nl.minevo.tagclouder.impl;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Image with a label drawn directly below it. Height is the sum of both parts; width is the larger
 * of the two.
 */
public final class ImageDrawable implements CloudLabel {

	private final BufferedImage image;
	private final CloudLabel content;

	public ImageDrawable(BufferedImage aImage, CloudLabel aContent) {
		int i = Math.max(aImage.getHeight(), aImage.getWidth());
		BufferedImage lImage = aImage;

		// If the longer side exceeds 1000 pixels, the top-left region is kept with its longer side
		// at 1000. For example, 2000x500 keeps 1000x250.
		if (i > 1000)
			lImage = lImage.getSubimage(0, 0, Math.max(1, 1000 * lImage.getWidth() / i), Math.max(1, 1000 * lImage.getHeight() / i));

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
	public final int getHeight2() {
		return image.getHeight() + content.getHeight2();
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
