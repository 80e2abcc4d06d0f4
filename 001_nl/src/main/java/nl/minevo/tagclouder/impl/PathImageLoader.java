/*
 * Base for loaders that read an image from a local file at a path computed by subclasses; a
 * missing file yields null, and read errors propagate as IOException.
 */
package nl.minevo.tagclouder.impl;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

abstract class PathImageLoader implements ImageLoader {

    public final BufferedImage load(Item t, String name) throws IOException {
        File f = new File(resolvePath(t, name));
        if (!f.exists())
            return null;
        else
            return ImageIO.read(f);
    }

    protected abstract String resolvePath(Item t, String name);

}
