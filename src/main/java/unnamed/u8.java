/*
 * j: the command menu (a dialog listing the commands; choosing one runs it and closes the menu);
 * h: Dialog(onDismissRequest, properties) { content }; s: the icon of one action-sheet row.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EmailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class u8 {
    private u8() {
    }

    public static void j(boolean visible, List commands, Function0<Object> onDismiss, Composer composer, int changed) {
        WjComposablesKt.commandMenu(composer, visible, commands, onDismiss);
    }

    public static void h(Function0<Object> onDismissRequest, o40 properties, eu content, Composer composer, int changed) {
        WjComposablesKt.dialog(composer, () -> {
            onDismissRequest.invoke();
            return kotlin.Unit.INSTANCE;
        }, properties.dismissOnBackPress, properties.dismissOnClickOutside, properties.usePlatformDefaultWidth, content);
    }

    public static ImageVector s() {
        return EmailKt.getEmail(Icons.Filled.INSTANCE);
    }
}
