/*
 * Table model listing one category's values with their item counts, read directly from the
 * selected entry's list of TagCounts.
 */
package nl.minevo.tagclouder.impl;

import java.util.List;

import javax.swing.JTable;

public final class ValueTableModel extends TypedTableModel {

    private static final Object[] columnNames = new Object[] {
            "Value", "Coverage"};

    private static final Class[] columnClasses = new Class[] {
            String.class,
            Integer.class};

    private List stats;

    public ValueTableModel() {
        super(columnNames, columnClasses);
    }

    @Override
    public final Object getValueAt(int row, int column) {
        TagCount entry = (TagCount) stats.get(row);
        switch (column) {
        case 0:
            // Column 1, titled Coverage, shows the raw item count for the value, not a percentage.
            return entry.tag.text;
        case 1:
            return entry.count;
        default:
            return null;
        }
    }

    /**
     * Null empties the table; otherwise the row count follows the entries list. Either way,
     * listeners are told all data changed.
     */
    public final void setCategory(CategoryStatsEntry category) {
        if (category == null) {
            stats = null;
            setRowCount(0);
        } else {
            stats = category.entries;
            setRowCount(stats.size());
        }
        fireTableDataChanged();
    }

    public static void configureColumns(JTable table) {
        // Caps the width of the count column.
        limitColumnWidth(table.getColumnModel(), 1);
    }
}
