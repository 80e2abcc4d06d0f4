/*
 * Drawable cloud label: measure with a Graphics2D before reading width; clear drops the
 * measurement so isMeasured reports false again.
 */
package nl.minevo.tagclouder.impl;

import java.awt.Graphics2D;

public interface CloudLabel {

    public void setFontSize(float size);

    public void draw(Graphics2D g, boolean highlight, Coordinate p);

    public void clear();

    public boolean isMeasured();

    public int getHeight();

    public double getWidth();

    public void measure(Graphics2D g);

}
