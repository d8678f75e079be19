/*
 * Global snapshot on top of ff1. C and u wrap the supplied observers or callback in i80 and build
 * their result through ea2.b. w always throws because this snapshot cannot be applied directly.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class GlobalSnapshot extends ff1 {
    public GlobalSnapshot(long id, ca2 invalid, Function1<Object, Object> read, Function1<Object, Object> write) {
        super(id, invalid, read, write);
    }

    @Override
    public final ff1 C(Function1<Object, Object> read, Function1<Object, Object> write) {
        la observers = new la(read, write, (byte) 5);
        return (ff1) (x92) ea2.b(new i80(observers, (byte) 2));
    }

    @Override
    public final void c() {
        // o runs while holding the ea2.c lock, so it cannot interleave with other code that
        // synchronizes on that object.
        synchronized (ea2.c) {
            o();
        }
    }

    @Override
    public final void k() {
        uy0.Q();
        throw null;
    }

    @Override
    public final void l() {
        uy0.Q();
        throw null;
    }

    @Override
    public final void m() {
        ea2.c();
    }

    @Override
    public final x92 u(Function1<Object, Object> callback) {
        ik0 observer = new ik0(callback, (byte) 0);
        return (vw1) (x92) ea2.b(new i80(observer, (byte) 2));
    }

    @Override
    public final xz0 w() {
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }
}
