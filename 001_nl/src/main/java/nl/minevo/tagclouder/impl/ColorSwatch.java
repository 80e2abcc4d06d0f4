/*
 * A fixed 16-pixel, opaque, bevelled label whose background shows the current color. Clicking it
 * opens a modal dialog on its own chooser. Live chooser changes, OK and Cancel all report to the
 * one listener given here.
 */
package nl.minevo.tagclouder.impl;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

public final class ColorSwatch extends JLabel {

    final JColorChooser colorChooser = new JColorChooser();
    final ColorChoiceListener listener;
    final String name;

    public ColorSwatch(Color color, String name, ColorChoiceListener listener) {
        this.listener = listener;
        this.name = name;
        setBackground(color);
        setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        setOpaque(true);
        setMinimumSize(new Dimension(16, 16));
        setMaximumSize(new Dimension(16, 16));
        setPreferredSize(new Dimension(16, 16));
        addMouseListener(new SwatchClickListener(this));
        // An empty preview panel replaces the chooser's default preview.
        colorChooser.setPreviewPanel(new JPanel());
        // as user picks a color, react immediately
        colorChooser.getSelectionModel().addChangeListener(new ChooserChangeListener(this));
    }
}
