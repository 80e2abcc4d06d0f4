/*
 * Combo box listing an EnumSetting's options. On each selection the setting is updated, then the
 * extra listeners run.
 */
package nl.minevo.tagclouder.impl;

import java.awt.event.ActionListener;

import javax.swing.JComboBox;

public final class OptionComboBox extends JComboBox {

	public OptionComboBox(
			CloudView view,
			EnumSetting setting,
			ActionListener... listeners) {
		super(setting.options);
		addActionListener(new OptionComboListener(this, setting, view, listeners));
	}

}
