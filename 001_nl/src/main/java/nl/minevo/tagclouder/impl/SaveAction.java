/*
 * Toolbar action that asks for an export file, then has the panel's exporter write the view and
 * current layout to it, reporting success.
 */
package nl.minevo.tagclouder.impl;

import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;

final class SaveAction implements ClickHandler {

    private CloudPanel panel;

    SaveAction(CloudPanel panel) {
        this.panel = panel;
    }

    public void run() {
        try {
            File selectedFile = ExportFileChooser.chooseExportFile(panel);
            if (selectedFile != null) {
                File actualFile = panel.exporter.export(selectedFile, panel.view, panel.cloud);
                // The exporter returns the file it actually wrote, which may differ from the
                // selection, so that name is shown.
                JOptionPane.showMessageDialog(panel.view.getParent(), "Successfully saved the cloud to " + actualFile.getName());
            }
        } catch (IOException ex) {
            panel.showError("Error writing file", ex);
        } catch (RuntimeException ex) {
            panel.showError("Error writing file", ex);
        } catch (OutOfMemoryError ex) {
            // OutOfMemoryError is an Error, so the catches above miss it; the message suggests
            // zooming out.
            JOptionPane.showMessageDialog(panel, "Out of memory. Please zoom out and try again", "Error writing file", JOptionPane.ERROR_MESSAGE);
        }
    }
}
