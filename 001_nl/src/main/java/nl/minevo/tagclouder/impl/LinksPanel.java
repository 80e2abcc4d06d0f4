/*
 * Titled Links panel for link drawing settings: a palette of colour swatches, min and max stroke
 * spinners sharing a RangeSyncListener, rounded-edge and dashed-line toggles, and two dash
 * spinners. The dash spinners write into DefaultSettings.dashPattern through DashSpinnerListener
 * and are enabled only while the dashed-line checkbox is selected, which DashedLineListener keeps
 * in step.
 */
package nl.minevo.tagclouder.impl;

import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.event.ChangeListener;

public final class LinksPanel extends JPanel {
	final CloudView view;
	final NumberSpinner minStroke = new NumberSpinner(DefaultSettings.minStroke);
	final NumberSpinner maxStroke = new NumberSpinner(DefaultSettings.maxStroke);
	/**
	 * The dash spinners start from dashPattern entries 0 and 1, so that array needs at least two
	 * elements.
	 */
	private final JSpinner dashSizeSpinner = new JSpinner(new DecimalStepModel(DefaultSettings.dashPattern[0]));
	private final JSpinner dashSpaceSpinner = new JSpinner(new DecimalStepModel(DefaultSettings.dashPattern[1]));

	/**
	 * Create the panel.
	 */
	public LinksPanel(final CloudView _view) {
		setBorder(BorderFactory.createTitledBorder("Links"));

		view = _view;

		// One listener instance serves both stroke spinners.
		final ChangeListener listener = new RangeSyncListener(this);
		minStroke.addChangeListener(listener);
		maxStroke.addChangeListener(listener);

		final FormBuilder fb = new FormBuilder();

		fb.addRow("Colors", createColorPanel());
		fb.addRow("Min Stroke", minStroke);
		fb.addRow("Max Stroke", maxStroke);
		fb.addRow("Rounded Edge", new FilterCheckBox(_view, DefaultSettings.roundedEdges));
		final FilterCheckBox dashedCheckbox = new FilterCheckBox(_view, DefaultSettings.dashedLines);
		fb.addRow("Dashed Line", dashedCheckbox);
		fb.addRow("Dash Size", dashSizeSpinner);
		fb.addRow("Dash Space", dashSpaceSpinner);
		fb.layoutInto(this);

		bindDashSpinner(dashSizeSpinner, 0);
		bindDashSpinner(dashSpaceSpinner, 1);

		dashedCheckbox.addActionListener(new DashedLineListener(this, dashedCheckbox));

		// Sets the spinners' enabled state from the dashed-lines default at start;
		// DashedLineListener updates it afterwards.
		setDashEnabled(DefaultSettings.dashedLines.enabled);
	}

	private void bindDashSpinner(final JSpinner spinner, final int index) {
		spinner.addChangeListener(new DashSpinnerListener(this, index));
		// The listener is added before the value is set, so any change event from this setValue
		// reaches DashSpinnerListener.
		spinner.setValue(Double.valueOf(DefaultSettings.dashPattern[index]));
	}

	final void setDashEnabled(final boolean enabled) {
		dashSizeSpinner.setEnabled(enabled);
		dashSpaceSpinner.setEnabled(enabled);
	}

	private JPanel createColorPanel() {
		final JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		// One swatch per palette entry, each with a PaletteColorSetter holding its index; for
		// example the third swatch has i = 2 and is labelled Links circuit #2.
		for (int i = 0; i < DefaultSettings.palette.length; i++) {
			final ColorChoiceListener colorSetter = new PaletteColorSetter(this, i);
			final ColorSwatch component = new ColorSwatch(DefaultSettings.palette[i], "Links circuit #" + i, colorSetter);
			panel.add(component);
		}
		return panel;
	}
}
