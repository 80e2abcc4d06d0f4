/*
 * Orders category stats by coverage, highest first. On equal coverage, lower itemsPerLabel comes
 * first.
 */
package nl.minevo.tagclouder.impl;

import java.util.Comparator;

final class ScoreComparator implements Comparator {
    public final int compare(Object aO1, Object aO2) {
        final CategoryStatsEntry c1 = (CategoryStatsEntry) aO1;
        final CategoryStatsEntry c2 = (CategoryStatsEntry) aO2;
        if (c1.coverage == c2.coverage)
            return Double.compare(c1.itemsPerLabel, c2.itemsPerLabel);
        else
            return c2.coverage - c1.coverage;
    }
}
