/*
 * Callback with no arguments, run when an icon button is clicked.
 */
package nl.minevo.tagclouder.impl;

public interface ClickHandler {

	void run();

}
