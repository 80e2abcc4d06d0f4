/*
 * Copies the box state into the setting before applying the recalc mode, so the view update sees
 * the new value.
 */
package nl.minevo.tagclouder.impl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

final class FilterCheckBoxListener implements ActionListener {

	private ToggleSetting setting;
	private CloudView view;

	FilterCheckBoxListener(ToggleSetting setting, CloudView view) {
		this.setting = setting;
		this.view = view;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The event source must be a JCheckBox, or the cast throws.
		setting.enabled = ((JCheckBox) e.getSource()).isSelected();
		setting.recalcMode.apply(view);
	}

}
