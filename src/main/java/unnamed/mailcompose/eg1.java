/*
 * rowMeasurePolicy(horizontalArrangement, verticalAlignment).
 */
package unnamed.mailcompose;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class eg1 {
    private eg1() {
    }

    /**
     * Unwraps an rf to its library Vertical and turns the arrangement through horizontalOf, so the
     * runtime gets its own types. The result is wrapped in fg1 so that equal policies compare
     * equal.
     */
    public static fg1 a(Object arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return new fg1(RowKt.rowMeasurePolicy(McLayoutKt.horizontalOf(arrangement), alignment instanceof rf ? ((rf) alignment).v : alignment, composer, changed));
    }
}
