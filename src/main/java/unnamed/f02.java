/*
 * rowMeasurePolicy(horizontalArrangement, verticalAlignment).
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;

public final class f02 {
    private f02() {
    }

    /**
     * The arrangement's v must be an Arrangement.Horizontal, or the cast throws. composer and
     * changed go straight to rowMeasurePolicy, and the result is wrapped in g02.
     */
    public static g02 a(s22 arrangement, uk alignment, Composer composer, int changed) {
        return new g02(RowKt.rowMeasurePolicy((Arrangement.Horizontal) arrangement.v, alignment.v, composer, changed));
    }
}
