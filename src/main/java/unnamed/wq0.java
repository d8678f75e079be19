/*
 * Layout and effect facades of the wj0 screens: arrangements (c, e), padding (J),
 * LaunchedEffect (f), the composition's coroutine scope (v), and the fixed contents of the privacy
 * dialog (m title, n text) and of the thread header's previous/next buttons (p, q).
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class wq0 {
    public static final s22 c = new s22(Arrangement.INSTANCE.getStart());
    public static final s22 e = new s22(Arrangement.INSTANCE.getTop());
    public static final eu m = new eu(-1100524801, false, new StringResourceLambda((byte) 6));
    public static final eu n = new eu(-1100524802, false, new StringResourceLambda((byte) 7));
    public static final eu p = new eu(-1100524803, false, new StringResourceLambda((byte) 1));
    public static final eu q = new eu(-1100524804, false, (Function2<Object, Object, Object>) (composer, changed) -> {
        jm0.a(KeyboardArrowDownKt.getKeyboardArrowDown(Icons.Filled.INSTANCE), null, null, 0L, (wj0) composer, 48, 12);
        return Unit.INSTANCE;
    });

    private wq0() {
    }

    /** LaunchedEffect(key) { block } */
    public static void f(Function2<Object, Object, Object> block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** rememberCoroutineScope's scope, kept by the caller's slot. */
    public static g00 v(Composer composer) {
        return new g00(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
    }

    /** padding(horizontal, vertical); bit 2 of mask: vertical 0. */
    public static vc1 J(Object modifier, float horizontal, float vertical, int mask) {
        return vc1.of(WjComposablesKt.paddingOf(vc1.real(modifier), horizontal, (mask & 2) != 0 ? 0f : vertical));
    }
}
