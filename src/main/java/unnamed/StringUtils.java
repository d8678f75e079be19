/*
 * d0: the first element of a list, or null.
 */
package unnamed;

import java.util.List;

public final class StringUtils {
    private StringUtils() {
    }

    public static Object d0(List values) {
        return values.isEmpty() ? null : values.get(0);
    }
}
