/*
 * Reads a delimited table into Items. The header row's cells from the second column on become
 * Categories. Each later row becomes one Item, named by its first cell and holding one Value per
 * non-empty cell. The delimiter is detected from the file before the reader opens, and load closes
 * the reader when it finishes.
 */
package nl.minevo.tagclouder.impl;

import au.com.bytecode.opencsv.CSVReader;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class CsvLoader {

	private final String baseDir;
	private final CSVReader reader;

	public CsvLoader(File file) throws IOException {
		final char delimiter = ToggleSetting.detectDelimiter(file);
		reader = new CSVReader(new FileReader(file), delimiter);
		// The absolute parent path plus a separator, so "data/tags.csv" gives "<working dir>/data/".
		this.baseDir = file.getAbsoluteFile().getParent() + File.separatorChar;
	}

	public final List<Item> load() throws IOException {
		try (reader) {
			final List<Item> items = Lists.newArrayList();

			String[] nextLine = reader.readNext();
			if ((nextLine == null) || (nextLine.length < 2)) {
				throw new IOException("Wrong file - no proper header line (at least two columns)");
			}
			// Slot 0 stays null because the first column holds item names, not a category.
			Category[] categories = new Category[nextLine.length];
			Category category;
			for (int i = 1; i < nextLine.length; i++) {
				category = new Category(nextLine[i]);
				categories[i] = category;
			}

			CategoryIndex categoryIndex = new CategoryIndex();
			Item tagItem;
			while ((nextLine = reader.readNext()) != null) {
				// Rows with no name in the first column are skipped, even if other columns hold
				// values.
				if (nextLine.length == 0 || !isNonEmpty(nextLine[0])) {
					//Blank line
					continue;
				}
				final List<Value> values = Lists.newArrayList();
				// A row shorter than the header simply yields fewer values, and cells past the header's
				// columns are left out.
				for (int catIndex = 1; catIndex < Math.min(nextLine.length, categories.length); catIndex++) {
					if (isNonEmpty(nextLine[catIndex])) {
						// Header cells with equal names give equal Categories, so two such columns
						// share one map of Values.
						Category column = categories[catIndex];
						String text = nextLine[catIndex];
						//Reuse one Value instance per category and text
						Map<String, Value> valuesByText = categoryIndex.byCategory.get(column);
						if (valuesByText == null) {
							valuesByText = Maps.newHashMap();
							categoryIndex.byCategory.put(column, valuesByText);
						}
						Value value = valuesByText.get(text);
						if (value == null) {
							value = new Value(text, column);
							valuesByText.put(text, value);
						}
						values.add(value);
					}
				}
				// Every Item gets the same base directory, the folder of the table file.
				tagItem = new Item(baseDir, nextLine[0], values);
				items.add(tagItem);
			}

			return items;
		}
	}

	private static boolean isNonEmpty(String value) {
		return value != null && !value.isEmpty();
	}

}
