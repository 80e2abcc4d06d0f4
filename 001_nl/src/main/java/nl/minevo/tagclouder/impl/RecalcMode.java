package nl.minevo.tagclouder.impl;

/**
 * How the view follows a changed setting: RECALCULATE rebuilds visibility, strokes, font sizes and
 * colours before repainting, REPAINT only repaints.
 */
public enum RecalcMode {

	RECALCULATE {
		@Override
		public final void apply(CloudView view) {
			view.clearTagSizes();
		}
	},
	REPAINT {
		@Override
		public final void apply(CloudView view) {
			view.repaint();
		}
	};

	public abstract void apply(CloudView view);

}
