/*
 * Checks the generator named "Java Class Dependency" through JCDExample. Generating and importing
 * gives a graph with the nodes First and Second joined by one edge. Its GeneratorUI wraps a
 * JCDTopComponent in a ValidationPanel; getPanel returns the same settings panel until unsetup and
 * a new one after it.
 */
package org.gephi.io.plugin.jcd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.awt.Component;
import java.awt.Container;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.SwingUtilities;

import org.gephi.graph.api.Edge;
import org.gephi.graph.api.Graph;
import org.gephi.graph.api.Node;
import org.gephi.io.generator.spi.GeneratorUI;
import org.junit.jupiter.api.Test;
import org.netbeans.validation.api.ui.swing.ValidationPanel;

class JCDGeneratorTest {

    @Test
    void generatesTwoLinkedNodesIntoTheWorkspace() throws Exception {
        Graph graph = JCDExample.generate();
        Set<String> labels = new TreeSet<>();
        for (Node node : graph.getNodes()) {
            labels.add(node.getLabel());
        }
        assertEquals(Set.of("First", "Second"), labels);
        assertEquals(1, graph.getEdgeCount());
        Edge edge = graph.getEdges().toArray()[0];
        // The edge's direction is not checked; only its two end labels, compared as a set.
        assertEquals(Set.of("First", "Second"), Set.of(edge.getSource().getLabel(), edge.getTarget().getLabel()));
    }

    @Test
    void theUiWrapsANewSettingsPanelAfterUnsetup() throws Exception {
        GeneratorUI ui = JCDExample.findGenerator("Java Class Dependency").getUI();
        // Swing panels are built and inspected on the event thread.
        SwingUtilities.invokeAndWait(() -> {
            JCDTopComponent first = settingsPanel(ui);
            assertNotNull(first);
            // JPanel keeps Component's identity equals, so this checks that the same settings
            // panel is reused.
            assertEquals(first, settingsPanel(ui));
            ui.unsetup();
            // After unsetup, getPanel wraps a new settings panel instance.
            assertNotSame(first, settingsPanel(ui));
        });
    }

    private static JCDTopComponent settingsPanel(GeneratorUI ui) {
        // assertInstanceOf checks the type and returns the panel cast, ready for the search.
        return find(assertInstanceOf(ValidationPanel.class, ui.getPanel()));
    }

    /**
     * Depth-first search that returns the first JCDTopComponent found, or null; a subtree that
     * holds one is searched a second time to return the match.
     */
    private static JCDTopComponent find(Container parent) {
        for (Component child : parent.getComponents()) {
            if (child instanceof JCDTopComponent) {
                return (JCDTopComponent) child;
            }
            if (child instanceof Container && find((Container) child) != null) {
                return find((Container) child);
            }
        }
        return null;
    }
}
