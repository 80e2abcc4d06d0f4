/*
 * Titled Values panel whose form holds the label style options for the view, laid out by a
 * FormBuilder.
 */
package nl.minevo.tagclouder.impl;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public final class ViewPanel extends JPanel {

    public ViewPanel(CloudView view) {
        setBorder(BorderFactory.createTitledBorder("Values"));
        FormBuilder formBuilder = new FormBuilder();
        // false gives a single Font Size row.
        new StyleOptionsBuilder(view, DefaultSettings.labelStyle, false).build(formBuilder);
        formBuilder.layoutInto(this);
    }

}
