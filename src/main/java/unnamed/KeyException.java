/*
 * The master key of the mail store cannot be had (the sealed secret is unreadable, a key file is
 * missing while the store holds data, or sealing failed). JmailCoreHolder reports it as a key error.
 */
package unnamed;

public final class KeyException extends RuntimeException {
    public KeyException(String message, Throwable cause) {
        super(message, cause);
    }
}
