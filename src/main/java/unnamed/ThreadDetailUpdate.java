/*
 * Composes a thread's view again (renderThreadDetail's restart block).
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ThreadDetailUpdate implements cj0 {
    public final MailRepository repository;
    public final Long threadId;
    public final vc1 modifier;
    public final oi0 onPrimaryAction;
    public final oi0 onSecondaryAction;
    public final cj0 onReply;
    public final cj0 onForward;
    public final mi0 onBack;
    public final int changed;
    public final byte kind;

    public ThreadDetailUpdate(MailRepository repository, Long threadId, vc1 modifier, oi0 onPrimaryAction, oi0 onSecondaryAction, cj0 onReply,
            cj0 onForward, mi0 onBack, int changed, byte kind) {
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
        InboxScreenKt.renderThreadDetail(repository, threadId, modifier, onPrimaryAction, onSecondaryAction, onReply, onForward, onBack,
                (wj0) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
