/*
 * Writes a dash spinner's value into the shared DefaultSettings.dashPattern at the index it was
 * built with, 0 for dash size and 1 for dash space in LinksPanel, then calls clearTagSizes on the
 * view.
 */
package nl.minevo.tagclouder.impl;

import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class DashSpinnerListener implements ChangeListener {
	private final int index;
	private LinksPanel owner;

	public DashSpinnerListener(final LinksPanel owner, final int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public final void stateChanged(final ChangeEvent evt) {
		final JSpinner spinner = (JSpinner) evt.getSource();
		// Any Number the spinner holds is accepted and narrowed to float before it is stored.
		final float d = ((Number) spinner.getValue()).floatValue();
		DefaultSettings.dashPattern[index] = d;
		owner.view.clearTagSizes();
	}
}
