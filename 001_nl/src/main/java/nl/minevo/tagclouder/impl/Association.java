/*
 * Link between two item views that share values; building one registers it with both ends.
 * Equality and hashing ignore the order of the two ends. activeCount, visible, highlighted, stroke
 * and color are mutable fields that other code fills and reads during layout and painting.
 */
package nl.minevo.tagclouder.impl;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Set;

/**
 * Link between two item views that share at least one value. The sharedValues set holds those
 * values.
 */
public final class Association {

	public final ItemView first;
	public final ItemView second;
	final Set sharedValues;

	Color color;
	BasicStroke stroke;
	public int activeCount;
	public boolean highlighted = false;
	public boolean visible = false;

	public Association(ItemView aFirst, ItemView aSecond, Set aSharedValues) {
		first = aFirst;
		second = aSecond;

		// first and second are assigned before this line, and hashCode and equals rely on them, so
		// the link can already go into each end's hash set here.
		aFirst.addAssociation(this);
		aSecond.addAssociation(this);
		sharedValues = aSharedValues;
	}

	@Override
	public final boolean equals(Object aObj) {
		if (aObj == null)
			return false;
		if (getClass() != aObj.getClass())
			return false;
		final Association other = (Association) aObj;
		if (first.equals(other.first) && second.equals(other.second))
			return true;
		// Swapped ends still match, so A–B equals B–A.
		if (first.equals(other.second) && second.equals(other.first))
			return true;
		return false;
	}

	@Override
	public final int hashCode() {
		int hash = 3;
		hash = 97 * hash + ((first != null) ? first.hashCode() : 0);
		// The result is 291 + hash(first) + hash(second), which is symmetric, so swapped pairs
		// that are equal also hash alike.
		hash += ((second != null) ? second.hashCode() : 0);
		return hash;
	}

	@Override
	public final String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("Association[").append(first).append(" - ").append(second).append(" on ");
		for (Value lTerm : (Set<Value>) sharedValues) {
			stringBuilder.append(lTerm);
			// An asterisk marks each shared value whose category is active.
			if (lTerm.category.active)
				stringBuilder.append('*');
			stringBuilder.append(", ");
		}
		stringBuilder.append(" with active categories: ").append(activeCount);
		stringBuilder.append("]");
		return stringBuilder.toString();
	}

}
