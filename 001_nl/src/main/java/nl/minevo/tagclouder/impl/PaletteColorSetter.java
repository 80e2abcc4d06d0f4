/*
 * Color chooser listener tied to one palette slot. A new color is written into
 * DefaultSettings.palette at that index, and the owner's view clears tag sizes.
 */
package nl.minevo.tagclouder.impl;

import java.awt.Color;

final class PaletteColorSetter implements ColorChoiceListener {

	private final int index;
	private LinksPanel owner;

	public PaletteColorSetter(LinksPanel aOptionsForm, int aIndex) {
		owner = aOptionsForm;
		this.index = aIndex;
	}

	@Override
	public final void colorChanged(Color aColor) {
		DefaultSettings.palette[index] = aColor;
		owner.view.clearTagSizes();
	}
}
