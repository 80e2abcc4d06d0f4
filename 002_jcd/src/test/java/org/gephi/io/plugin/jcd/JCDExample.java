package org.gephi.io.plugin.jcd;

import javax.swing.SwingUtilities;

import org.gephi.graph.api.Edge;
import org.gephi.graph.api.Graph;
import org.gephi.graph.api.GraphController;
import org.gephi.graph.api.Node;
import org.gephi.io.generator.spi.Generator;
import org.gephi.io.generator.spi.GeneratorUI;
import org.gephi.io.importer.api.Container;
import org.gephi.io.importer.api.ImportController;
import org.gephi.io.processor.plugin.DefaultProcessor;
import org.gephi.project.api.ProjectController;
import org.gephi.project.api.Workspace;
import org.openide.util.Lookup;

/**
 * Does Gephi's part for the generator, through the Gephi toolkit: finds it by name among the
 * registered generators, sets its panel up and down as the generate dialog does, generates into a
 * new container and imports that into a new workspace. Run with the README's command.
 */
public final class JCDExample {

    static Generator findGenerator(String name) {
        for (Generator generator : Lookup.getDefault().lookupAll(Generator.class)) {
            if (name.equals(generator.getName())) {
                return generator;
            }
        }
        return null;
    }

    static Graph generate() throws Exception {
        Generator generator = findGenerator("Java Class Dependency");
        GeneratorUI ui = generator.getUI();
        // Swing panels are built on the event thread, as in Gephi's dialog
        SwingUtilities.invokeAndWait(() -> {
            ui.setup(generator);
            ui.getPanel();
            ui.unsetup();
        });

        Container container = Lookup.getDefault().lookup(Container.Factory.class).newContainer();
        generator.generate(container.getLoader());

        ProjectController projects = Lookup.getDefault().lookup(ProjectController.class);
        projects.newProject();
        Workspace workspace = projects.getCurrentWorkspace();
        Lookup.getDefault().lookup(ImportController.class).process(container, new DefaultProcessor(), workspace);
        return Lookup.getDefault().lookup(GraphController.class).getGraphModel(workspace).getGraph();
    }

    public static void main(String[] args) throws Exception {
        Graph graph = generate();
        for (Node node : graph.getNodes()) {
            System.out.println("node " + node.getLabel());
        }
        for (Edge edge : graph.getEdges()) {
            System.out.println("edge " + edge.getSource().getLabel() + " - " + edge.getTarget().getLabel());
        }
    }
}
