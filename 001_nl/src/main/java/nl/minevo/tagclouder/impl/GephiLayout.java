/*
 * Positions nodes by handing the graph to Gephi. Each call opens a fresh project, copies nodes and
 * visible associations into its undirected graph, and runs ForceAtlas for half a second. It then
 * reads the preview positions back, scales them to 0..1 and closes the project. A map from each
 * ItemView to its Gephi node links the copy back to the caller's objects.
 */
package nl.minevo.tagclouder.impl;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.gephi.graph.api.Edge;
import org.gephi.graph.api.Graph;
import org.gephi.graph.api.GraphController;
import org.gephi.graph.api.GraphFactory;
import org.gephi.graph.api.GraphModel;
import org.gephi.graph.api.Node;
import org.gephi.layout.plugin.AutoLayout;
import org.gephi.layout.plugin.forceAtlas.ForceAtlasLayout;
import org.gephi.preview.api.CanvasSize;
import org.gephi.preview.api.Item;
import org.gephi.preview.api.PreviewController;
import org.gephi.preview.api.PreviewModel;
import org.gephi.project.api.ProjectController;
import org.openide.util.Lookup;

public final class GephiLayout implements LayoutStrategy {

	private final ProjectController pc;

	public GephiLayout() {
		this.pc = Lookup.getDefault().lookup(ProjectController.class);
	}

	@Override
	public final void layout(GraphLayout g) {
		// A new project gives a fresh workspace, so nodes from an earlier layout do not carry
		// over.
		pc.newProject();
		GraphController graphController = Lookup.getDefault().lookup(GraphController.class);
		GraphModel graphModel = graphController.getGraphModel();
		Map<ItemView, Node> nodesCache = convertToGephi(g, graphModel);

		// The run lasts 500 milliseconds in total. With one layout at ratio 1, ForceAtlas gets all
		// of that time.
		AutoLayout autoLayout = new AutoLayout(500, TimeUnit.MILLISECONDS);
		autoLayout.setGraphModel(graphModel);

		ForceAtlasLayout forceAtlas = new ForceAtlasLayout(null);
		forceAtlas.setAdjustSizes(Boolean.TRUE);
		forceAtlas.setGravity(50d);
		forceAtlas.setRepulsionStrength(10000d);
		forceAtlas.setAttractionStrength(0.01d);
		autoLayout.addLayout(forceAtlas, 1f);

		autoLayout.execute();

		applyPositions(nodesCache);

		// The project is closed only after the positions have been read back.
		pc.closeCurrentProject();
	}

	private Map<ItemView, Node> convertToGephi(GraphLayout g, GraphModel graphModel) {
		// Nodes are built first because edge construction looks up both ends in the cache.
		Map<ItemView, Node> nodesCache = constructNodes(g.nodes, graphModel);
		constructAssociations(g.associations, nodesCache, graphModel);
		return nodesCache;
	}

	private Map<ItemView, Node> constructNodes(List<ItemView> source, GraphModel graphModel) {
		GraphFactory factory = graphModel.factory();
		Graph graph = graphModel.getUndirectedGraph();
		Map<ItemView, Node> nodesCache = Maps.newHashMap();
		for (ItemView nodeView : source) {
			Node node = factory.newNode();
			// The label is the item name, but positions are matched back by node object, not by
			// label.
			node.setLabel(nodeView.item.name);
			nodesCache.put(nodeView, node);
			graph.addNode(node);
		}

		return nodesCache;
	}

	private void constructAssociations(List<Association> source, Map<ItemView, Node> nodesCache, GraphModel graphModel) {
		GraphFactory factory = graphModel.factory();
		Graph graph = graphModel.getUndirectedGraph();
		for (Association edge : source) {
			// Hidden associations are left out, so they play no part in the layout.
			if (edge.visible) {
				// Type 0, weight equal to the association's active count, and not directed.
				Edge edgeObj = factory.newEdge(
						nodesCache.get(edge.first), nodesCache.get(edge.second),
						0, edge.activeCount, false);
				graph.addEdge(edgeObj);
			}
		}
	}

	private static void applyPositions(Map<ItemView, Node> nodeCache) {

		PreviewController controller = Lookup.getDefault().lookup(PreviewController.class);
		// Refreshing builds the preview items and canvas bounds from the layout just run.
		controller.refreshPreview();
		PreviewModel model = controller.getModel();
		CanvasSize canvas = model.getGraphicsCanvasSize();

		for (Map.Entry<ItemView, Node> cacheEntry : nodeCache.entrySet()) {
			ItemView itemView = cacheEntry.getKey();
			Item item = model.getItem("node", cacheEntry.getValue());
			double x = ((Number) item.getData("x")).doubleValue();
			double y = ((Number) item.getData("y")).doubleValue();
			// Scales into the preview bounds. For example, with canvas x = -200 and width 400, x = 0
			// becomes 0.5.
			x = (x - canvas.getX()) / canvas.getWidth();
			y = (y - canvas.getY()) / canvas.getHeight();
			// Clamping pulls any node outside the canvas bounds back into 0..1, so 1.3 becomes 1.
			x = Math.max(0, Math.min( x, 1));
			y = Math.max(0, Math.min( y, 1));
			itemView.position = new Coordinate(x, y);
		}
	}

}
