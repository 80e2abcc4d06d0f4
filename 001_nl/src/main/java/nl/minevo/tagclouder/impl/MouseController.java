/*
 * Turns presses, drags, releases and moves on a CloudView into tag dragging, panning and hover
 * updates, writing the view's and the cloud's fields directly. A press records the hit tag and the
 * cloud point; each drag then moves that tag, or pans the view, by the change since the previous
 * event; a release clears both. Moves either update the hover at once or schedule a delayed check.
 */
package nl.minevo.tagclouder.impl;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MouseController extends MouseAdapter {
    private CloudView view;

    MouseController(final CloudView view) {
        this.view = view;
    }

    /**
     * Takes the tag under the pointer; if there is none, the press starts a pan. Without a cloud,
     * pressing, dragging and releasing do nothing.
     */
    public final void mousePressed(final MouseEvent e) {
        if (this.view.cloud == null)
            return;
        // Set even when no tag is hit, so hover updates stay off during a pan as well.
        this.view.dragging = true;
        GraphLayout cloud = this.view.cloud;
        int cloudX = this.cloudXOf(e);
        int cloudY = this.cloudYOf(e);
        cloud.draggedTag = cloud.findNodeAt(cloudX, cloudY);
        cloud.dragX = cloudX;
        cloud.dragY = cloudY;
        if (cloud.draggedTag == null) {
            this.view.setPanStart(e.getX(), e.getY());
        }
        this.view.repaint();
    }

    public final void mouseReleased(final MouseEvent e) {
        // Drag and pan state is cleared whether or not a cloud is set, so a release never leaves
        // the view in dragging mode.
        this.view.dragging = false;
        this.view.dragStart = null;
        if (this.view.cloud != null)
            this.view.cloud.draggedTag = null;
    }

    public final void mouseDragged(final MouseEvent e) {
        GraphLayout cloud = this.view.cloud;
        if (cloud == null)
            return;
        int cloudX = this.cloudXOf(e);
        int cloudY = this.cloudYOf(e);
        boolean moved;
        if (cloud.draggedTag == null) {
            moved = false;
        } else {
            ItemView tag = cloud.draggedTag;
            // Moves the tag by the cloud-space change since the last event; dragX and dragY are
            // then advanced so each step counts only once.
            Coordinate position = new Coordinate(tag.origin.floatX + (cloudX - cloud.dragX), tag.origin.floatY + (cloudY - cloud.dragY));
            // keep the scaled position proportional to the new position
            tag.position = new Coordinate(position.floatX * tag.position.floatX / tag.origin.floatX, position.floatY * tag.position.floatY / tag.origin.floatY);
            // For example, origin 100 by 50 with position 200 by 100, dragged 10 right, becomes
            // origin 110 by 50 and position 220 by 100.
            tag.origin = position;
            tag.updateLabelCenter();
            cloud.dragX = cloudX;
            cloud.dragY = cloudY;
            moved = true;
        }
        if (!moved) {
            // Pan: the offset moves by the screen change since dragStart, and dragStart then
            // becomes the current point; a start at 100 and a pointer at 130 add 30 to offsetX.
            this.view.offsetX += e.getX() - this.view.dragStart.floatX;
            this.view.offsetY += e.getY() - this.view.dragStart.floatY;
            this.view.setPanStart(e.getX(), e.getY());
        }

        this.view.repaint();
    }

    private int cloudYOf(final MouseEvent e) {
        return Math.round(view.toCloudY(e.getY()));
    }

    private int cloudXOf(MouseEvent e) {
        // Same formula as CloudView.toCloudX, which is private there.
        return Math.round((e.getX() - this.view.offsetX) / this.view.getZoom());
    }

    public final void mouseMoved(final MouseEvent e) {
        int screenX = e.getX();
        int screenY = e.getY();
        if (!this.view.dragging && this.view.cloud != null) {
            // Cancelling interrupts the pending sleep, so no check runs for a point the pointer
            // has already left.
            if (this.view.hoverX != screenX || this.view.hoverY != screenY) {
                if (this.view.pendingTask != null) {
                    this.view.pendingTask.cancel(true);
                }
            }

            this.view.hoverX = screenX;
            this.view.hoverY = screenY;
            // While a tag is hovered the selection is checked at once, so leaving it clears the
            // highlights immediately; otherwise highlighting waits for the pointer to rest.
            if (this.view.cloud.hoveredTag != null) {
                this.view.updateSelection();
            } else {
                this.view.pendingTask = this.view.executor.submit(new DelayedRedraw(this.view, screenX, screenY));
            }

        }
    }
}
