/*
 * Cancellable node that calls its handler at most once, no matter how many times or from how many
 * threads onResult runs. The single-call rule comes from an atomic compare-and-swap on a volatile
 * int whose field offset is looked up once when the class loads.
 */
package unnamed;

/** Cancellable node that forwards to its handler at most once. */
public final class SingleShotResumer extends ResumerBase {
    private volatile int _invoked$volatile;
    public final ResumeHandler handler;

    /**
     * Field offset of _invoked$volatile, which the compare-and-swap in onResult needs.
     */
    public static final long invokedOffset;

    static {
        try {
            invokedOffset = UnsafeAccess.UNSAFE.objectFieldOffset(
                    SingleShotResumer.class.getDeclaredField("_invoked$volatile"));
        } catch (Throwable throwable) {
            // Any failure in the reflective lookup is rethrown unchanged, so class initialization
            // fails.
            throw rethrow(throwable);
        }
    }

    public SingleShotResumer(final ResumeHandler handler) {
        super();
        this.handler = handler;
        // 0 means the handler has not run yet, and 1 means it has been claimed.
        this._invoked$volatile = 0;
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

   @Override
   public final void onResult(Throwable error) {
      // Only the caller that moves the flag from 0 to 1 reaches the handler. Any later or
      // concurrent call finds 1 and returns without doing anything.
      if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, invokedOffset, 0, 1)) {
         this.handler.fail(error);
      }

   }

    /** Rethrows a checked throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged without being
        // wrapped.
        throw (T) thrown;
    }
}
