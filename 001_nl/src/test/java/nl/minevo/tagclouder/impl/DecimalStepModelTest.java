/*
 * Tests the spinner model, whose step grows with the value's order of magnitude, when stepping up
 * and when stepping down.
 */
package nl.minevo.tagclouder.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DecimalStepModelTest {

	private static double next(double value) {
		return (Double) new DecimalStepModel(value).getNextValue();
	}

	private static double previous(double value) {
		return ((Number) new DecimalStepModel(value).getPreviousValue()).doubleValue();
	}

	@Test
	void theStepGrowsWithTheValue() {
		assertEquals(0.006, next(0.005), 1e-9);
		assertEquals(0.02, next(0.0099999), 1e-6);
		assertEquals(0.6, next(0.5), 1e-9);
		assertEquals(11.0, next(10.0), 1e-9);
	}

	@Test
	void stepsDownUseTheLowerStepAtABoundaryAndStopAtTheMinimum() {
		// At a power of ten the step down is the lower step, a tenth of that power: 0.01 gives
		// 0.009 and 10 gives 9.
		assertEquals(0.009, previous(0.01), 1e-9);
		assertEquals(0.09, previous(0.1), 1e-9);
		assertEquals(0.9, previous(1.0), 1e-9);
		assertEquals(9.0, previous(10.0), 1e-9);
		// 0.001 is the minimum, so stepping down from it stays at 0.001.
		assertEquals(0.001, previous(0.001), 1e-9);
	}
}
