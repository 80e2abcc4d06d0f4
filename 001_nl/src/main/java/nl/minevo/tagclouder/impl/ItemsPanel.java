/*
 * Titled Items panel whose form holds the style controls for DefaultSettings.plainStyle; passing
 * true gives min and max size spinners instead of one font size.
 */
package nl.minevo.tagclouder.impl;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public final class ItemsPanel extends JPanel {
	/**
	 * Create the panel.
	 */
	public ItemsPanel(final CloudView view) {
		setBorder(BorderFactory.createTitledBorder("Items"));

		final FormBuilder fb = new FormBuilder();
		final StyleOptionsBuilder ob = new StyleOptionsBuilder(view, DefaultSettings.plainStyle, true);
		ob.build(fb);
		fb.layoutInto(this);
	}
}
