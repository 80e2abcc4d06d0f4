/*
 * Builds and maintains the item graph: one ItemView per item and one Association per pair of items
 * that share values. The constructor sorts the category stats, activates the top category, links
 * the nodes and runs updateLayout. updateLayout counts the active shared values on each link,
 * decides visibility through the link mode, builds strokes, ranks and sizes the nodes, and assigns
 * colors. resize then maps node positions into pixels once maxTagSize is set. drawAssociations,
 * findNodeAt and clearHighlights serve painting and mouse handling, while the hover and drag
 * fields hold public state for callers.
 */
package nl.minevo.tagclouder.impl;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class GraphLayout {

    public final TagIndex graph;
    /**
     * ItemView objects, one per graph item, in the order graph.items iterates.
     */
    public final List nodes;
    /**
     * Association objects, one for each node pair with a non-empty shared value set.
     */
    public final List associations;

    /**
     * Largest label size. This class only resets it to null, and while it is null resize just
     * records the size.
     */
    public Coordinate maxTagSize;
    /**
     * Size from the last resize call, used to skip later calls with an unchanged size.
     */
    private Dimension lastSize;

    public ItemView hoveredTag;
    public ItemView draggedTag;

    public int dragX;
    public int dragY;

    public GraphLayout(TagIndex aGraph, CategoryStatsIndex aIndex) {
        graph = aGraph;

        nodes = createNodes();
        associations = Lists.newArrayList();
        final List entries = aIndex.stats;
        if (!entries.isEmpty()) {
            // Sorting changes aIndex.stats itself. The best-scoring entry comes first, and its
            // category is switched on before the first layout.
            Collections.sort(entries, new ScoreComparator());
            ((CategoryStatsEntry) entries.get(0)).category.active = true;
        }
        // Order matters: nodes first, then the links between them, then a layout over those links.
        createAssociations();
        updateLayout();
    }

    public final void updateLayout() {
        // Count of active categories across the whole graph, given to the link mode alongside each
        // link's own count.
        final int activeCount;
        {
            int counter = 0;
            for (Category lCategory : (Set<Category>) graph.categories) {
                if (lCategory.active)
                    counter++;
            }
            activeCount = counter;
        }

        int maxActiveCount = 0;

        for (Iterator iterator = associations.iterator(); iterator.hasNext();) {
            final Association assoc = (Association) iterator.next();
            // Reset before counting, because updateLayout can run many times.
            assoc.activeCount = 0;
            for (Iterator iterator1 = ((Set) assoc.sharedValues).iterator(); iterator1.hasNext();) {
                Value lTerm = (Value) iterator1.next();
                if (lTerm.category.active)
                    assoc.activeCount++;
            }

            assoc.visible = ((LinkMode) DefaultSettings.linkMode.value).accepts(assoc.activeCount, activeCount);
            // maxActiveCount also includes hidden links, so stroke widths are scaled against all
            // links.
            maxActiveCount = Math.max(maxActiveCount, assoc.activeCount);
        }

        for (int index = 0; index < associations.size(); index++) {
            final Association assoc = (Association) associations.get(index);
            // Links with no active shared values, or any link when strength display is off, keep
            // minStroke.
            float lWidth = DefaultSettings.minStroke;
            // Widths scale linearly from minStroke to maxStroke. For example, min 1, max 5,
            // maxActiveCount 3 and activeCount 2 give 1 + 4*1/2 = 3.
            if (DefaultSettings.visualizeLinkStrength.enabled && maxActiveCount != 0 && assoc.activeCount != 0) {
                // With a maximum of 1 the formula would divide by zero, so such links get the full
                // maxStroke.
                if (maxActiveCount == 1)
                    lWidth = DefaultSettings.maxStroke;
                else {
                    float lRange = DefaultSettings.maxStroke - DefaultSettings.minStroke;
                    lWidth = DefaultSettings.minStroke + (lRange * (assoc.activeCount - 1)) / (maxActiveCount - 1);
                }
            }
            // Caps are round when roundedEdges is on and square otherwise. Dashed strokes use
            // dashPattern starting at phase 0.
            final int capStyle = DefaultSettings.roundedEdges.enabled ? BasicStroke.CAP_ROUND : BasicStroke.CAP_SQUARE;
            if (DefaultSettings.dashedLines.enabled)
                assoc.stroke = new BasicStroke(lWidth, capStyle, BasicStroke.JOIN_ROUND, 0.0F, DefaultSettings.dashPattern, 0.0F);
            else
                assoc.stroke = new BasicStroke(lWidth, capStyle, BasicStroke.JOIN_ROUND);
        }

        // Ranks depend on the visibility set above, and colors spread only over visible links, so
        // both must come after the loops.
        layoutNodes();
        assignColors();
        // Resetting maxTagSize and lastSize means the next resize runs again. Until maxTagSize is
        // set, resize places no nodes.
        maxTagSize = null;
        lastSize = null;
    }

    private void layoutNodes() {
        int index;

        // Rank counts visible links per node, so it is cleared before each recount.
        for (index = 0; index < nodes.size(); index++)
            ((ItemView) nodes.get(index)).rank = 0;
        for (index = 0; index < associations.size(); index++) {
            final Association association = (Association) associations.get(index);
            if (association.visible) {
                association.first.incrementRank();
                association.second.incrementRank();
            }
        }

        // The first pass finds the highest rank. The sizes it sets use the maximum seen so far and
        // are replaced in the next loop.
        int maxRank = 0;
        for (index = 0; index < nodes.size(); index++) {
            final ItemView itemView = (ItemView) nodes.get(index);
            itemView.updateFontSize(maxRank);
            maxRank = Math.max(maxRank, itemView.rank);
        }

        // Second pass applies the final maximum rank to every node
        for (index = 0; index < nodes.size(); index++)
            ((ItemView) nodes.get(index)).updateFontSize(maxRank);

    }

    private void createAssociations() {
        // Each unordered pair is visited once, with the second index above the first, so 4 nodes
        // give 6 checks.
        for (int lIndex1 = 0; lIndex1 < (nodes.size() - 1); lIndex1++) {
            final ItemView lNode1 = (ItemView) nodes.get(lIndex1);
            for (int lIndex2 = lIndex1 + 1; lIndex2 < nodes.size(); lIndex2++) {
                final ItemView lNode2 = (ItemView) nodes.get(lIndex2);

                // Copying first keeps retainAll from changing the item's own value set. The
                // intersection becomes the link's sharedValues.
                final Set commonValues = Sets.newHashSet(lNode1.item.values);
                commonValues.retainAll(lNode2.item.values);
                if (!commonValues.isEmpty()) {
                    // Constructing the Association also registers it with both nodes.
                    final Association lAssociation = new Association(lNode1, lNode2, commonValues);
                    associations.add(lAssociation);
                }
            }

        }

    }

    private List createNodes() {
        final List lNodes = Lists.newArrayList();
        for (Iterator lItemIterator = graph.items.iterator(); lItemIterator.hasNext(); ) {
            final Item lItem = (Item) lItemIterator.next();
            final ItemView lNode = new ItemView(lItem);
            lNodes.add(lNode);
        }

        return lNodes;
    }


    /**
     * Repositions nodes only when forced or when the size changes. lastSize is stored even when
     * maxTagSize is still null, so the same size is skipped later unless forced.
     */
    public final void resize(Dimension aSize, boolean aForce) {
        if (aForce || lastSize == null || !lastSize.equals(aSize)) {
            lastSize = aSize;
            if (maxTagSize == null)
                return;
            // Positions scale into the area left after a 40 pixel margin and the largest tag size.
            // For example, width 840 and a largest tag 100 wide leave 700, so x 0.5 gives 350.
            final long roomWidth = Math.round(aSize.getWidth() - 40D - maxTagSize.floatX);
            final long roomHeight = Math.round(aSize.getHeight() - 40D - maxTagSize.floatY);
            for (Iterator iterator = nodes.iterator(); iterator.hasNext();) {
                final ItemView lNode = (ItemView) iterator.next();
                // Origin is the label's top-left in pixels, scaled from position. The label center
                // that links attach to is recomputed from it.
                lNode.origin = new Coordinate(lNode.position.floatX * roomWidth, lNode.position.floatY * roomHeight);
                lNode.updateLabelCenter();
            }

        }
    }

    private void assignColors() {
        // Every link loses its color first, so with showCircuits off all links draw in palette[0]
        // or the highlight color.
        for (Iterator iterator = associations.iterator(); iterator.hasNext(); ((Association) iterator.next()).color = null) { }
        if (!DefaultSettings.showCircuits.enabled)
            return;

        int lColorIndex = 0;
        for (Iterator nodeIterator = nodes.iterator(); nodeIterator.hasNext();) {
            final ItemView node = (ItemView) nodeIterator.next();

            // Each node floods one palette color through its uncolored visible links. The index
            // moves on only when that node colored something and wraps at the palette end, so each
            // connected group gets one color and groups beyond the palette size reuse colors.
            if (node.propagateColor(DefaultSettings.palette[lColorIndex])) {
                lColorIndex++;
                if (lColorIndex >= DefaultSettings.palette.length)
                    lColorIndex = 0;
            }
        }

    }


    /**
     * Draws only visible links whose highlighted flag matches the argument, so normal and
     * highlighted links can be painted in separate passes.
     */
    public final void drawAssociations(Graphics2D g2d, boolean highlighted) {
        for (Iterator iterator = associations.iterator(); iterator.hasNext();) {
            final Association association = (Association) iterator.next();
            if (association.highlighted != highlighted)
                continue;
            if (!association.visible)
                continue;
            g2d.setColor(
                    highlighted
                            ? DefaultSettings.highlightColor
                            : association.color != null
                            ? association.color
                            : DefaultSettings.palette[0]);
            g2d.setStroke(association.stroke);
            Coordinate from = association.first.labelCenter;
            Coordinate to = association.second.labelCenter;
            g2d.drawLine(from.roundedX, from.roundedY, to.roundedX, to.roundedY);
        }
    }

    /**
     * Returns the first visible node, in node order, whose box from origin to origin plus size
     * holds the point, edges included. Returns null when no node matches.
     */
    public final ItemView findNodeAt(int aX, int aY) {
        for (Iterator nodeIterator = nodes.iterator(); nodeIterator.hasNext();) {
            final ItemView node = (ItemView) nodeIterator.next();
            if (!node.isVisible())
                continue;
            int xOffset = aX - node.origin.roundedX;
            int yOffset = aY - node.origin.roundedY;
            final boolean inRange = xOffset >= 0 && xOffset <= node.size.floatX && yOffset >= 0 && yOffset <= node.size.floatY;
            if (inRange)
                return node;
        }

        return null;
    }

    public final void clearHighlights() {
        for (Iterator iterator = nodes.iterator(); iterator.hasNext(); ((ItemView) iterator.next()).highlighted = false) ;
        for (Iterator iterator1 = associations.iterator(); iterator1.hasNext(); ((Association) iterator1.next()).highlighted = false) ;
    }
}
