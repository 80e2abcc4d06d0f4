/*
 * Used when a single font size is offered: reads the spinner value as an int, stores it as the
 * owner style's size and calls clearTagSizes on the view.
 */
package nl.minevo.tagclouder.impl;

import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class FontSizeListener implements ChangeListener {
	private StyleOptionsBuilder owner;

	FontSizeListener(final StyleOptionsBuilder owner) {
		this.owner = owner;
	}

	@Override
	public final void stateChanged(final ChangeEvent evt) {
		// Going through Number accepts any numeric model value; a fractional one is truncated by
		// intValue.
		final int size = ((Number) ((JSpinner) evt.getSource()).getValue()).intValue();
		final TextStyle style = owner.style;
		style.setSize(size);
		owner.view.clearTagSizes();
	}
}
