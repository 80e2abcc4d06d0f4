/*
 * Stacks the antialiasing, links, items, view and layout panels top to bottom, all built on the
 * same CloudView.
 */
package nl.minevo.tagclouder.impl;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public final class SidePanel extends JPanel {
	/**
	 * Create the panel.
	 */
	public SidePanel(final CloudView view) {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		add(new AntialiasingPanel(view));
		add(new LinksPanel(view));
		add(new ItemsPanel(view));
		add(new ViewPanel(view));
		add(new LayoutPanel(view));
	}
}
