/*
 * boxMeasurePolicy(alignment, propagateMinConstraints): a Box's measure policy.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;

public final class BoxLayout {
    private BoxLayout() {
    }

    /**
     * Both arguments pass through unchanged to the Compose foundation's
     * BoxKt.maybeCachedBoxMeasurePolicy, and its result is wrapped in a BoxMeasurePolicy.
     */
    public static BoxMeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return new BoxMeasurePolicy(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }
}
