/*
 * columnMeasurePolicy(verticalArrangement, horizontalAlignment).
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;

public final class ps {
    private ps() {
    }

    public static rs a(s22 arrangement, HorizontalBias alignment, Composer composer, int changed) {
        // arrangement.v is cast to Arrangement.Vertical, so an s22 holding another value throws;
        // the result is wrapped in rs, which su kind 20 unwraps.
        return new rs(ColumnKt.columnMeasurePolicy((Arrangement.Vertical) arrangement.v, alignment.horizontal(), composer, changed));
    }
}
