/*
 * Singleton marker value; the private constructor keeps INSTANCE the only object.
 */
package uniffi.jmail_api;

public final class NoPointer {
    public static final int $stable = 0;
    public static final NoPointer INSTANCE = new NoPointer();

    private NoPointer() {
    }
}
