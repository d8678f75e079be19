/*
 * Composes the main screen again (renderMainScreen's restart block).
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Redraws the main screen when Compose restarts it: invoke calls renderMainScreen with the stored
 * repository, the composer it is handed, and the stored changed flags; the second argument and
 * kind are not used.
 */
public final class MainScreenLambda implements Function2<Object, Object, Object> {
    public final MailRepository repository;
    public final int changed;
    public final byte kind;

    public MainScreenLambda(MailRepository repository, int changed, byte kind) {
        this.repository = repository;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // OR-ing 1 into changed sets bit 0 before updateChangedFlags rewrites the flags for the
        // call.
        InboxScreenKt.renderMainScreen(repository, (wj0) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
