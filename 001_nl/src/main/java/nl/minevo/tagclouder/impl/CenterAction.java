/*
 * Toolbar action that calls reset on the panel's cloud view.
 */
package nl.minevo.tagclouder.impl;

final class CenterAction implements ClickHandler {

    private CloudPanel panel;

    CenterAction(CloudPanel panel) {
        this.panel = panel;
    }

    public void run() {
        panel.view.reset();
    }

}
