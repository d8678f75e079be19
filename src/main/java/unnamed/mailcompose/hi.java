/*
 * U: the theme's animation spec for a motion token; h: LazyColumn(modifier, verticalArrangement) { content }.
 */
package unnamed.mailcompose;

import androidx.compose.material3.MotionSchemeKt;
import androidx.compose.runtime.Composer;

public final class hi {
    private hi() {
    }

    /**
     * U resolves the token's MotionSchemeKeyTokens (its field v) to the theme's spec through
     * MotionSchemeKt.value and wraps it in an sp1, the form that s5.m takes as its spec.
     */
    public static sp1 U(ov0 token, Composer composer) {
        return new sp1(MotionSchemeKt.value(token.v, composer, 0));
    }

    public static void h(int changed, int defaults, Object state, Object contentPadding, Object arrangement, Object alignment, n70 content,
            Composer composer, Object flingBehavior, Object modifier, Object overscroll, boolean reverseLayout) {
        // The composer is handed on first, and the arrangement is turned into the vertical form
        // lazyColumn takes by McLayoutKt.verticalOf.
        McReaderKt.lazyColumn(composer, modifier, McLayoutKt.verticalOf(arrangement), content);
    }
}
