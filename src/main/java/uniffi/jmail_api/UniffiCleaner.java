/*
 * Cleanup registration: register ties a cleanup task to an object and returns a Cleanable whose
 * clean() runs it directly.
 */
package uniffi.jmail_api;

public interface UniffiCleaner {
    public static final Companion COMPANION = Companion.INSTANCE;

    public interface Cleanable {
        void clean();
    }

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    Cleanable register(Object value, Runnable cleanUpTask);
}
