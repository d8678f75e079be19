/*
 * IconButton(onClick, modifier, enabled, colors, interactionSource, content).
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

public final class w91 {
    private w91() {
    }

    public static void f(Function0<Object> onClick, Object modifier, boolean enabled, Object colors, Object interactionSource, Object content,
            Composer composer, int changed, int defaults) {
        // The lambda calls onClick, throws away its result and returns Unit, giving iconButton a
        // Kotlin () -> Unit; each click runs onClick once.
        WjComposablesKt.iconButton(composer, () -> {
            onClick.invoke();
            return kotlin.Unit.INSTANCE;
        }, modifier, enabled, content);
    }
}
