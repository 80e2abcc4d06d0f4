/*
 * Handles the Refresh button of LayoutPanel by asking the owner's view to recompute; it changes no
 * setting itself.
 */
package nl.minevo.tagclouder.impl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshListener implements ActionListener {
	private LayoutPanel owner;

	RefreshListener(final LayoutPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(final ActionEvent evt) {
		owner.view.recompute();
	}
}
