/*
 * Composes the action sheet again (renderBottomSheet's restart block).
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class BottomSheetUpdate implements cj0 {
    public final MailRepository repository;
    public final oi0 actions;
    public final mi0 onDismiss;
    public final int changed;

    public BottomSheetUpdate(MailRepository repository, oi0 actions, mi0 onDismiss, int changed) {
        this.repository = repository;
        this.actions = actions;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        InboxScreenKt.renderBottomSheet(RecomposeScopeImplKt.updateChangedFlags(changed | 1), onDismiss, actions, (wj0) composer, repository);
        return Unit.INSTANCE;
    }
}
