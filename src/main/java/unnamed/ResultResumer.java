/*
 * Resumer that cannot be cancelled. When notified, it reads its owner's final state and forwards
 * it to the delegate as either a failure or a plain value.
 */
package unnamed;

/** Non-cancellable resumer that forwards the computed result to a continuation. */
public final class ResultResumer extends ResumerBase {
    public final ResumeTarget delegate;

    @Override
    public final boolean isCancellable() {
        return false;
    }

    public ResultResumer(final ResumeTarget delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final void onResult(Throwable error) {
        // The outcome is taken from the owner's state. A Failure resumes the delegate with a
        // failure built from its cause; any other state is unboxed first.
        final Object result = this.owner().state();
        if (!(result instanceof Failure failure)) {
            this.delegate.resumeWith(ValueUnboxer.unbox(result));
        } else {
            this.delegate.resumeWith(ResultUtils.createFailure(failure.cause));
        }

    }
}
