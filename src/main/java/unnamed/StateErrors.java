/*
 * Stands in for the helper class that the uniffi bindings call StateErrors: raise is the Kotlin
 * runtime's error(message), which throws IllegalStateException.
 */
package unnamed;

public final class StateErrors {
    private StateErrors() {
    }

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }
}
