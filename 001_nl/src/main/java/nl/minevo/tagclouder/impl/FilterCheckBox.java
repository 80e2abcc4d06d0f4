/*
 * Check box bound to a ToggleSetting. It starts with the setting's state, and its listener writes
 * each click back to the setting and updates the view.
 */
package nl.minevo.tagclouder.impl;

import javax.swing.JCheckBox;

public final class FilterCheckBox extends JCheckBox {

	public FilterCheckBox(
			CloudView view,
			ToggleSetting setting) {
		this(null, view, setting);
	}

	public FilterCheckBox(
			String label,
			CloudView view,
			ToggleSetting setting) {
		super(label);
		setSelected(setting.enabled); //Sync with field
		addActionListener(new FilterCheckBoxListener(setting, view));
	}

}
