/*
 * m: an empty placeholder with a modifier (Box); M: focusRequester; Q: onKeyEvent with the screen's
 * key handler.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

import kotlin.jvm.functions.Function1;

public final class c8 {
    private c8() {
    }

    public static void m(vc1 modifier, Composer composer, int changed) {
        BoxKt.Box(modifier.v, composer, 0);
    }

    public static vc1 M(Object modifier, ze0 focusRequester) {
        return vc1.of(FocusRequesterModifierKt.focusRequester(vc1.real(modifier), focusRequester.v));
    }

    public static vc1 Q(Object modifier, Function1<Object, Object> onKeyEvent) {
        return vc1.of(WjComposablesKt.onKeyEventOf(vc1.real(modifier), onKeyEvent));
    }
}
