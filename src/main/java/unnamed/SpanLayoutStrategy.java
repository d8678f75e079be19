/*
 * Defines what a span layout implementation must provide: minimum and maximum sizes per item,
 * building a run over an index range, writing main-axis and cross-axis positions into arrays the
 * caller supplies, and a long key derived from a range, a cross-axis size and a swap flag.
 */
package unnamed;

public interface SpanLayoutStrategy {

    int getMinSize(SpanItem item);

    int getMaxSize(SpanItem item);

    SpanRun createRun(
            SpanItem[] items,
            SpanContext ctx,
            int[] densities,
            int start,
            int end
    );

    void applyPositions(
            int atomGlobalIndex,
            SpanContext ctx,
            int[] outMain,
            int[] outCross
    );

    long computeLayoutKey(int start, int end, int crossAxisSize, boolean swapped);
}
