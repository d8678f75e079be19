/*
 * Effect and modifier facades of the k80 screens, and the fixed contents of their buttons:
 * j/k LaunchedEffect on one or two keys, n SideEffect, e DisposableEffect on two keys, u the
 * composition's coroutine scope, H graphicsLayer, r clickable; e/n previous and f/o next thread,
 * m back, q reply, r reply all, s forward, t delete, u more (the reader's icons), z the title of the
 * message details dialog.
 */
package unnamed.mailcompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class re0 {
    public static final gn e = new gn(-1102034701, false, McReaderKt.icon(1));
    public static final gn f = new gn(-1102034702, false, McReaderKt.icon(2));
    public static final gn m = new gn(-1102034703, false, McReaderKt.icon(0));
    public static final gn n = e;
    public static final gn o = f;
    public static final gn q = new gn(-1102034704, false, McReaderKt.icon(3));
    public static final gn r = new gn(-1102034705, false, McReaderKt.icon(4));
    public static final gn s = new gn(-1102034706, false, McReaderKt.icon(5));
    public static final gn t = new gn(-1102034707, false, McReaderKt.icon(6));
    public static final gn u = new gn(-1102034708, false, McReaderKt.icon(7));
    public static final gn z = new gn(-1102034709, false, McReaderKt.icon(8));

    private re0() {
    }

    public static void j(r70 block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, (Function2) block, composer, 0);
    }

    public static void k(Object key1, Object key2, r70 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, (Function2) block, composer, 0);
    }

    public static void n(c70 effect, Composer composer) {
        EffectsKt.SideEffect((Function0) effect, composer, 0);
    }

    public static void e(Object key1, Object key2, n70 effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, key2, (Function1) effect, composer, 0);
    }

    /** rememberCoroutineScope's scope, kept by the caller's slot. */
    public static rs u(Composer composer) {
        return new rs(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
    }

    public static av0 H(Object modifier, n70 block) {
        return new av0(GraphicsLayerModifierKt.graphicsLayer(McTypesKt.modifierOf(modifier), (Function1) block));
    }

    /** clickable(interactionSource, indication, enabled, onClick) */
    public static av0 r(Object modifier, Object interactionSource, Object indication, boolean enabled, Object role, c70 onClick, int mask) {
        return McReaderKt.clickableOf(modifier, interactionSource, indication, enabled, onClick);
    }
}
