/*
 * columnMeasurePolicy(verticalArrangement, horizontalAlignment).
 */
package unnamed.mailcompose;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class zl {
    private zl() {
    }

    public static bm a(Object arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        // McLayoutKt.verticalOf makes the arrangement vertical, the caller's changed flags pass
        // through unchanged, and the policy comes back wrapped in bm.
        return new bm(ColumnKt.columnMeasurePolicy(McLayoutKt.verticalOf(arrangement), alignment, composer, changed));
    }
}
