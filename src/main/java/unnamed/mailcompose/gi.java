/*
 * K: materializeModifier (the modifier a new node gets); f: the command palette; H: launch(scope) { block }.
 */
package unnamed.mailcompose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class gi {
    private gi() {
    }

    /**
     * modifierOf turns null into the empty Modifier before materializing. The result is rewrapped
     * as av0 for the screens.
     */
    public static av0 K(Composer composer, Object modifier) {
        return new av0(ComposedModifierKt.materializeModifier(composer, McTypesKt.modifierOf(modifier)));
    }

    /**
     * Forwards to commandPalette with the composer only, so changed is not passed on.
     */
    public static void f(boolean visible, co0 commands, c70 onDismiss, Composer composer, int changed) {
        McLayoutKt.commandPalette(visible, commands, onDismiss, composer);
    }

    /**
     * block must be a suspend (CoroutineScope) lambda, since it is cast to Function2. It runs in
     * the scope's own context and starts at once under CoroutineStart.DEFAULT.
     */
    public static Job H(rs scope, Object context, Object block, int defaults) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) block);
    }
}
