/*
 * a: ModalBottomSheet(onDismissRequest) { content }.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

public final class oc1 {
    private oc1() {
    }

    public static void a(Function0<Object> onDismissRequest, Object modifier, Object sheetState, float sheetMaxWidth, boolean gesturesEnabled, Object shape,
            long containerColor, long contentColor, long scrimColor, Object dragHandle, Object windowInsets, Object properties, eu content,
            Composer composer, int changed) {
        // The dismiss callback is adapted to a lambda returning Unit, the result type the Kotlin
        // side expects; the composer and content go through as given.
        WjComposablesKt.bottomSheet(composer, () -> {
            onDismissRequest.invoke();
            return kotlin.Unit.INSTANCE;
        }, content);
    }
}
