/*
 * Stands in for the helper class that the uniffi sequence converters call ListSizes: total adds up
 * the element sizes collected for a list.
 */
package unnamed;

import java.util.List;

public final class ListSizes {
    private ListSizes() {
    }

    public static long total(List<Long> sizes) {
        long sum = 0L;
        for (long size : sizes) {
            sum += size;
        }
        return sum;
    }
}
