/*
 * Table model over a CategoryStatsIndex, with one row per stats entry: an active check box, the
 * category name, its coverage and its value count. Rows are read live from the index, so setData
 * must run before the table asks for values. Only the check box column can be edited; ticking it
 * flips the category's active flag and asks the CloudView to clear tag sizes.
 */
package nl.minevo.tagclouder.impl;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

public final class CategoryTableModel extends TypedTableModel {

	private static final Object[] HEADERS = { "", "Category", "Coverage", "# Values" };
	private static final Class[] COLUMN_TYPES = { Boolean.class, String.class, Integer.class, Integer.class };
	private final CloudView owner;
	private CategoryStatsIndex data;

	public CategoryTableModel(CloudView aState) {
		super(HEADERS, COLUMN_TYPES);
		owner = aState;
	}

	public final void setData(CategoryStatsIndex aData) {
		data = aData;
		// The row count matches the stats list size at this moment, and no copy of the rows is
		// kept.
		setRowCount(data.stats.size());
		fireTableDataChanged();
	}

	@Override
	public final Object getValueAt(int aRow, int aColumn) {
		final CategoryStatsEntry stat = (CategoryStatsEntry) data.stats.get(aRow);
		switch (aColumn) {
			case 0:
				return stat.category.active ? Boolean.TRUE : Boolean.FALSE;
			case 1:
				return stat.category.name;
			case 2:
				return stat.coverage;
			case 3:
				return stat.entries.size();
			default:
				return null;
		}
	}

	@Override
	public final void setValueAt(Object aValue, int aRow, int aColumn) {
		// Edits to any other column are ignored.
		if (aColumn == 0) {
			((CategoryStatsEntry) data.stats.get(aRow)).category.active = ((Boolean) aValue).booleanValue();
			owner.clearTagSizes();
		}
	}

	@Override
	public final boolean isCellEditable(int aRow, int aColumn) {
		return aColumn == 0;
	}

	public final CategoryStatsEntry getRow(int aRow) {
		// Out-of-range rows, such as the -1 a JTable reports with no selection, give null instead
		// of an exception.
		if (aRow < 0 || aRow >= data.stats.size())
			return null;
		return (CategoryStatsEntry) data.stats.get(aRow);
	}

	public static void configureColumns(JTable table) {
		final TableColumnModel tcm = table.getColumnModel();
		// The check box column is pinned to a check box's minimum width. The coverage and count
		// columns may grow only a little past their preferred width.
		final int checkWidth = new JCheckBox().getMinimumSize().width;
		tcm.getColumn(0).setPreferredWidth(checkWidth);
		tcm.getColumn(0).setMaxWidth(checkWidth);
		limitColumnWidth(tcm, 2);
		limitColumnWidth(tcm, 3);
	}
}
