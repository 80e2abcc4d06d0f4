/*
 * Immutable 2D point that keeps both the float value and its Math.round result, so drawing code
 * can use int pixels without rounding again.
 */
package nl.minevo.tagclouder.impl;

public final class Coordinate {

	public final float floatX;
	public final float floatY;
	public final int roundedX;
	public final int roundedY;

	public Coordinate(float aX, float aY) {
		floatX = aX;
		floatY = aY;
		roundedX = Math.round(aX);
		roundedY = Math.round(aY);
	}
	public Coordinate(double aX, double aY) {
		this((float)aX, (float)aY);
	}

	/**
	 * When built from ints, the float fields equal the ints exactly and no rounding takes place.
	 */
	public Coordinate(int aRoundedX, int aRoundedY) {
		roundedX = aRoundedX;
		floatX = aRoundedX;
		roundedY = aRoundedY;
		floatY = aRoundedY;
	}

	@Override
	public final String toString() {
		return new StringBuilder().append("[").append(roundedX).append("x").append(roundedY).append("]").toString();
	}
}
