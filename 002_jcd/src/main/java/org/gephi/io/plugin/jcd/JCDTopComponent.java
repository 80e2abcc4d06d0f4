package org.gephi.io.plugin.jcd;

import javax.swing.JPanel;

/**
 * Settings panel of the generator, shown inside JCDGeneratorUI's ValidationPanel. The generator
 * takes no settings, so the panel is empty.
 */
public class JCDTopComponent extends JPanel {
}
