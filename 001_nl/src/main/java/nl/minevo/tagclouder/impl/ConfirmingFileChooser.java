package nl.minevo.tagclouder.impl;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * JFileChooser which asks for user confirmation
 * if file with a given name already exists
 */
public class ConfirmingFileChooser extends JFileChooser {

    @Override
    public void approveSelection() {
        File selectedFile = getSelectedFile();
        // The confirmation has no parent component.
        if (!selectedFile.exists() || JOptionPane.showConfirmDialog(null,
                "File " + selectedFile.getName() + " already exists, overwrite?",
                "Overwrite File?", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            super.approveSelection();
        }
    }
}
