/*
 * Checked exception that only carries a message, passed unchanged to Exception.
 */
package uniffi.jmail_api;

public final class InternalException extends Exception {
    public static final int $stable = 8;

    public InternalException(String message) {
        super(message);
    }
}
