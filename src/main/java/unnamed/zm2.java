/*
 * a: AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, ...).
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

public final class zm2 {
    private zm2() {
    }

    public static void a(Function0<Object> onDismissRequest, Object confirmButton, Object modifier, Object dismissButton, Object title, Object text,
            Object shape, long containerColor, long iconContentColor, long titleContentColor, long textContentColor, Object properties,
            Composer composer, int changed, int defaults) {
        // onDismissRequest is wrapped so that its result is dropped and Unit returned, as a Kotlin
        // () -> Unit needs. The composer goes first, as in the other WjComposablesKt calls, and
        // the buttons, title and text pass on as the objects the caller gave.
        WjComposablesKt.alertDialog(composer, () -> {
            onDismissRequest.invoke();
            return kotlin.Unit.INSTANCE;
        }, confirmButton, dismissButton, title, text);
    }
}
