/*
 * Stands in for the lambda class that UniffiLib.Companion hands to lazy(): id 4 loads the native
 * library (UniffiLib.Companion.loadInstance), id 5 creates the cleaner
 * (UniffiLib.Companion.createCleaner).
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import uniffi.jmail_api.UniffiLib;

public final class LazyInitializer implements Function0<Object> {
    private final byte id;

    public LazyInitializer(byte id) {
        this.id = id;
    }

    @Override
    public Object invoke() {
        switch (id) {
            case 4:
                return UniffiLib.Companion.loadInstance();
            case 5:
                return UniffiLib.Companion.createCleaner();
            default:
                throw new IllegalStateException("LazyInitializer: unknown id " + id);
        }
    }
}
