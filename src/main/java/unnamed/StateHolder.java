/*
 * A holder of a density state (c) and two callbacks (d, e), as ActionRunnable 9 updates it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class StateHolder {
    public final MutableState c;
    public ValueRef d;
    public ValueRef e;

    public StateHolder(MutableState density) {
        this.c = density;
    }
}
