/*
 * Runtime facades of the wj0 screens: collectAsState (i, j; a state flow's state writes to it), rememberSaveable (F, H), and the
 * icon of one action-sheet row (s).
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.navigation.NavHostController;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class o01 {
    private o01() {
    }

    /** collectAsState(initial) of a flow (a yb2 or a uw1). */
    public static gf1 i(Object flow, Object initial, Composer composer, int changed, int defaults) {
        Flow source = flow instanceof yb2 ? ((yb2) flow).v : ((uw1) flow).v;
        return new gf1(SnapshotStateKt.collectAsState(source, initial, EmptyCoroutineContext.INSTANCE, composer, 0, 0));
    }

    /** collectAsState of a state flow. */
    public static gf1 j(Object flow, Composer composer) {
        StateFlow source = ((yb2) flow).v;
        return new gf1(SnapshotStateKt.collectAsState(source, EmptyCoroutineContext.INSTANCE, composer, 0, 0),
                source instanceof MutableStateFlow ? (MutableStateFlow) source : null);
    }

    /** rememberSaveable(inputs) { init() } */
    public static Object F(Object[] inputs, Function0<Object> init, Composer composer, int changed) {
        return WjStateKt.wrapState(RememberSaveableKt.rememberSaveable(inputs, init, composer, 0));
    }

    /** rememberSaveable(inputs, saver) { init() }: the navigation controller. */
    public static Object H(Object[] inputs, s12 saver, Function0<Object> init, Composer composer, int changed, int defaults) {
        NavHostController controller = (NavHostController) RememberSaveableKt.rememberSaveable(inputs, (Saver) saver, null, init, composer, 0, 4);
        return ComposablesKt.remember(controller, () -> new ug1(controller), composer, 0);
    }

    public static ImageVector s() {
        return DeleteKt.getDelete(Icons.Filled.INSTANCE);
    }
}
