/*
 * Enables or disables the LinksPanel dash size and space spinners to follow the Dashed Line
 * checkbox, reading the stored checkbox rather than the event source.
 */
package nl.minevo.tagclouder.impl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DashedLineListener implements ActionListener {
	private FilterCheckBox checkbox;
	private LinksPanel owner;

	DashedLineListener(final LinksPanel owner, final FilterCheckBox checkbox) {
		this.owner = owner;
		this.checkbox = checkbox;
	}

	@Override
	public final void actionPerformed(final ActionEvent evt) {
		owner.setDashEnabled(checkbox.isSelected());
	}
}
