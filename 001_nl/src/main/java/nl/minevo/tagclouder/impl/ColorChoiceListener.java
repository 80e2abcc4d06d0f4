/*
 * Receives colors from a swatch: live chooser changes, OK and Cancel.
 */
package nl.minevo.tagclouder.impl;

import java.awt.Color;

public interface ColorChoiceListener {

    public void colorChanged(Color c);

}
