/*
 * Checks CategoryStatsIndex over small CSVs: each category's coverage percentage, number of
 * distinct values and items per value. It also checks the order and the starting active flag that
 * constructing GraphLayout leaves on the stats.
 */
package nl.minevo.tagclouder.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StatsTest {

	@Test
	void eachCategoryGetsItsCoverageValuesAndItemsPerLabel(@TempDir Path dir) throws Exception {
		// a has x twice and y once: covering 3 of 3 items gives 100, with 2 values and 3 / 2 = 1.5
		// items each. b covers 2 of 3 items, which rounds to 67, with 2 values; c covers 1 of 3,
		// giving 33 with 1 value.
		TagIndex index = new TagIndex(Files.writeString(dir.resolve("t.csv"), "name,a,b,c\nP,x,u,k\nQ,x,v,\nR,y,,\n").toFile());
		List<String> stats = new ArrayList<>();
		for (CategoryStatsEntry entry : (List<CategoryStatsEntry>) new CategoryStatsIndex(index).stats)
			stats.add(entry.category.name + " " + entry.coverage + " " + entry.entries.size() + " " + entry.itemsPerLabel);
		// Sorted so the check does not depend on the order of the stats.
		Collections.sort(stats);
		assertEquals(List.of("a 100 2 1.5", "b 67 2 1.0", "c 33 1 1.0"), stats);
	}

	@Test
	void theBestCoveredCategoryWithTheFewestItemsPerLabelStartsActive(@TempDir Path dir) throws Exception {
		// a and b cover every item; b spreads them over more values; c covers fewer
		TagIndex index = new TagIndex(Files.writeString(dir.resolve("t.csv"), "name,a,b,c\nP,x,u,k\nQ,x,v,k\nR,x,w,\n").toFile());
		CategoryStatsIndex stats = new CategoryStatsIndex(index);
		// Only the constructor runs here, yet it sorts the stats and sets the active flags: b
		// (full coverage, 1.0 items per value) comes before a (full, 3.0) and c (2 of 3 items),
		// and only b is active.
		new GraphLayout(index, stats);
		List<String> order = new ArrayList<>();
		for (CategoryStatsEntry entry : (List<CategoryStatsEntry>) stats.stats) {
			order.add(entry.category.name);
			assertEquals(entry.category.name.equals("b"), entry.category.active);
		}
		assertEquals(List.of("b", "a", "c"), order);
	}
}
