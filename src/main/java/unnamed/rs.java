/*
 * A Column's measure policy.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Equality and hash delegate to the wrapped policy, so two rs built around equal policies count as
 * equal in change checks.
 */
public final class rs {
    public final MeasurePolicy v;

    public rs(MeasurePolicy v) {
        this.v = v;
    }

    @Override
    public boolean equals(Object other) {
        // Any object that is not an rs, null included, is unequal.
        return other instanceof rs && ((rs) other).v.equals(v);
    }

    @Override
    public int hashCode() {
        return v.hashCode();
    }
}
