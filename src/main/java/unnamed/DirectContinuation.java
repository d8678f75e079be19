/*
 * Coroutine frame that passes each completion on to a wrapped continuation. It has two paths: a
 * dispatched path that routes through the delegate's interceptor, and a direct path that resumes
 * the delegate in place.
 */
package unnamed;

/** Coroutine that hands its completion to a wrapped continuation. */
public class DirectContinuation extends ResumableBase implements CoroutineFrame {
    public final Continuation delegate;

    @Override
    public final boolean isDirect() {
        return true;
    }

    @Override
    public final CoroutineFrame getCallerFrame() {
        // The delegate serves as the caller frame only when it is itself a CoroutineFrame;
        // otherwise the chain ends here with null.
        Continuation delegate = this.delegate;
        CoroutineFrame frame;
        if (delegate instanceof CoroutineFrame) {
            frame = (CoroutineFrame)delegate;
        } else {
            frame = null;
        }

        return frame;
    }

    @Override
    public void dispatchResume(Object result) {
        // The result is converted by Delays.toResult and then handed to Dispatch together with the
        // intercepted delegate, rather than being resumed on the current thread.
        Continuation intercepted = CoroutineIntrinsics.intercepted(this.delegate);
        Dispatch.dispatch(intercepted, Delays.toResult(result));
    }

    @Override
    public void resumeDirect(Object result) {
        // Same conversion as dispatchResume, but the delegate is resumed immediately, with no
        // interception.
        this.delegate.resumeWith(Delays.toResult(result));
    }

    public DirectContinuation(Continuation delegate, ChannelFactoryParam context) {
        super(context, true);
        this.delegate = delegate;
    }
}
