package nl.minevo.tagclouder.impl;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

/**
 * Stores the statistics of values of a given {@link Category} in a given set of {@link Item}s
 *
 */
public final class CategoryStatsEntry {
    public final Category category;
    public final List entries;
    /** average number of items for each label (on average how many times a given
     * label is mentioned in relation to other values of the same parameter) */
    public final double itemsPerLabel;
    /** what % of the items have a value of this property */
    public final int coverage;

    public CategoryStatsEntry(
            Category category, Collection labels, int items, int itemsWithValue) {
        this.category = category;
        this.entries = Lists.newArrayList();
        // For example, 6 items carrying values spread over 3 labels gives 2.0. With no labels the
        // result is 0.
        this.itemsPerLabel = labels.isEmpty() ? 0 : (1.0 * itemsWithValue / labels.size());
        // For example, 2 of 3 items gives round(66.67) = 67. With no items the result is 0.
        this.coverage = items == 0 ? 0 : Math.round(100f * itemsWithValue / items);
        // The labels go into a new list, so later changes to the passed collection do not affect
        // entries.
        this.entries.addAll(labels);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final CategoryStatsEntry other = (CategoryStatsEntry) obj;
        if (this.category != other.category && (this.category == null || !this.category.equals(other.category))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = 5;
        hash = 89 * hash + (this.category != null ? this.category.hashCode() : 0);
        return hash;
    }

    @Override
    public final String toString() {
        // Requires a non-null category.
        return "CategoryStatsEntry[" + category.name
                + ":itemsPerLabel=" + itemsPerLabel
                + ";coverage=" + coverage
                + ";entries=" + entries.size() + "]";
    }
}
