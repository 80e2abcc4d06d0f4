/*
 * Swing panel that paints a GraphLayout of tags and links under a pan offset and an integer zoom
 * counted in tenths, and routes mouse input to it. WheelHandler and MouseController write zoom,
 * offsetX, offsetY, the dragged tag and the hover point straight into the package-private fields.
 * drawCloud measures tags only while the cloud's maxTagSize is null, then draws links, tags and
 * optional labels. Hover highlighting is delayed through a one-thread executor and applied by
 * updateSelection on the Swing thread. clearTagSizes, recompute and setLayoutStrategy use the
 * cloud directly, so they need setCloud first.
 */
package nl.minevo.tagclouder.impl;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class CloudView 
	extends javax.swing.JPanel {
	private FloatListener zoomControl;
	/**
	 * Zoom is kept in tenths, so 10 means a scale of 1.0.
	 */
	private static final int defaultZoom = 10;

    /**
     * Last pointer position in screen pixels; RedrawCheck compares it with the position a delayed
     * task captured to tell whether the pointer has rested.
     */
    int hoverX;
    int hoverY;
    GraphLayout cloud;
    int zoom;
    float offsetX;
    float offsetY;
    private LayoutStrategy layout;
    /**
     * One worker thread, so delayed hover checks from DelayedRedraw run one after another.
     */
    final ExecutorService executor;
    /**
     * Last hover task submitted; MouseController cancels it when the pointer moves, which
     * interrupts its sleep.
     */
    Future pendingTask;
    boolean dragging;
    /**
     * Screen point of the last pan step; null when no pan is in progress.
     */
    Coordinate dragStart;

    public CloudView(FloatListener zoomControl) {
        this.hoverX = 0;
        this.hoverY = 0;
        this.layout = new RandomLayout();
        this.executor = Executors.newFixedThreadPool(1);
        this.dragging = false;

        // Assigned before resetView, whose applyZoom call passes the zoom to this listener.
        this.zoomControl = zoomControl;
        this.resetView();
        this.setBackground(DefaultSettings.backgroundColor);
        this.setMinimumSize(new Dimension(400, 400));
        this.setPreferredSize(new Dimension(800, 800));
        this.addMouseWheelListener(new WheelHandler(this));
        MouseController controller = new MouseController(this);
        this.addMouseListener(controller);
        this.addMouseMotionListener(controller);
    }

    /**
     * Converts the tenths count to a scale factor: zoom 10 gives 1.0, and the wheel limits 1 and
     * 1000 give 0.1 and 100.0.
     */
    public final float getZoom() {
        return this.zoom * 0.1F;
    }

    public final void drawCloud(final Graphics2D g, final float zoom, final float offsetX, final float offsetY) {
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, DefaultSettings.textAntialiasing.select(RenderingHints.VALUE_TEXT_ANTIALIAS_ON, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF));
        // Saved so the notice at the end is drawn in plain screen coordinates once the pan and
        // zoom are undone.
        AffineTransform transform = g.getTransform();
        g.translate(offsetX, offsetY);
        g.scale(zoom, zoom);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, DefaultSettings.graphAntialiasing.select(RenderingHints.VALUE_ANTIALIAS_ON, RenderingHints.VALUE_ANTIALIAS_OFF));
        GraphLayout cloud = this.cloud;
        Dimension size = this.getSize();
        // A null maxTagSize marks the tags as unmeasured; each tag is measured with the scaled
        // graphics, hidden tags lose their size, and each enabled label adds its height below the
        // tag and widens it to the widest line.
        if (cloud.maxTagSize == null) {
            for (ItemView tag : (List<ItemView>) cloud.nodes) {
                Coordinate tagSize;
                if (!tag.isVisible()) {
                    tag.drawable.clear();
                    tag.size = null;
                    tagSize = null;
                } else {
                    tag.drawable.measure(g);
                    tag.size = new Coordinate(tag.drawable.getWidth(), tag.drawable.getHeight());
                    if (DefaultSettings.showLinkCount.enabled) {
                        Rectangle2D bounds = DefaultSettings.labelStyle.measure(tag.rankLabel(), g);
                        tag.size = new Coordinate(Math.max(tag.size.floatX, bounds.getWidth()), tag.size.floatY + bounds.getHeight());
                    }
                    if (DefaultSettings.showValues.enabled) {
                        Rectangle2D bounds = DefaultSettings.labelStyle.measure(tag.describeCategories(), g);
                        tag.size = new Coordinate(Math.max(tag.size.floatX, bounds.getWidth()), tag.size.floatY + bounds.getHeight());
                    }
                    tag.updateLabelCenter();
                    tagSize = tag.size;
                }
                // grow the cached maximum tag size to include this tag
                Coordinate current = cloud.maxTagSize;
                // Keeps the existing object when one size already covers the other, and otherwise
                // takes the larger width and the larger height: current 50 by 20 and tag 40 by 30
                // give 50 by 30.
                cloud.maxTagSize = tagSize == null ? current
                        : current == null ? tagSize
                        : tagSize.floatX >= current.floatX && tagSize.floatY >= current.floatY ? tagSize
                        : current.floatX >= tagSize.floatX && current.floatY >= tagSize.floatY ? current
                        : new Coordinate(Math.max(tagSize.floatX, current.floatX), Math.max(tagSize.floatY, current.floatY));
            }
        }
        cloud.resize(size, false);
        // The false pass runs first and the true pass second, so links drawn in the second pass
        // paint over those of the first.
        cloud.drawAssociations(g, false);
        cloud.drawAssociations(g, true);
        for (ItemView tag : (List<ItemView>) cloud.nodes) {
            if (tag.isVisible()) {
                tag.drawable.draw(g, tag.highlighted, tag.origin);
                int textX = tag.origin.roundedX;
                // Labels start at the bottom of the tag drawing; the values line is one line
                // height lower, and the link count goes one line below the current textY, so with
                // values hidden the count takes the first line.
                int textY = tag.origin.roundedY + tag.drawable.getHeight();
                if (!DefaultSettings.showValues.enabled && !DefaultSettings.showLinkCount.enabled) {
                    continue;
                }
                DefaultSettings.labelStyle.applyTo(g);
                int lineHeight = g.getFontMetrics().getHeight();
                if (DefaultSettings.showValues.enabled) {
                    textY += lineHeight;
                    g.drawString(tag.describeCategories(), textX, textY);
                }
                if (DefaultSettings.showLinkCount.enabled) {
                    g.drawString(tag.rankLabel(), textX, textY + lineHeight);
                }
            }
        }
        g.setTransform(transform);
        g.setFont(DefaultSettings.defaultFont);
        g.setColor(Color.BLACK);
        // Measured once with the default font set just above, and cached in the shared settings.
        if (DefaultSettings.noticeSize == null) {
            DefaultSettings.noticeSize = new Dimension(g.getFontMetrics().stringWidth(DefaultSettings.copyrightNotice), g.getFontMetrics().getHeight());
        }

        // Drawn at a fixed spot near the bottom left of the panel, unaffected by zoom and pan.
        g.drawString(DefaultSettings.copyrightNotice, 5, this.getSize().height - DefaultSettings.noticeSize.height);
    }

    @Override
    public final void paint(final Graphics g) {
        super.paint(g);
        // Before setCloud there is nothing to draw beyond the background.
        if (this.cloud == null) {
            return;
        }

        this.drawCloud((Graphics2D) g, this.getZoom(), this.offsetX, this.offsetY);
    }

    /**
     * Inverse of the draw transform: with offset 20 and zoom 2.0, screen x 120 maps to cloud x 50.
     */
    private float toCloudX(final int screenX) {
        return (screenX - this.offsetX) / this.getZoom();
    }

    final float toCloudY(final int screenY) {
        return (screenY - this.offsetY) / this.getZoom();
    }

    /**
     * Three outcomes: leaving every tag clears the hover and the highlights; staying on the same
     * tag or on empty space changes nothing; entering a new tag clears old highlights and marks
     * its visible links and both ends of each. Repaints only when something changed.
     */
    final void updateSelection() {
        GraphLayout cloud = this.cloud;
        int cloudX = Math.round(this.toCloudX(this.hoverX));
        int cloudY = Math.round(this.toCloudY(this.hoverY));
        ItemView tag = cloud.findNodeAt(cloudX, cloudY);
        boolean update;
        if (tag == null && cloud.hoveredTag != null) {
            cloud.hoveredTag = null;
            cloud.clearHighlights();
            update = true;
        } else if (tag == null || tag == cloud.hoveredTag) {
            update = false;
        } else {
            cloud.clearHighlights();
            cloud.hoveredTag = tag;
            // highlight the visible links of the hovered tag and their end points
            for (Association link : (Set<Association>) tag.associations) {
                if (link.visible) {
                    link.highlighted = true;
                    link.first.highlighted = true;
                    link.second.highlighted = true;
                }
            }
            update = true;
        }
        if (update) {
            this.repaint();
        }

    }

    public final void reset() {
        this.resetView();
        this.repaint();
    }

    private void resetView() {
        this.zoom = defaultZoom;
        this.offsetX = 20.0F;
        this.offsetY = 20.0F;
        // Pushes the reset scale of 1.0 to the zoom listener.
        this.applyZoom();
    }

    final void applyZoom() {
        this.zoomControl.accept(this.getZoom());
    }

    /**
     * Runs the current layout strategy on the new cloud before the repaint, so it is drawn already
     * laid out.
     */
    public final void setCloud(final GraphLayout cloudData) {
        this.cloud = cloudData;
        this.layoutCloud();
        this.repaint();
    }

    private void layoutCloud() {
        this.layout.layout(this.cloud);
    }

    /**
     * Delegates to the cloud's updateLayout; drawCloud measures tags again only if maxTagSize is
     * null afterwards.
     */
    public final void clearTagSizes() {
        this.cloud.updateLayout();
        this.repaint();
    }

    /**
     * Lays the cloud out again and resizes it to the panel with the true flag, unlike the false
     * flag used while painting.
     */
    public final void recompute() {
        this.layoutCloud();
        this.cloud.resize(this.getSize(), true);
        this.repaint();
    }

    /**
     * Takes effect at once by rerunning the layout, so a cloud must already be set.
     */
    public final void setLayoutStrategy(final LayoutStrategy strategy) {
        this.layout = strategy;
        this.recompute();
    }

    final void setPanStart(final int screenX, final int screenY) {
        this.dragStart = new Coordinate(screenX, screenY);
    }

}
