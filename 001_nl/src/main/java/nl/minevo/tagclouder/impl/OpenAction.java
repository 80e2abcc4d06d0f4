/*
 * Toolbar action that shows the panel's CSV chooser and loads the picked file; cancelling leaves
 * the current model shown.
 */
package nl.minevo.tagclouder.impl;

import javax.swing.JFileChooser;

final class OpenAction implements ClickHandler {

    private CloudPanel panel;

    OpenAction(CloudPanel panel) {
        this.panel = panel;
    }

    public void run() {
        if (panel.fileChooser.showOpenDialog(panel) == JFileChooser.APPROVE_OPTION)
            panel.loadFile(panel.fileChooser.getSelectedFile());
    }

}
