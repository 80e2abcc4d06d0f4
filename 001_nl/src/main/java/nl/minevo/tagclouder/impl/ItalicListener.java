/*
 * Copies the Italic checkbox state into the owner's shared text style, then calls clearTagSizes on
 * the owner's view so the change is applied.
 */
package nl.minevo.tagclouder.impl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

final class ItalicListener implements ActionListener {
	private StyleOptionsBuilder owner;

	ItalicListener(final StyleOptionsBuilder owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(final ActionEvent evt) {
		final TextStyle style = owner.style;
		style.setItalic(((JCheckBox) evt.getSource()).isSelected());
		owner.view.clearTagSizes();
	}
}
