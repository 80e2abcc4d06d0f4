package nl.minevo.tagclouder.impl;

import javax.swing.SpinnerNumberModel;

/**
 * Spinner over 0.001 to 1000.0 whose step grows with the value: 0.001 below 0.01, 0.01 below 0.1,
 * 0.1 below 1, then 1.0. A step past 1000.0 gives null, so the value stays.
 */
final class DecimalStepModel extends SpinnerNumberModel {

	public DecimalStepModel(double aDoubleValue) {
		// Margin: from 0.001 to 1000.0, no default stepSize
		super(aDoubleValue, 0.001, 1000.0, 0.0);
	}

	/**
	 * The value is rounded to whole thousandths before comparing, so 0.0099999 counts as 0.01 and
	 * steps by 0.01.
	 */
	@Override
	public final Object getNextValue() {
		double doubleValue = getNumber().doubleValue();

		long factorised = Math.round(doubleValue * 1_000.0); // Avoid double issues

		if (factorised < 10L)
			return doubleValue + 0.001;
		if (factorised < 100L)
			return doubleValue + 0.01;
		if (factorised < 1_000L)
			return doubleValue + 0.1;

		return (doubleValue + 1.0 > 1000.0) ? null : doubleValue + 1.0;
	}

	/**
	 * Step boundaries are inclusive here, so 0.01 steps down to 0.009 rather than 0.0. At 0.001 or
	 * below the value stays unchanged.
	 */
	@Override
	public final Object getPreviousValue() {
		final double doubleValue = getNumber().doubleValue();

		long factorised = Math.round(doubleValue * 1_000.0); // Avoid double issues

		if (factorised <= 1L)
			return getNumber();
		if (factorised <= 10L)
			return doubleValue - 0.001;
		if (factorised <= 100L)
			return doubleValue - 0.01;
		if (factorised <= 1_000L)
			return doubleValue - 0.1;

		return doubleValue - 1.0;
	}
}
