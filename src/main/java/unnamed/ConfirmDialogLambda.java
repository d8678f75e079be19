/*
 * Composes the confirm dialog (kind 16) or the label menu / lock overlay again: their restart
 * block.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The runtime calls invoke as a restart block with the composer and an argument it ignores. Which
 * screen is composed again depends only on whether onDismiss is set, and only the second
 * constructor sets it.
 */
public final class ConfirmDialogLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public final int changed;
    public final String message;
    public final Function1<Object, Object> onConfirm;
    public final Function0<Object> onDismiss;

    public ConfirmDialogLambda(byte kind, int changed, String message, Function1<Object, Object> onConfirm) {
        this.kind = kind;
        this.changed = changed;
        this.message = message;
        this.onConfirm = onConfirm;
        this.onDismiss = null;
    }

    public ConfirmDialogLambda(Function0<Object> onDismiss, String message, int changed) {
        this.kind = 0;
        this.changed = changed;
        this.message = message;
        this.onConfirm = null;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Setting bit 0 before updateChangedFlags marks the call as forced rather than skippable;
        // a changed of 6 is passed on as updateChangedFlags(7).
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (onDismiss == null) {
            // The composer must be a wj0, or the cast throws ClassCastException.
            InboxScreenKt.renderConfirmDialog(message, onConfirm, (wj0) composer, flags);
        } else {
            InboxScreenKt.renderLabelMenu(flags, onDismiss, (wj0) composer, message);
        }
        return Unit.INSTANCE;
    }
}
