/*
 * Marks an operation as pending, then starts it in the background. invoke sets pending to TRUE,
 * wraps the stored repository, id, selection, pending, onFinished and status in a LabelUpdater,
 * and passes that to CoroutineLauncher.B with the stored g00. It returns Unit.INSTANCE right away without
 * waiting for the launched work.
 */
package unnamed;

import kotlin.Unit;

public final class MutableBooleanLaunch implements Callback {
    public final g00 scope;
    public final ParcelableVar pending;
    public final MailRepository repository;
    public final long id;
    public final ParcelableVar selection;
    public final Callback onFinished;
    public final ParcelableVar status;

    public MutableBooleanLaunch(g00 scope, ParcelableVar pending, MailRepository repository, long id, ParcelableVar selection, Callback onFinished, ParcelableVar status) {
        this.scope = scope;
        this.pending = pending;
        this.repository = repository;
        this.id = id;
        this.selection = selection;
        this.onFinished = onFinished;
        this.status = status;
    }

    @Override
    public final Object invoke() {
        // Pending is set before the LabelUpdater is created and launched, so the flag is already
        // true when the launched work receives the same ParcelableVar.
        this.pending.setValue(Boolean.TRUE);
        LabelUpdater labelUpdater = new LabelUpdater(this.repository, this.id, this.selection, this.pending, this.onFinished, this.status);
        // The launch is not awaited; onFinished and status are handed to the LabelUpdater rather
        // than used here.
        CoroutineLauncher.B(this.scope, null, LabelsSnoozeRules.updaterBlock(labelUpdater), 3);
        return Unit.INSTANCE;
    }
}
