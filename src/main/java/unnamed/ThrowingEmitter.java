/*
 * Emitter that ignores every value and throws the stored throwable instead. Checked throwables are
 * rethrown as they are through an unchecked generic cast, so the RuntimeException after the call
 * is never reached.
 */
package unnamed;

public final class ThrowingEmitter implements td0 {
    public final Throwable throwable;

    public ThrowingEmitter(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final Object emit(Object value, vy continuation) {
        throwUnchecked(throwable);
        throw new RuntimeException();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
