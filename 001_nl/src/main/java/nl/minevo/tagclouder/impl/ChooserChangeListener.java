/*
 * Forwards each change of the chooser's selected color straight to the swatch listener, so it sees
 * picks live, before OK or Cancel.
 */
package nl.minevo.tagclouder.impl;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ChooserChangeListener implements ChangeListener {

    private ColorSwatch swatch;

    ChooserChangeListener(ColorSwatch swatch) {
        this.swatch = swatch;
    }

    public void stateChanged(ChangeEvent e) {
        swatch.listener.colorChanged(swatch.colorChooser.getColor());
    }

}
