/*
 * Opens a modal color dialog on any click of a swatch, seeded with its current background.
 */
package nl.minevo.tagclouder.impl;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JColorChooser;
import javax.swing.JDialog;

final class SwatchClickListener extends MouseAdapter {

    private ColorSwatch swatch;

    SwatchClickListener(ColorSwatch swatch) {
        this.swatch = swatch;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        swatch.colorChooser.setColor(swatch.getBackground());
        // Because the dialog is modal, setVisible blocks until OK or Cancel closes it; each button
        // then calls its own listener.
        JDialog dialog = JColorChooser.createDialog(swatch, "Choose a color for " + swatch.name, true, swatch.colorChooser, new OkListener(swatch), new CancelListener(swatch));
        dialog.setVisible(true);
    }

}
