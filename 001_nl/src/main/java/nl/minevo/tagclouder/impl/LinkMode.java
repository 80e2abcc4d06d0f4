package nl.minevo.tagclouder.impl;

/**
 * When a link between two items is shown. AT_LEAST_N, the default, needs at least the threshold
 * (DefaultSettings.linkThreshold) of shared active values; ALL needs a shared value in every active
 * category.
 */
public enum LinkMode {

	AT_LEAST_N {
		@Override
		public final boolean accepts(int activeCount, int activeCategories) {
			return activeCount >= DefaultSettings.linkThreshold.count;
		}
	},
	ALL {
		@Override
		public final boolean accepts(int activeCount, int activeCategories) {
			return activeCount > 0 && activeCount >= activeCategories;
		}
	};

	public abstract boolean accepts(int activeCount, int activeCategories);

}
