/*
 * Switches the view's layout strategy when the Algorithm combo box fires: Random installs a new
 * RandomLayout and Atlas a new GephiLayout on each selection.
 */
package nl.minevo.tagclouder.impl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class LayoutChoiceListener implements ActionListener {
	private JComboBox combo;
	private LayoutPanel owner;

	LayoutChoiceListener(final LayoutPanel owner, final JComboBox combo) {
		this.owner = owner;
		this.combo = combo;
	}

	@Override
	public final void actionPerformed(final ActionEvent evt) {
		// Any other selection, including null, matches neither check and leaves the strategy
		// unchanged.
		final String layoutStr = (String) combo.getSelectedItem();
		if ("Random".equals(layoutStr)) {
			owner.view.setLayoutStrategy(new RandomLayout());
			return;
		}

		if ("Atlas".equals(layoutStr)) {
			owner.view.setLayoutStrategy(new GephiLayout());
			return;
		}
	}
}
