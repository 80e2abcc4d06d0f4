/*
 * Titled Layout panel with an Algorithm combo box and a Refresh button; LayoutChoiceListener and
 * RefreshListener each reach the CloudView through this panel's view field.
 */
package nl.minevo.tagclouder.impl;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public final class LayoutPanel extends JPanel {
	/**
	 * Package-private so the listeners in this package can read it.
	 */
	final CloudView view;

	/**
	 * Create the panel.
	 */
	public LayoutPanel(final CloudView _view) {
		view = _view;
		setBorder(BorderFactory.createTitledBorder("Layout"));

		// Algorithm chooser
		final FormBuilder fb = new FormBuilder();
		final JComboBox input = new JComboBox(new String[] { "Random", "Atlas" });
		input.addActionListener(new LayoutChoiceListener(this, input));
		fb.addRow("Algorithm", input);

		final JButton refreshButton = new JButton("Refresh");
		refreshButton.addActionListener(new RefreshListener(this));
		// An empty label takes the label slot of the pair so the button sits beside it.
		fb.addPair(new JLabel(""), refreshButton);

		fb.layoutInto(this);
	}
}
