/*
 * Registers cleanup actions on a java.lang.ref.Cleaner and wraps each returned handle in a
 * JavaLangRefCleanable.
 */
package uniffi.jmail_api;

import java.lang.ref.Cleaner;
import java.util.Objects;

final class JavaLangRefCleaner implements UniffiCleaner {
    /**
     * Cleaner.create() starts a dedicated thread, so each instance of this class owns one thread
     * that runs its actions.
     */
    private final Cleaner cleaner = Cleaner.create();

    @Override
    public UniffiCleaner.Cleanable register(Object obj, Runnable cleaningAction) {
        Cleaner.Cleanable cleanable = Objects.requireNonNull(getCleaner().register(obj, cleaningAction));
        return new JavaLangRefCleanable(cleanable);
    }

    public final Cleaner getCleaner() {
        return this.cleaner;
    }
}
