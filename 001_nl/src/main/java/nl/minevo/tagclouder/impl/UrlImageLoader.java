/*
 * Reads the name as a URL; a malformed name throws MalformedURLException, and ImageIO returns null
 * when no reader fits.
 */
package nl.minevo.tagclouder.impl;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

final class UrlImageLoader implements ImageLoader {

    public final BufferedImage load(Item t, String name) throws IOException {
        URL url = new URL(name);
        BufferedImage image = ImageIO.read(url);
        return image;
    }

}
