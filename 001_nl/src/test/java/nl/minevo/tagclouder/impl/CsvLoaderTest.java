/*
 * Tests CSV reading: delimiter detection on the first non-empty line, and turning rows into items
 * whose values belong to the header's categories. Each test writes its text to one temporary file
 * and reads it back.
 */
package nl.minevo.tagclouder.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CsvLoaderTest {

	@TempDir
	Path dir;

	private File csv(String text) throws IOException {
		return Files.writeString(dir.resolve("t.csv"), text).toFile();
	}

	@Test
	void theDelimiterIsTheMoreFrequentOfCommaAndSemicolonInTheFirstNonEmptyLine() throws Exception {
		// Blank lines are skipped, and "a,b;c,d" has two commas to one semicolon, so comma wins;
		// the second line is never looked at.
		assertEquals(',', ToggleSetting.detectDelimiter(csv("\n\na,b;c,d\nx;y;z;w;v\n")));
		assertEquals(';', ToggleSetting.detectDelimiter(csv("a;b,c;d\n")));
		// A tie of one comma and one semicolon goes to semicolon, and an empty file also gives
		// semicolon.
		assertEquals(';', ToggleSetting.detectDelimiter(csv("a,b;c\n")));
		assertEquals(';', ToggleSetting.detectDelimiter(csv("")));
	}

	@Test
	void rowsWithoutANameAreSkippedAndEqualCellsShareOneValue() throws Exception {
		// A keeps red and big, the blank line and the nameless row are dropped, B's short row
		// gives it one value, and C's empty colour cell is left out, so C's only value is in size.
		List<Item> items = new CsvLoader(csv("name,colour,size\nA,red,big\n\n,red,small\nB,red\nC,,small\n")).load();
		List<String> names = new ArrayList<>();
		for (Item item : items)
			names.add(item.name + item.values.size());
		assertEquals(List.of("A2", "B1", "C1"), names);
		// A's red and B's red are the same object, not just equal ones.
		assertSame(items.get(0).values.get(0), items.get(1).values.get(0));
		assertEquals("size", items.get(2).values.get(0).category.name);
		// The source is the file's directory with a trailing separator.
		assertEquals(dir.toString() + File.separator, items.get(0).source);
	}

	@Test
	void anEmptyFileHasNoHeaderAndIsRefused() throws Exception {
		assertThrows(IOException.class, () -> new CsvLoader(csv("")).load());
	}

	@Test
	void cellsPastTheHeaderAreLeftOut() throws Exception {
		List<Item> items = new CsvLoader(csv("name,colour\nA,red,big\n")).load();
		assertEquals(1, items.get(0).values.size());
	}
}
