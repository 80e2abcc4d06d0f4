/*
 * Save dialog for exporting the cloud, with three filters: Image (every suffix ImageIO can write,
 * jpg first), Gephi graph (gexf) and PDF. PDF is preselected. On approval, a name without an
 * extension gets the selected filter's first extension appended. A name whose extension doesn't
 * match the filter is rejected with an error dialog, and the dialog stays open. Existing files
 * still pass through the parent's overwrite confirmation. chooseExportFile returns the chosen
 * file, or null when the dialog is not approved.
 */
package nl.minevo.tagclouder.impl;

import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

public final class ExportFileChooser extends ConfirmingFileChooser {

    private static final String[] imageSuffixes = ImageIO.getWriterFileSuffixes();
    static {
        // make jpg first
        for (int i = 0; i < imageSuffixes.length; i++) {
            // Swapping jpg into slot 0 makes it the Image filter's first extension, the one
            // appended to bare names; for example [bmp, gif, jpg] becomes [jpg, gif, bmp].
            if (imageSuffixes[i].equalsIgnoreCase("jpg")) {
                imageSuffixes[i] = imageSuffixes[0];
                imageSuffixes[0] = "jpg";
                break;
            }
        }
    }

    private ExportFileChooser() {
        setDialogType(JFileChooser.SAVE_DIALOG);
        setFileSelectionMode(JFileChooser.FILES_ONLY);
        setAcceptAllFileFilterUsed(false);
        addChoosableFileFilter(new FileNameExtensionFilter("Image", imageSuffixes));
        addChoosableFileFilter(new FileNameExtensionFilter("Gephi graph", "gexf"));
        FileNameExtensionFilter pdfFilter = new FileNameExtensionFilter("PDF", "pdf");
        addChoosableFileFilter(pdfFilter);
        setFileFilter(pdfFilter);
    }

    @Override
    public final void approveSelection() {
        if (getFileFilter() instanceof FileNameExtensionFilter) {
            File file = getSelectedFile();
            FileNameExtensionFilter filter = (FileNameExtensionFilter) getFileFilter();
            // In this branch the name has no extension, so the first arm below always applies:
            // "report" with the PDF filter becomes "report.pdf" in the same folder.
            if (ToggleSetting.fileExtension(file).isEmpty()) {
                String newExtension = filter.getExtensions()[0];
                String oldExtension = ToggleSetting.fileExtension(file);
                String oldName = file.getName();
                // replace extension if necessary
                File newFile = oldExtension.length() == 0 ? new File(file.getParentFile(), oldName + "." + newExtension) :
                    new File(file.getParentFile(), oldName.substring(0, oldName.length() - oldExtension.length() - 1) + "." + newExtension);
                setSelectedFile(newFile);
            } else if (!filter.accept(file)) {
                // alert user to file mismatch
                JOptionPane.showMessageDialog(this,
                        "File " + file.getName() + " has its extension inconsistent with the selected filter",
                        "Wrong file extension",
                        JOptionPane.ERROR_MESSAGE);
                // Returning without calling super keeps the dialog open so the user can correct
                // the name.
                return;
            }
        }
        // The parent's overwrite check runs on the possibly renamed file.
        super.approveSelection();
    }

    public static File chooseExportFile(JComponent parent) {
        ExportFileChooser chooser = new ExportFileChooser();
        int result = chooser.showDialog(parent, "Save");
        if (result != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        return chooser.getSelectedFile();
    }
}
