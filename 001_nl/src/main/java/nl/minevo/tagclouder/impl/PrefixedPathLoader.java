/*
 * Prepends the item's source string directly, adding no separator.
 */
package nl.minevo.tagclouder.impl;

final class PrefixedPathLoader extends PathImageLoader {

    @Override
    protected final String resolvePath(Item t, String name) {
        return t.source + name;
    }
}
