/*
 * Titled Create links panel with a mode combo box and a threshold spinner; the threshold is
 * enabled only while the mode is LinkMode.AT_LEAST_N.
 */
package nl.minevo.tagclouder.impl;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public final class LinkCreationPanel extends JPanel {
	private final NumberSpinner threshold;
	private final OptionComboBox mode;

	/**
	 * Create the panel.
	 */
	public LinkCreationPanel(final CloudView view) {
		setBorder(BorderFactory.createTitledBorder("Create links"));
		threshold = new NumberSpinner(view, DefaultSettings.linkThreshold);
		mode = new OptionComboBox(view, DefaultSettings.linkMode, new ModeChangeListener(this));

		final FormBuilder fb = new FormBuilder();
		fb.addRow("When", mode);
		fb.addRow("Threshold (N)", threshold);
		fb.layoutInto(this);
		// Called once here so the initial enabled state matches the default mode;
		// ModeChangeListener calls it again on later mode actions.
		updateThreshold();
	}

	final void updateThreshold() {
		threshold.setEnabled(mode.getSelectedItem() == LinkMode.AT_LEAST_N);
	}
}
