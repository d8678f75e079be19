/*
 * Composes the action sheet again (renderBottomSheet's restart block).
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The Compose runtime calls this with a composer and a second value that is ignored. It reruns
 * renderBottomSheet with the repository, actions, dismiss callback and flags captured when the
 * block was built.
 */
public final class BottomSheetUpdate implements Function2<Object, Object, Object> {
    public final MailRepository repository;
    public final Function1<Object, Object> actions;
    public final Function0<Object> onDismiss;
    /**
     * These are the change flags of the first call, kept so the rerun can derive its own flags
     * from them.
     */
    public final int changed;

    public BottomSheetUpdate(MailRepository repository, Function1<Object, Object> actions, Function0<Object> onDismiss, int changed) {
        this.repository = repository;
        this.actions = actions;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The lowest bit is forced on before updateChangedFlags adjusts the flags; for example, a
        // stored 6 is passed as 7.
        InboxScreenKt.renderBottomSheet(RecomposeScopeImplKt.updateChangedFlags(changed | 1), onDismiss, actions, (wj0) composer, repository);
        // Function2 must return an object, so Unit stands for "no result".
        return Unit.INSTANCE;
    }
}
