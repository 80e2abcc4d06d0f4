/*
 * Tries to load an item's image from a name.
 */
package nl.minevo.tagclouder.impl;

import java.awt.image.BufferedImage;
import java.io.IOException;

interface ImageLoader {

    public BufferedImage load(Item t, String name) throws IOException;

}
