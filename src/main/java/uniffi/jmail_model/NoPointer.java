/*
 * Stateless singleton with a private constructor, so INSTANCE is the only value.
 */
package uniffi.jmail_model;

public final class NoPointer {
    public static final NoPointer INSTANCE = new NoPointer();
    public static final int $stable = 0;

    private NoPointer() {
    }
}
