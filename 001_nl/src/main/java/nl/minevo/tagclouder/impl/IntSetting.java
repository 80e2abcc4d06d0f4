/*
 * An integer setting that starts at 1, with how a change is applied.
 */
package nl.minevo.tagclouder.impl;

public final class IntSetting {

	public final RecalcMode recalcMode;
	public int count;

	public IntSetting(RecalcMode recalcMode) {
		this.recalcMode = recalcMode;
		this.count = 1;
	}

}
