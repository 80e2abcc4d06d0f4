/*
 * Relays each action it receives to LinkCreationPanel.updateThreshold, which enables the threshold
 * spinner only for the at-least-N mode.
 */
package nl.minevo.tagclouder.impl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ModeChangeListener implements ActionListener {
	private LinkCreationPanel owner;

	ModeChangeListener(final LinkCreationPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(final ActionEvent evt) {
		owner.updateThreshold();
	}
}
