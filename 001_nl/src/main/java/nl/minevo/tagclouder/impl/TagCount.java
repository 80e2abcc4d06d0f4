package nl.minevo.tagclouder.impl;

/**
 * Number of items with a given tag
 *
 */
public final class TagCount {
    /**
     * The value being counted; count starts at 0 and is incremented by the caller.
     */
    public final Value tag;
    public int count;

    public TagCount(Value tag) {
        this.tag = tag;
    }
}
