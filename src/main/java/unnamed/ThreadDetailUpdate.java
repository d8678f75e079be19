/*
 * Composes a thread's view again (renderThreadDetail's restart block).
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument of one renderThreadDetail call so the Compose runtime can run that call
 * again with a new composer. Only the first argument of invoke is used.
 */
public final class ThreadDetailUpdate implements Function2<Object, Object, Object> {
    public final MailRepository repository;
    public final Long threadId;
    public final vc1 modifier;
    public final Function1<Object, Object> onPrimaryAction;
    public final Function1<Object, Object> onSecondaryAction;
    public final Function2<Object, Object, Object> onReply;
    public final Function2<Object, Object, Object> onForward;
    public final Function0<Object> onBack;
    /**
     * The caller's change flags, kept as first passed in. Every invoke starts from this same
     * stored value.
     */
    public final int changed;
    public final byte kind;

    public ThreadDetailUpdate(MailRepository repository, Long threadId, vc1 modifier, Function1<Object, Object> onPrimaryAction, Function1<Object, Object> onSecondaryAction, Function2<Object, Object, Object> onReply,
            Function2<Object, Object, Object> onForward, Function0<Object> onBack, int changed, byte kind) {
        this.repository = repository;
        this.threadId = threadId;
        this.modifier = modifier;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onReply = onReply;
        this.onForward = onForward;
        this.onBack = onBack;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The composer arrives as Object and is cast to wj0. Or-ing 1 sets bit 0, the runtime's
        // force bit, so the rerun recomposes instead of skipping when the stored arguments are
        // unchanged.
        InboxScreenKt.renderThreadDetail(repository, threadId, modifier, onPrimaryAction, onSecondaryAction, onReply, onForward, onBack,
                (wj0) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        // A Kotlin lambda returning Unit must hand back Unit.INSTANCE rather than null.
        return Unit.INSTANCE;
    }
}
