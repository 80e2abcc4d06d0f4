/*
 * Collects label/field pairs and lays them out in a two-column GroupLayout form. Horizontally, a
 * column of labels sits beside a column of fields; vertically, each pair forms one row. All rows
 * must be added before layoutInto, which installs the layout on the panel and lets the panel widen
 * freely.
 */
package nl.minevo.tagclouder.impl;

import com.google.common.collect.Lists;

import java.awt.Dimension;
import java.util.Iterator;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;

public final class FormBuilder {

    private final List labels = Lists.newArrayList();
    private final List fields = Lists.newArrayList();

    public final void addRow(String label, JComponent field) {
        // The label text gets a trailing colon, so "Size" shows as "Size:".
        addPair(new JLabel(label + ":"), field);
    }

    /**
     * Labels and fields are kept at the same index, which the row building relies on.
     */
    public final void addPair(JComponent label, JComponent field) {
        this.labels.add(label);
        this.fields.add(field);
    }

    public final void layoutInto(JComponent panel) {
        GroupLayout layout = new GroupLayout(panel);
        addAll(panel, this.labels);
        addAll(panel, this.labels);
        layout.setHorizontalGroup(
                layout.createSequentialGroup()
                .addGroup(buildColumn(layout, this.labels))
                .addGroup(buildColumn(layout, this.fields))
                );

        // The vertical group must be set as well; GroupLayout needs both axes defined for every
        // component.
        buildVerticalGroup(layout);

        layout.setAutoCreateGaps(true);
        panel.setLayout(layout);
        // let the panel stretch horizontally
        panel.setMaximumSize(new Dimension(
                Integer.MAX_VALUE, panel.getMaximumSize().height));
    }

    private static void addAll(JComponent panel, List components) {
        Iterator it = components.iterator();
        while (it.hasNext()) {
            JComponent c = (JComponent) it.next();
            panel.add(c);
        }
    }

    /**
     * Row i groups labels[i] with fields[i] in one parallel group, so each label shares a vertical
     * band with its field.
     */
    private void buildVerticalGroup(GroupLayout layout) {
        GroupLayout.Group vSequentialGroup = layout.createSequentialGroup();
        for (int i = 0; i < this.labels.size(); i++) {
            JComponent label = (JComponent) this.labels.get(i);
            JComponent field = (JComponent) this.fields.get(i);
            vSequentialGroup.addGroup(buildColumn(layout, Lists.newArrayList(label, field)));
        }
        layout.setVerticalGroup(vSequentialGroup);
    }

    private static GroupLayout.Group buildColumn(GroupLayout layout, List components) {
        GroupLayout.Group column = layout.createParallelGroup();
        Iterator it = components.iterator();
        while (it.hasNext()) {
            JComponent c = (JComponent) it.next();
            // Minimum default, preferred and maximum preferred keeps each component from growing
            // beyond its preferred size.
            column.addComponent(c, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE);
        }
        return column;
    }
}
