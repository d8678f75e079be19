/*
 * A suspension that can be cancelled (kotlinx.coroutines' CancellableContinuationImpl, which
 * suspendCancellableCoroutine builds): awaitResult() is its getResult().
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public class CancellableCall extends CancellableContinuationImpl<Object> {
    public CancellableCall(int resumeMode, Continuation<Object> delegate) {
        super(delegate, resumeMode);
    }

    public Object awaitResult() {
        return getResult();
    }
}
