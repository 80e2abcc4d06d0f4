/*
 * Keeps the value table of TablePanel on the category selected in the category table, mapping the
 * selected view row to a model row first.
 */
package nl.minevo.tagclouder.impl;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class RowSelectionListener implements ListSelectionListener {
	private TablePanel panel;

	RowSelectionListener(final TablePanel owner) {
		panel = owner;
	}

	@Override
	public final void valueChanged(final ListSelectionEvent event) {
		// getSelectedRow gives a view index, which differs from the model index once the table is
		// sorted; -1 for no selection is passed to getRow unconverted.
		int index = panel.categoryTable.getSelectedRow();
		if (index >= 0) {
			index = panel.categoryTable.convertRowIndexToModel(index);
		}
		panel.valueModel.setCategory(panel.categoryModel.getRow(index));
	}
}
