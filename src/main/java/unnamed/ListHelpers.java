/*
 * List helpers: listOf one value, listOf values, firstOrNull.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ListHelpers {
    private ListHelpers() {
    }

    /**
     * Returns a list of exactly one element that cannot be added to, removed from or set.
     */
    public static List listOf(Object value) {
        return Collections.singletonList(value);
    }

    /**
     * The list is a fixed-size view over the given array, so setting an element writes into that
     * array.
     */
    public static List listOfAll(Object[] values) {
        return Arrays.asList(values);
    }

    /**
     * Returns null both for an empty list and when the first element is null.
     */
    public static Object firstOrNull(List values) {
        return values.isEmpty() ? null : values.get(0);
    }
}
