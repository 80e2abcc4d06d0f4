/*
 * Callback that takes a single float value and returns nothing.
 */
package nl.minevo.tagclouder.impl;

interface FloatListener {
	void accept(float value);
}
