/*
 * Adapts a java.lang.ref.Cleaner.Cleanable to the UniffiCleaner.Cleanable interface by forwarding
 * clean() to the wrapped handle.
 */
package uniffi.jmail_api;

import java.lang.ref.Cleaner;

final class JavaLangRefCleanable implements UniffiCleaner.Cleanable {
    private final Cleaner.Cleanable cleanable;

    public JavaLangRefCleanable(Cleaner.Cleanable cleanable) {
        this.cleanable = cleanable;
    }

    @Override
    public void clean() {
        // The JDK Cleaner runs a registered action at most once, so repeated calls do nothing
        // more.
        getCleanable().clean();
    }

    public final Cleaner.Cleanable getCleanable() {
        return this.cleanable;
    }
}
