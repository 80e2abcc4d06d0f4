/*
 * Holds the current choice among a fixed array of enum options, together with how a change must be
 * applied.
 */
package nl.minevo.tagclouder.impl;

public final class EnumSetting {

	public final RecalcMode recalcMode;
	public Enum value;
	public Enum[] options;

	public EnumSetting(RecalcMode recalcMode, Enum value, Enum[] options) {
		this.recalcMode = recalcMode;
		this.value = value;
		this.options = options;
	}

}
