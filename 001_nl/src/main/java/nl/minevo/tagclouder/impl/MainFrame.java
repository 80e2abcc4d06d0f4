/*
 * Top-level application window holding one cloud panel as its content.
 */
package nl.minevo.tagclouder.impl;

import javax.swing.JFrame;

public final class MainFrame extends JFrame {

    public MainFrame() {
        super("TagClouder");

        getContentPane().add(new CloudPanel());
    }
}
