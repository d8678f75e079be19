/*
 * Sizes in dp of the thread header: S its height, G its horizontal padding.
 */
package unnamed;

public final class su0 {
    public static final float S = 56f;
    public static final float G = 16f;

    private su0() {
    }
}
