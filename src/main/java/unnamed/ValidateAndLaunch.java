/*
 * Cancels any pending job held in jobState. Then, if the id is non-negative and at least one of
 * the three inputs is not blank, it launches a LaunchedTask and stores the new job back in
 * jobState; otherwise it just runs the callback.
 */
package unnamed;

public final class ValidateAndLaunch implements Callback2 {
    public final long id;
    public final CoroutineScope scope;
    public final Callback2 callback;
    public final EditableState jobState;
    public final EditableState firstInput;
    public final EditableState secondInput;
    public final EditableState thirdInput;
    public final MailSyncCoordinator coordinator;

    public ValidateAndLaunch(long id, CoroutineScope scope, Callback2 callback, EditableState jobState, EditableState firstInput, EditableState secondInput, EditableState thirdInput, MailSyncCoordinator coordinator) {
        this.id = id;
        this.scope = scope;
        this.callback = callback;
        this.jobState = jobState;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.coordinator = coordinator;
    }

    @Override
    public final Object invoke() {
        PendingJob job = (PendingJob) this.jobState.getValue();
        // Cancelling first means jobState references only the newest launched task.
        if (job != null) {
            job.cancel(null);
        }
        long id = this.id;
        Callback2 callback = this.callback;
        // A negative id skips the input check and runs the callback at once; for example, id -1
        // with filled inputs still only calls back.
        if (id >= 0) {
            EditableState firstInput = this.firstInput;
            // The launch is skipped only when all three inputs are blank; one filled field is
            // enough. On launch, the callback is passed into the task instead of being invoked
            // here.
            if (!StringUtils.isBlank((String) firstInput.getValue()) || !StringUtils.isBlank((String) this.secondInput.getValue()) || !StringUtils.isBlank((String) this.thirdInput.getValue())) {
                LaunchedTask launchedTask = new LaunchedTask(callback, this.coordinator, id, firstInput, this.secondInput, this.thirdInput, null);
                this.jobState.setValue(Coroutines.launch(this.scope, null, launchedTask, 3));
            } else {
                callback.invoke();
            }
        } else {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
