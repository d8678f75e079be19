/*
 * Box facades: c the measure policy of a Box with an alignment, a an empty Box with a modifier.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;

public final class nm {
    private nm() {
    }

    public static da1 c(vk alignment, boolean propagateMinConstraints) {
        return new da1(BoxKt.maybeCachedBoxMeasurePolicy(alignment.v, propagateMinConstraints));
    }

    public static void a(vc1 modifier, Composer composer, int changed) {
        BoxKt.Box(modifier.v, composer, 0);
    }
}
