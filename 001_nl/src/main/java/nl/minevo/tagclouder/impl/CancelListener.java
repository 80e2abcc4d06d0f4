/*
 * Handles Cancel in a swatch's color dialog by re-sending the swatch's unchanged background color
 * to the listener, replacing any colors previewed live.
 */
package nl.minevo.tagclouder.impl;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener implements ActionListener {

    private ColorSwatch swatch;

    CancelListener(ColorSwatch swatch) {
        this.swatch = swatch;
    }

    public void actionPerformed(ActionEvent e) {
        Color color = swatch.getBackground();
        swatch.listener.colorChanged(color);
        swatch.setBackground(color);
    }

}
