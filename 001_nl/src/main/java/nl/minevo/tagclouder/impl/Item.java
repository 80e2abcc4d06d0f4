/*
 * One row of the table: a name, its Values and the folder of the file it came from. Equality and
 * hash use only the name, so rows with equal names collapse in sets and maps even when their
 * values differ.
 */
package nl.minevo.tagclouder.impl;

import java.util.List;

public final class Item {

	public final String name;
	public final List<Value> values;
	public final String source;

	public Item(String source, String name, List<Value> values) {
		this.source = source;
		this.name = name;
		this.values = values;
	}

	@Override
	public final String toString() {
		return "Item[" + name + "]";
	}

	@Override
	public final boolean equals(Object other) {
		if (other == null) {
			return false;
		}
		if (getClass() != other.getClass()) {
			return false;
		}
		final Item otherCat = (Item) other;
		if ((this.name == null) ?
				(otherCat.name != null) :
				!this.name.equals(otherCat.name)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int hash = 5;
		hash = 97 * hash + (this.name != null ? this.name.hashCode() : 0);
		return hash;
	}

}
