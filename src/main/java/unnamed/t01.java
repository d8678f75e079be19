/*
 * mutableStateOf (C), stringResource (M) and the icon of one action-sheet row (v).
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.StarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

public final class t01 {
    private t01() {
    }

    public static gf1 C(Object value) {
        // As in wl1.q, structural equality means writing an equal value notifies no readers.
        return new gf1(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    public static String M(int id, Composer composer) {
        // The id is resolved under the composition's current configuration; an unknown id throws
        // Resources.NotFoundException.
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static ImageVector v() {
        return StarKt.getStar(Icons.Filled.INSTANCE);
    }

    /** rememberUpdatedState(value) */
    public static vb2 H(Object value, Composer composer) {
        // The updated state is cast to State and wrapped in vb2, the same wrapper n7.w returns.
        return new vb2((androidx.compose.runtime.State) SnapshotStateKt.rememberUpdatedState(value, composer, 0));
    }

    /** The theme's animation spec for a motion token (MotionSchemeKeyTokens). */
    public static Object S(Object token, Composer composer) {
        // The token must be a MotionSchemeKeyTokens or the cast throws; unlike hi.U, the spec
        // comes back unwrapped.
        return androidx.compose.material3.MotionSchemeKt.value((androidx.compose.material3.tokens.MotionSchemeKeyTokens) token, composer, 0);
    }
}
