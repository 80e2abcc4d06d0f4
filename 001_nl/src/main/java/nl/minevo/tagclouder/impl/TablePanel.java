/*
 * Side panel with link creation controls above a sortable category table and, below it, a table of
 * values for the category selected above. RowSelectionListener reads categoryTable, categoryModel
 * and valueModel from this panel to keep the lower table in step, and select loads new category
 * statistics into the upper table.
 */
package nl.minevo.tagclouder.impl;

import com.google.common.collect.Lists;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.SortOrder;

/**
 * The {@link TablePanel} lists the categories and their values.
 */
public final class TablePanel extends JPanel {
	/**
	 * Sorts the category table by its fourth column (index 3), largest first.
	 */
	private static final List<RowSorter.SortKey> COUNT_SORT_KEYS = Lists.newArrayList(new RowSorter.SortKey(
			3, SortOrder.DESCENDING));
	/**
	 * Sorts the value table by its first column in ascending order.
	 */
	private static final List<RowSorter.SortKey> NAME_SORT_KEYS = Lists.newArrayList(new RowSorter.SortKey(0, SortOrder.ASCENDING));

	final ValueTableModel valueModel = new ValueTableModel();
	final CategoryTableModel categoryModel;
	final JTable categoryTable;

	/**
	 * Create the panel.
	 */
	public TablePanel(final CloudView view) {
		// The top table lists rows of categoryModel. The bottom table shows the category of the row
		// selected above.
		super(new BorderLayout());

		// Configure top table
		categoryModel = new CategoryTableModel(view);
		categoryTable = new JTable(categoryModel);
		categoryTable.setAutoCreateRowSorter(true);
		categoryTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		categoryTable.getSelectionModel().addListSelectionListener(new RowSelectionListener(this));
		CategoryTableModel.configureColumns(categoryTable);
		// Relies on the row sorter created by setAutoCreateRowSorter above; without it
		// getRowSorter returns null.
		categoryTable.getRowSorter().setSortKeys(COUNT_SORT_KEYS);

		// Configure bottom table
		final JTable table = new JTable(valueModel);
		table.setAutoCreateRowSorter(true);
		table.getRowSorter().setSortKeys(NAME_SORT_KEYS);
		ValueTableModel.configureColumns(table);

		add(new LinkCreationPanel(view), BorderLayout.NORTH);
		add(new JScrollPane(categoryTable), BorderLayout.CENTER);
		add(new JScrollPane(table), BorderLayout.SOUTH);

		final Dimension preferredSize = getPreferredSize();
		// Shrinks the preferred width by 100 pixels from what the children ask for, keeping their
		// height.
		setPreferredSize(new Dimension(preferredSize.width - 100, preferredSize.height));
	}

	public final void select(final CategoryStatsIndex stats) {
		// Only the upper table's data is replaced here; the lower table changes when
		// RowSelectionListener sees a new selection.
		categoryModel.setData(stats);
	}
}
