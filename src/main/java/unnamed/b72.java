/*
 * U: listOf(values).
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class b72 {
    private b72() {
    }

    public static List U(Object[] values) {
        return Arrays.asList(values);
    }
}
