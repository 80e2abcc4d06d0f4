/*
 * Combo box of all locally available font families, preselecting the given name; each selection is
 * applied through the shared context.
 */
package nl.minevo.tagclouder.impl;

import java.awt.GraphicsEnvironment;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public final class FontComboBox extends JComboBox {

    final FontContext context;

    public FontComboBox(String selected, FontContext context) {
        this.context = context;
        setModel(new DefaultComboBoxModel(
                GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames()));
        setSelectedItem(selected);
        addActionListener(new FontSelectionListener(this));
    }
}
