/*
 * Keeps the minimum and maximum stroke spinners in order and copies valid pairs into
 * DefaultSettings.
 */
package nl.minevo.tagclouder.impl;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class RangeSyncListener implements ChangeListener {

	private LinksPanel owner;

	RangeSyncListener(LinksPanel aState) {
		owner = aState;
	}

	@Override
	public final void stateChanged(ChangeEvent aE) {
		final Double minimum = (Double) owner.minStroke.getModel().getValue();
		final Double maximum = (Double) owner.maxStroke.getModel().getValue();

		// When the minimum would pass the maximum, the spinner the user did not touch is moved to
		// match. For example, raising min to 4 while max is 3 sets max to 4. Settings are written
		// only when min is at most max.
		if (minimum.compareTo(maximum) > 0) {
			if (aE.getSource() == owner.maxStroke)
				owner.minStroke.getModel().setValue(maximum);
			else
				owner.maxStroke.getModel().setValue(minimum);
		} else {
			DefaultSettings.minStroke = minimum.floatValue();
			DefaultSettings.maxStroke = maximum.floatValue();
			owner.view.clearTagSizes();
		}
	}
}
