package nl.minevo.tagclouder.impl;

import java.awt.image.BufferedImage;

/**
 * Builds the label for an item. It tries the item name as an image first and falls back to plain
 * text.
 */
public final class LabelFactory {

    /**
     * Loaders are tried in this order: the name as a file path, then the name prefixed with the
     * item source, then the name as a URL.
     */
    private static final ImageLoader[] loaders = {
            new PlainPathLoader(),
            new PrefixedPathLoader(),
            new UrlImageLoader()
    };

    /**
     * A name of the form "style[image]" splits into a style and an image name. For example "big
     * [logo.png]" gives style "big" and name "logo.png". Without both brackets, in that order, the
     * whole name is tried and style stays null.
     */
    public static CloudLabel create(Item t) {
        String name = t.name;
        String style = null;
        if (name.contains("[") && name.indexOf('[') < name.indexOf(']')) {
            style = name.substring(0, name.indexOf('[')).trim();
            name = name.substring(name.indexOf('[') + 1, name.indexOf(']'));
        }
        CloudLabel drawable = loadImage(name, t, style);
        // The text fallback shows the full original name, brackets included, not the part that was
        // extracted.
        if (drawable != null)
            return drawable;
        else
            return new TextLabel(t.name);
    }

    /**
     * Returns null if no loader yields an image, so the caller falls back to text.
     */
    private static CloudLabel loadImage(String name, Item t, String style) {
        BufferedImage image = null;
        for (ImageLoader loader : loaders) {
            try {
                // Any exception from a loader is swallowed, and so is a null result, which fails
                // on the size check. Either way the next loader is tried.
                image = loader.load(t, name);
                // A zero-sized image ends the search at once, without trying the remaining
                // loaders.
                if (image.getHeight() == 0 || image.getWidth() == 0)
                    return null;
            } catch (Exception e) {}
            if (image != null)
                return new LabeledItemDrawable(image, style);
        }
        return null;
    }
}
