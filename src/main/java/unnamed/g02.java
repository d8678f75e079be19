/*
 * A Row's measure policy.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

public final class g02 {
    public final MeasurePolicy v;

    public g02(MeasurePolicy v) {
        this.v = v;
    }

    /**
     * Two wrappers are equal when their measure policies are equal, so wrapping one policy twice
     * still compares as a single value.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof g02 && ((g02) other).v.equals(v);
    }

    @Override
    public int hashCode() {
        return v.hashCode();
    }
}
