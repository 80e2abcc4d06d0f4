/*
 * Text-only cloud label drawn in the plain style's font and color, or in bold and the highlight
 * color when highlighted. Fonts are derived again on each setFontSize call. measure caches the
 * string bounds and line height from the regular font. clear drops only the bounds, so isMeasured
 * is false until the next measure.
 */
package nl.minevo.tagclouder.impl;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

final class TextLabel implements CloudLabel {

    private final String text;

    // cache the regular and bold versions of the font
    private Font regularFont = DefaultSettings.plainStyle.getFont();
    private Font boldFont = DefaultSettings.plainStyle.getFont();

    // cache the metrics
    private Rectangle2D bounds;
    private int height;

    public TextLabel(String text) {
        this.text = text;
    }

    public final void setFontSize(float size) {
        regularFont = DefaultSettings.plainStyle.getFont().deriveFont(size);
        boldFont = regularFont.deriveFont(Font.BOLD);
    }

    public final void draw(Graphics2D l, boolean highlight, Coordinate c) {
        // highlighted labels are drawn bold in the highlight colour
        if (highlight) {
            l.setColor(DefaultSettings.highlightColor);
            l.setFont(boldFont);
        } else {
            l.setColor(DefaultSettings.plainStyle.getColor());
            l.setFont(regularFont);
        }

        int x = c.roundedX;
        // drawString takes a baseline, so adding one line height puts the text below c, treating c
        // as the top-left corner.
        int y = c.roundedY + l.getFontMetrics().getHeight();
        l.drawString(text, x, y);
    }

    public final void clear() {
        this.bounds = null;
    }

    public final boolean isMeasured() {
        if (bounds == null)
            return false;
        return true;
    }

    /**
     * Keeps its last measured value after clear.
     */
    public final int getHeight() {
        return height;
    }

    /**
     * Needs measure first; bounds is null before it and after clear.
     */
    public final double getWidth() {
        return bounds.getWidth();
    }

    public final void measure(Graphics2D g) {
        FontMetrics m = g.getFontMetrics(regularFont);
        this.bounds = m.getStringBounds(text, g);
        this.height = m.getHeight();
    }
}
