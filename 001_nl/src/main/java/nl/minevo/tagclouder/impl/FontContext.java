/*
 * Holds the style options builder that font selections write into.
 */
package nl.minevo.tagclouder.impl;

public final class FontContext {

    public final StyleOptionsBuilder settings;

    public FontContext(StyleOptionsBuilder settings) {
        this.settings = settings;
    }

}
