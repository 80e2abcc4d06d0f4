/*
 * Receives a colour picked in a ColorSwatch, stores it in the owner's text style, then calls
 * clearTagSizes on the owner's view.
 */
package nl.minevo.tagclouder.impl;

import java.awt.Color;

final class ColorListener implements ColorChoiceListener {
	private StyleOptionsBuilder owner;

	ColorListener(final StyleOptionsBuilder owner) {
		this.owner = owner;
	}

	@Override
	public final void colorChanged(final Color color) {
		final TextStyle style = owner.style;
		style.setColor(color);
		owner.view.clearTagSizes();
	}
}
