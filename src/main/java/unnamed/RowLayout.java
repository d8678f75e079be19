/*
 * rowMeasurePolicy(horizontalArrangement, verticalAlignment): a Row's measure policy, for an
 * alignment given by its bias or as a VerticalAlignment.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * The bias of the given HorizontalBias becomes a vertical BiasAlignment for the row's children;
 * the composer goes through Composer.real before reaching RowKt, and the changed bits pass on as
 * given.
 */
public final class RowLayout {
    private RowLayout() {
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, HorizontalBias alignment,
            androidx.compose.runtime.Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, new BiasAlignment.Vertical(alignment.bias), Composer.real(composer), changed);
    }

    /**
     * Unlike the bias overload, this one hands the alignment's v to RowKt as it stands and wraps
     * the returned policy in a RowMeasurePolicy.
     */
    public static RowMeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, VerticalAlignment alignment,
            androidx.compose.runtime.Composer composer, int changed) {
        return new RowMeasurePolicy(RowKt.rowMeasurePolicy(arrangement, alignment.v, Composer.real(composer), changed));
    }
}
