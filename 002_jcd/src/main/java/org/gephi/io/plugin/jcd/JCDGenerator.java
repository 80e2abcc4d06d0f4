/*
 * Registers a graph generator service that fills the given container with two nodes, labelled
 * First and Second, and one edge from the first to the second. getUI finds the matching settings
 * UI in the default lookup. The cancel flag and the progress ticket are stored in fields that the
 * caller sets.
 */
package org.gephi.io.plugin.jcd;

import org.gephi.io.generator.spi.Generator;
import org.gephi.io.generator.spi.GeneratorUI;
import org.gephi.io.importer.api.ContainerLoader;
import org.gephi.io.importer.api.EdgeDraft;
import org.gephi.io.importer.api.NodeDraft;
import org.gephi.utils.progress.ProgressTicket;
import org.openide.util.Lookup;
import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = Generator.class)
public class JCDGenerator implements Generator {
    protected ProgressTicket progress;
    protected boolean cancel = false;

    public void generate(ContainerLoader container) {
        //Demo generator that creates two nodes and one edge
        NodeDraft n1 = container.factory().newNodeDraft();
        NodeDraft n2 = container.factory().newNodeDraft();
        n1.setLabel("First");
        n2.setLabel("Second");

        // The edge is linked to both node drafts before any of them is added to the container.
        EdgeDraft e = container.factory().newEdgeDraft();
        e.setSource(n1);
        e.setTarget(n2);

        // Both nodes go in before the edge, so the edge's endpoints are already in the container
        // when it is added.
        container.addNode(n1);
        container.addNode(n2);

        container.addEdge(e);
    }

    public String getName() {
        return "Java Class Dependency";
    }

    /**
     * Returns the JCDGeneratorUI registered in the default lookup.
     */
    public GeneratorUI getUI() {
        //Locate the generator UI
        return Lookup.getDefault().lookup(JCDGeneratorUI.class);
    }

    /**
     * Sets the flag and always reports that cancelling was accepted.
     */
    public boolean cancel() {
        cancel = true;
        return true;
    }

    public void setProgressTicket(ProgressTicket progressTicket) {
        this.progress = progressTicket;
    }
}
