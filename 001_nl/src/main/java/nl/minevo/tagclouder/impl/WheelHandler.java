/*
 * Zooms the view by one tenth per wheel notch, clamped to 1..1000 tenths, and shifts the offsets
 * so the cloud point under the pointer stays where it is on screen.
 */
package nl.minevo.tagclouder.impl;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

final class WheelHandler implements MouseWheelListener {
    private CloudView owner;

    WheelHandler(final CloudView owner) {
        this.owner = owner;
    }

    public final void mouseWheelMoved(final MouseWheelEvent e) {
        // Negated so that rolling away from the user, which gives a negative rotation, zooms in.
        double zoomStep = -e.getWheelRotation();
        int screenX = e.getX();
        int screenY = e.getY();
        float mouseX = (screenX - this.owner.offsetX) / this.owner.getZoom();
        float mouseY = this.owner.toCloudY(screenY);
        float oldZoom = this.owner.zoom;
        this.owner.zoom = (int) (this.owner.zoom + zoomStep);
        this.owner.zoom = Math.max(Math.min(this.owner.zoom, 1000), 1);
        float scaling = this.owner.zoom - oldZoom;
        // Example: zoom 10, offset 20, and the pointer at screen 120 is cloud 100; one notch up
        // gives zoom 11 and offset 10, and 10 + 100 × 1.1 is still 120.
        this.owner.offsetX -= mouseX * scaling * 0.1F;
        this.owner.offsetY -= mouseY * scaling * 0.1F;
        this.owner.repaint();
        this.owner.applyZoom();
    }
}
