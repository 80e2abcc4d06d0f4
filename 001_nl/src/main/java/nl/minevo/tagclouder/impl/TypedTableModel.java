/*
 * DefaultTableModel that starts with zero rows and takes its column classes from a fixed array, so
 * a JTable can choose renderers such as check boxes per column.
 */
package nl.minevo.tagclouder.impl;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public abstract class TypedTableModel extends DefaultTableModel {

	private final Class[] columnClasses;

	public TypedTableModel(Object[] aHeader, Class[] aColumnClasses) {
		super(aHeader, 0);
		columnClasses = aColumnClasses;
	}

	@Override
	public final Class getColumnClass(final int columnIndex) {
		return columnClasses[columnIndex];
	}

	protected static void limitColumnWidth(TableColumnModel aModel, int aColumn) {
		final TableColumn column = aModel.getColumn(aColumn);
		// Caps the column at 10 pixels past its preferred width.
		column.setMaxWidth(column.getPreferredWidth() + 10);
	}
}
