/*
 * The composition locals in effect (wj0.l()), as the screens hand them to a new layout node.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

public final class kq1 {
    public final CompositionLocalMap v;

    kq1(CompositionLocalMap v) {
        this.v = v;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof kq1 && ((kq1) other).v.equals(v);
    }

    @Override
    public int hashCode() {
        return v.hashCode();
    }
}
