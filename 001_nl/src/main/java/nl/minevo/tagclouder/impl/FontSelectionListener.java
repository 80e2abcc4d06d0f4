/*
 * Applies a font choice by setting the selected family on the context's style, then clearing the
 * view's tag sizes.
 */
package nl.minevo.tagclouder.impl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FontSelectionListener implements ActionListener {

    private FontComboBox combo;

    FontSelectionListener(FontComboBox combo) {
        this.combo = combo;
    }

    public void actionPerformed(ActionEvent e) {
        FontContext context = combo.context;
        String selectedItem = (String) combo.getSelectedItem();
        context.settings.style.setFamilyName(selectedItem);
        context.settings.view.clearTagSizes();
    }

}
