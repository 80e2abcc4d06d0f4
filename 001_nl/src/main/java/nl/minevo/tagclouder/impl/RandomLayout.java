/*
 * Places every node at an independent random point with x and y in [0, 1), using one generator per
 * instance.
 */
package nl.minevo.tagclouder.impl;

import java.util.List;
import java.util.Random;

public final class RandomLayout implements LayoutStrategy {

	private final Random random = new Random();

	@Override
	public final void layout(GraphLayout g) {
		for (ItemView item : (List<ItemView>) g.nodes) {
			item.position = new Coordinate(random.nextFloat(), random.nextFloat());
		}
	}

}
