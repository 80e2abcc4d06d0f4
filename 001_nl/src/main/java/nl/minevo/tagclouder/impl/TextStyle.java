package nl.minevo.tagclouder.impl;

import com.google.common.collect.Lists;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.geom.Rectangle2D;
import java.util.List;

/**
 * Font, colour and maximum size for drawn text. Every setter for size, bold, italic or family
 * rebuilds the cached Font, so getFont always matches those fields. Colour and the maximum size are
 * not part of the Font, so their setters don't rebuild it.
 */
public final class TextStyle {

	private boolean bold;
	private boolean italic;
	private Font font;
	private int size;
	private String familyName;
	private Color color;
	private int maxSize;

	private final static String[] candidateFamilies = {"Verdana", "Geneva", "Dialog"};
	/**
	 * Chosen once when the class loads: the first of candidateFamilies that the local graphics
	 * environment lists, otherwise Dialog.
	 */
	private final static String fallbackFamily; //Minimal requirement: Dialog, which is guaranteed to be supported by Java
	static {
		final GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment ();
		final List<String> availableFamilies = Lists.newArrayList(ge.getAvailableFontFamilyNames());
		String family = "Dialog";
		for (String candidateFamily : candidateFamilies) {
			if (availableFamilies.contains(candidateFamily)) {
				family = candidateFamily;
				break;
			}
		}
		fallbackFamily = family;
	}

	/**
	 * The maximum size is set after delegating, so only this constructor gives 15. The
	 * two-argument constructor leaves it at 0.
	 */
	public TextStyle(Color color) {
		this(color, 10);
		maxSize = 15;
	}

	public TextStyle(Color color, int fontSize) {
		// setSize builds the first Font, so the family must be assigned before it runs.
		familyName = fallbackFamily;
		this.color = color;
		setSize(fontSize);
	}

	public final int getMaxSize() {
		return maxSize;
	}

	public final boolean isBold() {
		return bold;
	}

	public final void setBold(boolean bold) {
		this.bold = bold;
		rebuildFont();
	}

	public final boolean isItalic() {
		return italic;
	}

	public final void setItalic(boolean italic) {
		this.italic = italic;
		rebuildFont();
	}

	public final void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
	}

	public final void setSize(int size) {
		this.size = size;
		rebuildFont();
	}

	public final int getSize() {
		return size;
	}

	public final String getFamilyName() {
		return familyName;
	}

	public final void setFamilyName(String familyName) {
		this.familyName = familyName;
		rebuildFont();
	}

	public final Color getColor() {
		return color;
	}

	public final void setColor(Color color) {
		this.color = color;
	}

	private void rebuildFont() {
		// Bold and italic combine, so with both set the style is BOLD | ITALIC.
		int style = Font.PLAIN;
		if (bold) {
			style |= Font.BOLD;
		}
		if (italic) {
			style |= Font.ITALIC;
		}
		this.font = new Font(familyName, style, size);
	}

	public final Font getFont() {
		return font;
	}

	/**
	 * Bounds are computed in g's font render context, so they can differ between Graphics2D
	 * instances.
	 */
	public final Rectangle2D measure(String s, Graphics2D g) {
		FontMetrics fontMetrics = g.getFontMetrics(font);
		return fontMetrics.getStringBounds(s, g);
	}

	public final void applyTo(Graphics2D g) {
		g.setFont(font);
		g.setColor(color);
	}

}
