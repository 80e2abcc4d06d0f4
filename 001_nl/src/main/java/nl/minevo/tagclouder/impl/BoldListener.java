/*
 * Copies the Bold checkbox state into the owner's shared text style, then calls clearTagSizes on
 * the owner's view, as the other style listeners here do after a change.
 */
package nl.minevo.tagclouder.impl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

final class BoldListener implements ActionListener {
	private StyleOptionsBuilder owner;

	BoldListener(final StyleOptionsBuilder owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(final ActionEvent evt) {
		final TextStyle style = owner.style;
		style.setBold(((JCheckBox) evt.getSource()).isSelected());
		owner.view.clearTagSizes();
	}
}
