/*
 * Stands in for the helper class that Jmail_modelKt calls ExceptionThrower: throwError throws a
 * RuntimeException with the message, as the UniFFI runtime does on a contract-version mismatch.
 */
package unnamed;

public final class ExceptionThrower {
    private ExceptionThrower() {
    }

    public static void throwError(String message) {
        throw new RuntimeException(message);
    }
}
