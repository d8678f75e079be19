/*
 * Stands in for the helper class that the uniffi sequence converters call LongSummation: sumLongs adds up
 * the element sizes collected for a list.
 */
package unnamed;

import java.util.List;

public final class LongSummation {
    private LongSummation() {
    }

    public static long sumLongs(List<Long> sizes) {
        long sum = 0L;
        for (long size : sizes) {
            sum += size;
        }
        return sum;
    }
}
