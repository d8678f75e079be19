/*
 * Reacts to lifecycle events delivered through `e`. `ON_CREATE` launches a coroutine block in
 * `scope` with the dispatcher, session and owner. `ON_START` resumes, once only, the continuations
 * parked in the `ContinuationBox` state, then reopens the `SessionState` gate and resumes its
 * waiter. `ON_STOP` closes that gate under its lock, and `ON_DESTROY` releases the session. Both
 * shared objects are guarded by their own `lock` fields.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Lifecycle observer: launches work on ON_CREATE, resumes the held continuations and reopens the
 * [SessionState] gate on ON_START, closes the gate on ON_STOP and releases the session on ON_DESTROY.
 */
public final class LifecycleResumeObserver implements f11 {
    public final ty scope;

    public final ContinuationBox continuationHolder;

    public final SessionState sessionState;

    public final JobHolder dispatcher;

    public LifecycleResumeObserver(ty scope, ContinuationBox continuationHolder, SessionState sessionState, JobHolder dispatcher) {
        this.scope = scope;
        this.continuationHolder = continuationHolder;
        this.sessionState = sessionState;
        this.dispatcher = dispatcher;
    }

    @Override
    public void e(h11 owner, LifecycleEvent event) {
        switch (event) {
            case ON_CREATE:
                var launcherArgs = new OnCreateBlock(this.dispatcher, this.sessionState, owner, this, null, (byte) 10);
                CoroutineLauncher.launch(this.scope, null, launcherArgs, 1);
                return;
            case ON_START:
                {
                    ContinuationBox holder = this.continuationHolder;
                    // With no holder, only the session gate below is handled.
                    if (holder != null) {
                        ContinuationState continuations = (ContinuationState) holder.state;
                        synchronized (continuations.lock) {
                            boolean resumed;
                            // Re-entering the same monitor is allowed in Java, so this nested lock
                            // does not deadlock.
                            synchronized (continuations.lock) {
                                resumed = continuations.resumed;
                            }
                            // The `resumed` flag makes this one-shot: every later `ON_START` skips
                            // the swap and resume.
                            if (!resumed) {
                                // swap the current and pending lists, then resume every waiter of the former
                                ArrayList current = (ArrayList) continuations.current;
                                continuations.current = (ArrayList) continuations.pending;
                                continuations.pending = current;
                                continuations.resumed = true;
                                int i = 0;
                                int size = current.size();
                                while (i < size) {
                                    var index = i++;
                                    vy suspender = (vy) current.get(index);
                                    suspender.resumeWith(Unit.INSTANCE);
                                }
                                // The emptied list now serves as the pending list.
                                current.clear();
                            }
                        }
                    }
                    // reopen the gate and take the continuation waiting on it, if any
                    var session = this.sessionState;
                    ResumableContinuation waiter;
                    synchronized (session.lock) {
                        waiter = null;
                        // A waiter is taken only if `ON_STOP` set `stopped` earlier, so a first
                        // start without a stop resumes nothing.
                        if (session.stopped) {
                            session.stopped = false;
                            waiter = session.takeWaiter();
                        }
                    }
                    // The waiter is resumed outside the session lock.
                    if (waiter != null) {
                        Unit unit = Unit.INSTANCE;
                        waiter.resumeWith(unit);
                    }
                    break;
                }
            case ON_STOP:
                // close the gate while stopped
                var stoppedSession = this.sessionState;
                synchronized (stoppedSession.lock) {
                    stoppedSession.stopped = true;
                }
                return;
            case ON_DESTROY:
                this.sessionState.release();
                return;
            case ON_PAUSE:
            case ON_RESUME:
            case ON_ANY:
                return;
            default :
                // Any event value not listed above is treated as impossible.
                CallChecks.unreachable();
        }
    }
}
