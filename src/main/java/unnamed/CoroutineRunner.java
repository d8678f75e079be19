/*
 * Runs a suspend function as a coroutine task. The constructor wraps the function with this object
 * as both receiver and completion, and R() starts it.
 */
package unnamed;

public final class CoroutineRunner extends CoroutineTask {
    public final Continuation job;

    public CoroutineRunner(CoroutineContextHolder coroutineContextHolder, SuspendFunction2 suspendFunction2) {
        super(coroutineContextHolder, false);
        this.job = CoroutineUtil.z(this, this, suspendFunction2);
    }

    @Override // unnamed.CoroutineTask
    public final void R() {
        Continuation completion = this.job;
        try {
            WrapperKt.T(CoroutineUtil.R(completion), Unit.a);
        } catch (Throwable th) {
            // Before the exception is rethrown, the continuation is completed with a Failure
            // wrapping it, so the task records the error.
            resumeWith(new Failure(th));
            throw th;
        }
    }
}
