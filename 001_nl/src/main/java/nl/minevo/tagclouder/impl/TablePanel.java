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
 * The {@link TablePanel} lists the nodes and their values.
 */
public final class TablePanel extends JPanel {
	/**
	 * Column indexes refer to model columns: column 3 sorted descending, column 0 ascending.
	 */
	private static final List<RowSorter.SortKey> COUNT_SORT_KEYS = Lists.newArrayList(new RowSorter.SortKey(
			3, SortOrder.DESCENDING));
	private static final List<RowSorter.SortKey> NAME_SORT_KEYS = Lists.newArrayList(new RowSorter.SortKey(0, SortOrder.ASCENDING));

	final ValueTableModel tagTableModel = new ValueTableModel();
	final CategoryTableModel nodeModel;
	final JTable nodeTable;

	/**
	 * Create the panel.
	 */
	public TablePanel(final CloudView view) {
		// The top table lists rows of nodeModel. The bottom table shows the category of the row
		// selected above.
		super(new BorderLayout());

		// Configure top table
		nodeModel = new CategoryTableModel(view);
		nodeTable = new JTable(nodeModel);
		// The row sorter must exist before getRowSorter().setSortKeys, since JTable has none by
		// default.
		nodeTable.setAutoCreateRowSorter(true);
		nodeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		nodeTable.getSelectionModel().addListSelectionListener(new RowSelectionListener(this));
		CategoryTableModel.configureColumns(nodeTable);
		nodeTable.getRowSorter().setSortKeys(COUNT_SORT_KEYS);

		// Configure bottom table
		final JTable table = new JTable(tagTableModel);
		table.setAutoCreateRowSorter(true);
		table.getRowSorter().setSortKeys(NAME_SORT_KEYS);
		ValueTableModel.configureColumns(table);

		add(new LinkCreationPanel(view), BorderLayout.NORTH);
		add(new JScrollPane(nodeTable), BorderLayout.CENTER);
		add(new JScrollPane(table), BorderLayout.SOUTH);

		final Dimension preferredSize = getPreferredSize();
		// 100 pixels narrower than the layout's preferred width, same height.
		setPreferredSize(new Dimension(preferredSize.width - 100, preferredSize.height));
	}

	/**
	 * Replaces the top table's data with the given stats.
	 */
	public final void select(final CategoryStatsIndex stats) {
		nodeModel.setData(stats);
	}
}
