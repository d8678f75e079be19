/*
 * Checked exception holding only a message; it is thrown for Rust panics and unknown call
 * statuses.
 */
package uniffi.jmail_model;

public final class InternalException extends Exception {
    public static final int $stable = 8;

    public InternalException(String message) {
        super(message);
    }
}
