/*
 * Handles both spinners of a min and max size pair and writes the pair into
 * DefaultSettings.plainStyle only when min does not exceed max.
 */
package nl.minevo.tagclouder.impl;

import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SizeRangeListener implements ChangeListener {
	private StyleOptionsBuilder owner;
	private final JSpinner minSpinner;
	private final JSpinner maxSpinner;

	SizeRangeListener(final StyleOptionsBuilder owner, final JSpinner spinner1, final JSpinner spinner2) {
		this.owner = owner;
		minSpinner = spinner1;
		maxSpinner = spinner2;
	}

	@Override
	public final void stateChanged(final ChangeEvent evt) {
		// The casts require both spinner models to hold Integer values.
		final Integer min = (Integer) minSpinner.getModel().getValue();
		final Integer max = (Integer) maxSpinner.getModel().getValue();

		// The spinner that fired is set back to the other's value and nothing is stored; for
		// example raising min to 30 while max is 24 sets min to 24, and the settings are written
		// only on an event with a valid pair.
		if (min.compareTo(max) > 0) {
			// Prevent min size > max size
			if (evt.getSource() == minSpinner) {
				minSpinner.getModel().setValue(max);
			} else {
				maxSpinner.getModel().setValue(min);
			}
			return;
		}

		// Writes to DefaultSettings.plainStyle rather than owner.style; ItemsPanel builds its
		// owner with plainStyle, so the two are the same object there.
		final TextStyle style = DefaultSettings.plainStyle;
		style.setSize(min.intValue());
		style.setMaxSize(max.intValue());
		owner.view.clearTagSizes();
	}
}
