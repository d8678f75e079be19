/*
 * c: a box's measure policy for its content alignment.
 */
package unnamed.mailcompose;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;

public final class wg {
    private wg() {
    }

    public static et0 c(Alignment alignment, boolean propagateMinConstraints) {
        return new et0(BoxKt.maybeCachedBoxMeasurePolicy(alignment instanceof sf ? ((sf) alignment).v : alignment, propagateMinConstraints));
    }
}
