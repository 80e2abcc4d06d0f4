/*
 * Runs on the Swing thread after the delay and updates the hover selection only if the pointer is
 * still at the scheduled point and no drag is active.
 */
package nl.minevo.tagclouder.impl;

final class RedrawCheck implements Runnable {
    private DelayedRedraw task;

    RedrawCheck(final DelayedRedraw task) {
        this.task = task;
    }

    public final void run() {
        if (this.task.owner.hoverX == this.task.targetX && this.task.owner.hoverY == this.task.targetY && !this.task.owner.dragging) {
            this.task.owner.updateSelection();
        }
    }
}
