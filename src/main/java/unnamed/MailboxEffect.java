/*
 * Callback on a Mailbox whose behaviour depends on which constructor built it. In mode 0 it starts
 * a stepper coroutine only while the folder visibility matches Hidden, and it hands the callback
 * to that job's completion. In mode 1 it reads the current folder state and either calls the
 * callback at once or launches a stepper chosen for that state.
 */
package unnamed;

public final class MailboxEffect implements Callback2 {
    // tells which constructor built this effect and so which action it runs
    public final byte mode;
    public final Mailbox mailbox;
    public final Callback2 callback;
    public final CoroutineScope scope;

    public MailboxEffect(Mailbox mailbox, CoroutineScope scope, Callback2 callback) {
        this.mode = (byte) 0;
        this.mailbox = mailbox;
        this.scope = scope;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = this.scope;
        Callback2 callback = this.callback;
        Mailbox mailbox = this.mailbox;
        switch (mode) {
            case 0:
                if (((Boolean) mailbox.state.visibility.matches(FolderState.Hidden)).booleanValue()) {
                    // The callback is not invoked here; it is passed to a StepCompletion attached
                    // to the launched job.
                    Coroutines.launch(scope, null, new MailboxStepper(mailbox, (byte) 3), 3).onCompletion(new StepCompletion(mailbox, callback, (byte) 0));
                }
                break;
            default:
                int ordinal = ((FolderState) mailbox.state.current.getValue()).ordinal();
                // Ordinal 1 runs the callback synchronously. Ordinal 2 launches stepper variant 4,
                // and any other ordinal, including 0, launches variant 5.
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Coroutines.launch(scope, null, new MailboxStepper(mailbox, (byte) 5), 3);
                    } else {
                        Coroutines.launch(scope, null, new MailboxStepper(mailbox, (byte) 4), 3);
                    }
                } else {
                    callback.invoke();
                }
                break;
        }
        return unit;
    }

    /**
     * Takes the same fields as the first constructor in a different order; only this parameter
     * order selects mode 1.
     */
    public MailboxEffect(Mailbox mailbox, Callback2 callback, CoroutineScope scope) {
        this.mode = (byte) 1;
        this.mailbox = mailbox;
        this.callback = callback;
        this.scope = scope;
    }
}
