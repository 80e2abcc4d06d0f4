/*
 * Graph node for one Item. It holds the label drawable, the set of associations, a rank counting
 * visible links, and screen coordinates. Equality and hashing depend on the item alone. Rank
 * drives visibility and font size, origin and the drawable's size give the label center that links
 * are drawn to, and propagateColor spreads a color along connected visible links.
 */
package nl.minevo.tagclouder.impl;

import com.google.common.collect.Sets;

import java.awt.Color;
import java.util.Iterator;
import java.util.Set;

public final class ItemView {

	public boolean highlighted = false;
	public final Item item;
	public final Set associations;
	public final CloudLabel drawable;
	/**
	 * Raised by incrementRank and reset to 0 by the layout before each recount.
	 */
	int rank;

	public Coordinate position;
	/**
	 * origin is the label's top-left in pixels; size is the box findNodeAt tests against.
	 */
	public Coordinate origin;
	public Coordinate size;

	/**
	 * Point where links attach: horizontally centered, at the bottom of the label. It is null
	 * while the node is hidden, unmeasured or unplaced.
	 */
	Coordinate labelCenter;

	public ItemView(Item aItem) {
		item = aItem;
		drawable = LabelFactory.create(aItem);
		associations = Sets.newHashSet();
	}

	public final void addAssociation(Association aAssociation) {
		associations.add(aAssociation);
	}

	public final void incrementRank() {
		rank++;
	}

	@Override
	public final boolean equals(Object aObj) {
		if (aObj == null)
			return false;
		if (getClass() != aObj.getClass())
			return false;
		final ItemView other = (ItemView) aObj;
		// Two views with null items are equal; otherwise item equality decides.
		if (item != other.item && (item == null || !item.equals(other.item)))
			return false;
		return true;
	}

	@Override
	public final int hashCode() {
		int hash = 7;
		hash = 41 * hash + ((item != null) ? item.hashCode() : 0);
		return hash;
	}

	@Override
	public final String toString() {
		return "ItemView[" + item.name + "]";
	}

	public final String describeCategories() {
		final StringBuilder sb = new StringBuilder();
		for (Iterator iterator = item.values.iterator(); iterator.hasNext();) {
			final Value value = (Value) iterator.next();
			// Only active categories appear, each as name:text plus a space, so the result is
			// empty or ends with a space.
			if (value.category.active)
				sb.append(value.category.name).append(':').append(value.text).append(' ');
		}

		return sb.toString();
	}

	public final String rankLabel() {
		// A right arrow is put before the rank, so rank 3 gives →3.
		return "\u2192" + rank;
	}

	public final void updateLabelCenter() {
		if (isVisible() && drawable.isMeasured() && origin != null)
			labelCenter = new Coordinate(origin.floatX + drawable.getWidth() / 2.0f, origin.floatY + drawable.getHeight());
		else
			labelCenter = null;
	}


	/**
	 * Nodes without visible links are still shown when showIslands is enabled.
	 */
	public final boolean isVisible() {
		return rank > 0 || DefaultSettings.showIslands.enabled;
	}

	/**
	 * Font size moves from getSize toward getMaxSize as rank approaches maxRank. For example, size
	 * 10, maximum size 30 and rank 2 of 4 give 20. A maxRank of 0 keeps the base size.
	 */
	public final void updateFontSize(int maxRank) {
		float fontSize = DefaultSettings.plainStyle.getSize();
		if (DefaultSettings.visualizeLinkCount.enabled && maxRank != 0)
			fontSize += (1.0F * rank / maxRank) * (DefaultSettings.plainStyle.getMaxSize() - DefaultSettings.plainStyle.getSize());
		drawable.setFontSize(fontSize);
	}


	public final boolean propagateColor(Color aColor) {
		final Iterator associations1 = associations.iterator();

		boolean found = false;
		while (associations1.hasNext()) {
			Association lAssociation = (Association) associations1.next();

			if (lAssociation.color == null && lAssociation.visible) {
				lAssociation.color = aColor;
				((lAssociation.first.equals(this)) ? lAssociation.second : lAssociation.first).propagateColor(aColor);
				found = true;
			}
		}
		return found;
	}
}
