/*
 * Names one column of the loaded table. Equality and hash use only the name, so two instances with
 * the same name, or both with null, act as the same map key. The active flag is ignored by both.
 */
package nl.minevo.tagclouder.impl;

public final class Category {

	public final String name;
	public boolean active = false;

	public Category(String name) {
		this.name = name;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == null) {
			return false;
		}
		if (getClass() != other.getClass()) {
			return false;
		}
		final Category otherCat = (Category) other;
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
		hash = 59 * hash + (this.name != null ? this.name.hashCode() : 0);
		return hash;
	}

	@Override
	public final String toString() {
		return "Category[" + name + "]";
	}

}
