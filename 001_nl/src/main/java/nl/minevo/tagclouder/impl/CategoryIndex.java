/*
 * Holds shared Value instances grouped first by column, then by cell text.
 */
package nl.minevo.tagclouder.impl;

import com.google.common.collect.Maps;

import java.util.Map;

final class CategoryIndex {
	final Map<Category, Map<String, Value>> byCategory = Maps.newHashMap();
}
