/*
 * Handles OK in a swatch's color dialog: sends the chooser's color to the listener and paints it
 * as the swatch background.
 */
package nl.minevo.tagclouder.impl;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OkListener implements ActionListener {

    private ColorSwatch swatch;

    OkListener(ColorSwatch swatch) {
        this.swatch = swatch;
    }

    public void actionPerformed(ActionEvent e) {
        Color color = swatch.colorChooser.getColor();
        swatch.listener.colorChanged(color);
        swatch.setBackground(color);
    }

}
