/*
 * Collection helpers: y0 toSet, u0 toLongArray.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ur {
    private ur() {
    }

    public static Set y0(Collection values) {
        return new LinkedHashSet<>(values);
    }

    public static long[] u0(Collection values) {
        long[] out = new long[values.size()];
        int i = 0;
        for (Object value : values) {
            out[i++] = (Long) value;
        }
        return out;
    }
}
