/*
 * S: the capacity a hash set needs for an expected size (mapCapacity).
 */
package unnamed;

public final class l91 {
    private l91() {
    }

    public static int S(int expectedSize) {
        return expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f);
    }
}
