package nl.minevo.tagclouder.impl;

/**
 * How the view follows a changed setting: RECALCULATE rebuilds visibility, strokes, font sizes and
 * colours before repainting, REPAINT only repaints.
 */
public enum RecalcMode {

	RECALCULATE {
		@Override
		public final void apply(CloudPanel2 view) {
			view.clearTagSizes();
		}
	},
	REPAINT {
		@Override
		public final void apply(CloudPanel2 view) {
			view.repaint();
		}
	};

	public abstract void apply(CloudPanel2 view);

}
