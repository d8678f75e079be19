/*
 * The motion tokens of the dropdown menu's animations (material3's MotionSchemeKeyTokens).
 */
package unnamed.mailcompose;

import androidx.compose.material3.tokens.MotionSchemeKeyTokens;

public final class ov0 {
    public static final ov0 FastSpatial = new ov0(MotionSchemeKeyTokens.FastSpatial);
    public static final ov0 FastEffects = new ov0(MotionSchemeKeyTokens.FastEffects);

    public final MotionSchemeKeyTokens v;

    private ov0(MotionSchemeKeyTokens v) {
        this.v = v;
    }
}
