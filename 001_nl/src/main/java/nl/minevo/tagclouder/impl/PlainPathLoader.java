/*
 * Uses the image name itself as the file path.
 */
package nl.minevo.tagclouder.impl;

final class PlainPathLoader extends PathImageLoader {

    @Override
    protected final String resolvePath(Item t, String name) {
        return name;
    }
}
