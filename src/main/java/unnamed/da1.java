/*
 * A Box's measure policy.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

public final class da1 {
    public final MeasurePolicy v;

    public da1(MeasurePolicy v) {
        this.v = v;
    }

    /**
     * Two wrappers are equal when their measure policies are equal, so wrapping one policy twice
     * still compares as a single value.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof da1 && ((da1) other).v.equals(v);
    }

    @Override
    public int hashCode() {
        return v.hashCode();
    }
}
