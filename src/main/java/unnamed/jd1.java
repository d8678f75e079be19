/*
 * Motion scheme tokens of material3 (MotionSchemeKeyTokens) that the text field animates with.
 */
package unnamed;

import androidx.compose.material3.tokens.MotionSchemeKeyTokens;

public final class jd1 {
    public static final Object FastEffects = MotionSchemeKeyTokens.FastEffects;
    public static final Object FastSpatial = MotionSchemeKeyTokens.FastSpatial;

    private jd1() {
    }
}
