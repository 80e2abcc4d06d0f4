/*
 * Copies a spinner's value, as an int, into an IntSetting's count, then has that setting's
 * recalcMode apply the change to the CloudView.
 */
package nl.minevo.tagclouder.impl;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SpinnerChangeListener implements ChangeListener {

	private IntSetting settings;
	private CloudView view;
	private NumberSpinner spinner;

	SpinnerChangeListener(NumberSpinner aSpinner, IntSetting aSettings, CloudView aView) {
		spinner = aSpinner;
		settings = aSettings;
		view = aView;
	}

	@Override
	public final void stateChanged(ChangeEvent aE) {
		settings.count = ((Number) spinner.getValue()).intValue();
		settings.recalcMode.apply(view);
	}

}
