/*
 * A cell's text tagged with its column. No equals is defined, so two Values with equal text and
 * category compare unequal unless the same instance is reused.
 */
package nl.minevo.tagclouder.impl;

public final class Value {

	public final String text;
	public final Category category;

	public Value(String text, Category category) {
		this.text = text;
		this.category = category;
	}

	@Override
	public final String toString() {
		return "Value[" + text + "@" + category.name + "]";
	}

}
