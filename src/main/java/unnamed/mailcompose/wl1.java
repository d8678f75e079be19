/*
 * mutableStateOf (q), rememberUpdatedState (t) and listOf (u).
 */
package unnamed.mailcompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.Arrays;
import java.util.List;

public final class wl1 {
    private wl1() {
    }

    public static hx0 q(Object value) {
        // With structural equality, writing a value equal (by equals) to the current one does not
        // count as a change.
        return new hx0(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    public static hx0 t(Object value, Composer composer) {
        // rememberUpdatedState keeps one state per call site and writes the newest value into it
        // on each recomposition.
        return new hx0(SnapshotStateKt.rememberUpdatedState(value, composer, 0));
    }

    public static List u(Object[] values) {
        // Arrays.asList gives a fixed-size list backed by the array: add or remove throw, and
        // writes to the array show through.
        return Arrays.asList(values);
    }
}
