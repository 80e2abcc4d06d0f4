/*
 * Titled "Overall" panel holding two check boxes, laid out by FormBuilder, that tie the text and
 * graph antialiasing settings to the shared CloudView state.
 */
package nl.minevo.tagclouder.impl;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public final class AntialiasingPanel extends JPanel {

	public AntialiasingPanel(CloudView aState) {
		setBorder(BorderFactory.createTitledBorder("Overall"));

		final FormBuilder builder = new FormBuilder();
		builder.addRow("Text antialiasing", new FilterCheckBox(aState, DefaultSettings.textAntialiasing));
		builder.addRow("Graph antialiasing", new FilterCheckBox(aState, DefaultSettings.graphAntialiasing));
		builder.layoutInto(this);
	}

}
