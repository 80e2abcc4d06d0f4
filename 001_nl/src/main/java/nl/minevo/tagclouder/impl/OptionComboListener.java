/*
 * Stores the selected option in the setting and applies its recalc mode to the view. It then
 * forwards the same event to each extra listener in order, so they see the updated value.
 */
package nl.minevo.tagclouder.impl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OptionComboListener implements ActionListener {

	private ActionListener[] listeners;
	private EnumSetting setting;
	private OptionComboBox combo;
	private CloudView view;

	OptionComboListener(OptionComboBox combo, EnumSetting setting, CloudView view, ActionListener[] listeners) {
		this.combo = combo;
		this.setting = setting;
		this.view = view;
		this.listeners = listeners;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		setting.value = (Enum) combo.getSelectedItem();
		setting.recalcMode.apply(view);
		for (ActionListener listener : listeners) {
			listener.actionPerformed(e);
		}
	}

}
