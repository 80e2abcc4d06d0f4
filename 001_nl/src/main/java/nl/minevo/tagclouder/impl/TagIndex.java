/*
 * Wraps the loaded items and collects the distinct categories that occur in at least one value. A
 * header column with no non-empty cells therefore gives no category here.
 */
package nl.minevo.tagclouder.impl;

import com.google.common.collect.Sets;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Set;

public final class TagIndex {

	public final List<Item> items;
	public final Set<Category> categories;

	public TagIndex(List<Item> items) {
		this.items = items;
		this.categories = Sets.newHashSet();
		for (Item item : this.items) {
			for (Value value : item.values) {
				categories.add(value.category);
			}
		}
	}

	public TagIndex(File file) throws IOException {
		this(new CsvLoader(file).load());
	}

}
