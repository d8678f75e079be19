/*
 * collectAsState(initial) of a flow the k80 screens hold (a dq1 state flow seen through its view, or
 * a dd1), as a hx0.
 */
package unnamed.mailcompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;

public final class nb1 {
    private nb1() {
    }

    public static hx0 h(Object flow, Object initial, Composer composer, int changed, int defaults) {
        Flow source = flow instanceof dq1 ? ((dq1) flow).flow : ((dd1) flow).flow;
        return new hx0(SnapshotStateKt.collectAsState(source, initial, EmptyCoroutineContext.INSTANCE, composer, 0, 0));
    }
}
