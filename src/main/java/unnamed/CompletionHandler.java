/*
 * Runs an action when a job completes (kind 0: the sheet's onComplete after it hid).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompletionHandler implements Function1<Throwable, Unit> {
    public final Callback action;
    public final byte kind;

    public CompletionHandler(Callback action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable cause) {
        action.invoke();
        return Unit.INSTANCE;
    }
}
