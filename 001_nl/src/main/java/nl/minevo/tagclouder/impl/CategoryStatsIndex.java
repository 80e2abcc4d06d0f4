package nl.minevo.tagclouder.impl;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Per-category statistics for one tag index, in the order of index.categories.
 */
public final class CategoryStatsIndex {

    private final Map statsByCategory = Maps.newHashMap();
    public final List stats = Lists.newArrayList();

    /** Prepares categories statistics */
    public CategoryStatsIndex(TagIndex index) {
        // Both maps are keyed by category. One holds a value-to-TagCount map and the other the
        // items seen for that category.
        Map countsByCategory = Maps.newHashMap();
        Map itemsByCategory = Maps.newHashMap();
        Iterator it = index.items.iterator();
        while (it.hasNext()) {
            Item item = (Item) it.next();
            // get all the properties, and process all the values in each property
            List<Value> attrs = item.values;
            for (Value value : attrs) {
                // find the counts for this property
                Category category = value.category;
                Map counts = (Map) countsByCategory.get(category);
                List items = (List) itemsByCategory.get(category);
                // if missing, start counting this category
                if (counts == null) {
                    counts = Maps.newHashMap();
                    countsByCategory.put(category, counts);
                    // Both maps get their entry together, so a category present in one is always
                    // present in the other.
                    items = Lists.newArrayList();
                    itemsByCategory.put(category, items);
                }
                // increment the count for the current value of this category
                items.add(item);
                TagCount v = (TagCount) counts.get(value);
                if (v == null) {
                    v = new TagCount(value);
                    counts.put(value, v);
                }
                v.count++;
            }
        }
        // Every category in index.categories must occur on at least one item; otherwise the map
        // lookups below return null.
        it = index.categories.iterator();
        while (it.hasNext()) {
            Category category = (Category) it.next();
            // construct statistics for each category
            CategoryStatsEntry p = new CategoryStatsEntry(
                    category,
                    ((Map) countsByCategory.get(category)).values(),
                    index.items.size(),
                    ((List) itemsByCategory.get(category)).size());
            stats.add(p);
            statsByCategory.put(category, p);
        }
    }
}
