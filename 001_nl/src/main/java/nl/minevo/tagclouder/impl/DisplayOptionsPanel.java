/*
 * Builds a vertical stack of two titled groups of FilterCheckBox toggles, Show and Visualize, each
 * box bound to a DefaultSettings entry and to the shared CloudView.
 */
package nl.minevo.tagclouder.impl;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public final class DisplayOptionsPanel extends JPanel
{
    /**
     * Create the panel.
     */
    public DisplayOptionsPanel(final CloudView view)
    {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        final JPanel valueSettingsPanel = new JPanel();
        valueSettingsPanel.setLayout(new BoxLayout(valueSettingsPanel, BoxLayout.Y_AXIS));
        valueSettingsPanel.setBorder(BorderFactory.createTitledBorder("Show"));
        valueSettingsPanel.add(new FilterCheckBox("Values", view, DefaultSettings.showValues));
        // Both groups hold a Number of links box, but they are bound to different settings:
        // showLinkCount here and visualizeLinkCount in the Visualize group.
        valueSettingsPanel.add(new FilterCheckBox("Number of links", view, DefaultSettings.showLinkCount));
        valueSettingsPanel.add(new FilterCheckBox("Islands", view, DefaultSettings.showIslands));
        valueSettingsPanel.add(new FilterCheckBox("Closed circuits", view, DefaultSettings.showCircuits));
        valueSettingsPanel.add(new FilterCheckBox("Images", view, DefaultSettings.showImages));
        // Setting the maximum width to Integer.MAX_VALUE while keeping the current maximum height
        // lets BoxLayout stretch the group across the panel without stretching it vertically.
        valueSettingsPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, valueSettingsPanel.getMaximumSize().height));
        add(valueSettingsPanel);

        final JPanel visualizePanel = new JPanel();
        visualizePanel.setLayout(new BoxLayout(visualizePanel, BoxLayout.Y_AXIS));
        visualizePanel.setBorder(BorderFactory.createTitledBorder("Visualize"));
        visualizePanel.add(new FilterCheckBox("Number of links", view, DefaultSettings.visualizeLinkCount));
        visualizePanel.add(new FilterCheckBox("Link strength", view, DefaultSettings.visualizeLinkStrength));
        visualizePanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, visualizePanel.getMaximumSize().height));
        add(visualizePanel);
    }
}
