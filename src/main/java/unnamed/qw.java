/*
 * Holds a: the sentinel that wj0.O() returns for an empty slot (the runtime's Composer.Empty).
 */
package unnamed;

public final class qw {
    public static final s22 a = new s22("Empty");

    private qw() {
    }
}
