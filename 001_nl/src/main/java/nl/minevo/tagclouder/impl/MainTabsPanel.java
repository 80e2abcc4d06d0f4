package nl.minevo.tagclouder.impl;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

/**
 * Tabbed container for the data, filter and graph panels. All three share the same CloudView
 * state.
 */
public final class MainTabsPanel extends JPanel {
	final TablePanel dataPanel;

	private final DisplayOptionsPanel filterPanel;
	private final JPanel graphPanel;

	public MainTabsPanel(CloudView aState) {
		super(new BorderLayout());

		dataPanel = new TablePanel(aState);
		filterPanel = new DisplayOptionsPanel(aState);
		graphPanel = new SidePanel(aState);

		JTabbedPane tabs = new JTabbedPane(SwingConstants.TOP);
		tabs.add("Data", dataPanel);
		tabs.add("Filter", filterPanel);
		tabs.add("Graph", graphPanel);

		add(tabs);
	}
}
