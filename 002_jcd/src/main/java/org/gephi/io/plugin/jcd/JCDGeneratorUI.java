/*
 * Supplies the generator's settings panel, creating one JCDTopComponent lazily and reusing it
 * across getPanel and setup calls until unsetup drops it. Each getPanel call wraps that same panel
 * in a new ValidationPanel.
 */
package org.gephi.io.plugin.jcd;

import javax.swing.JPanel;

import org.gephi.io.generator.spi.Generator;
import org.gephi.io.generator.spi.GeneratorUI;
import org.netbeans.validation.api.ui.swing.ValidationPanel;
import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = GeneratorUI.class)
public class JCDGeneratorUI implements GeneratorUI {

    private JCDTopComponent panel;

    public JPanel getPanel() {
        // The lazy creation here and in setup lets either method be called first.
        if (panel == null) {
            panel = new JCDTopComponent();
        }

        // Wrap the panel in a ValidationPanel
        ValidationPanel validationPanel = new ValidationPanel();
        validationPanel.setInnerComponent(panel);

        return validationPanel;
    }

    public void setup(Generator generator) {
        if (panel == null) {
            panel = new JCDTopComponent();
        }
    }

    public void unsetup() {
        // Release the panel; it is recreated on next use
        panel = null;
    }
}
