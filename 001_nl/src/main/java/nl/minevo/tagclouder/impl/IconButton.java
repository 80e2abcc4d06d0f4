/*
 * Borderless button whose CallbackAction shows the named icon resource and runs the given
 * ClickHandler when clicked.
 */
package nl.minevo.tagclouder.impl;

import javax.swing.BorderFactory;
import javax.swing.JButton;

public final class IconButton extends JButton {

	public IconButton(String aIcon, ClickHandler aClickHandler) {
		setBorder(BorderFactory.createEmptyBorder());
		setAction(new CallbackAction(aIcon, aClickHandler));
	}
}
