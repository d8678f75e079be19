/*
 * columnMeasurePolicy(verticalArrangement, horizontalAlignment): a Column's measure policy.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;

/**
 * Holds only the static factory below; the private constructor blocks instances.
 */
public final class ColumnLayout {
    private ColumnLayout() {
    }

    /**
     * Passes arrangement.v, alignment.horizontal(), Composer.real(composer) and changed to the
     * library unchanged, then wraps the policy it returns in ColumnMeasurePolicy.
     */
    public static ColumnMeasurePolicy columnMeasurePolicy(SpacedArrangement arrangement, HorizontalBias alignment,
            androidx.compose.runtime.Composer composer, int changed) {
        return new ColumnMeasurePolicy(ColumnKt.columnMeasurePolicy(arrangement.v, alignment.horizontal(), Composer.real(composer), changed));
    }
}
