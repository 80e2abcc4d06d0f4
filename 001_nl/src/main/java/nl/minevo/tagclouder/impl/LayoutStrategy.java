/*
 * Assigns positions to the nodes of the given graph layout in place.
 */
package nl.minevo.tagclouder.impl;

public interface LayoutStrategy {

	void layout(GraphLayout layout);

}
