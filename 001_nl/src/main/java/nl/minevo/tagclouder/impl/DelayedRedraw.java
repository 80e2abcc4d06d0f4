/*
 * Background half of the hover delay: waits 100 ms on the executor thread, then hands a
 * RedrawCheck to the Swing thread; an interrupt from cancelling the task ends it without
 * scheduling anything.
 */
package nl.minevo.tagclouder.impl;

import javax.swing.SwingUtilities;

final class DelayedRedraw implements Runnable {
    final int targetX;
    final int targetY;
    final CloudView owner;

    DelayedRedraw(final CloudView owner, final int targetX, final int targetY) {
        this.owner = owner;
        this.targetX = targetX;
        this.targetY = targetY;
    }

    public final void run() {
        try {
            Thread.sleep(100L);
        } catch (InterruptedException ignore) {
            return;
        }

        SwingUtilities.invokeLater(new RedrawCheck(this));
    }
}
