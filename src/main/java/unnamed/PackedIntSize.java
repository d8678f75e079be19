/*
 * Wraps two 32-bit ints packed into one long, the first in the high half and the second in the low
 * half, with value equality and a "first x second" text form.
 */
package unnamed;

public final class PackedIntSize {
    public final long packed;

    public PackedIntSize(long packed) {
        this.packed = packed;
    }

    public static final boolean equalPacked(long first, long second) {
        if (first == second) {
            return true;
        }
        return false;
    }

    public static String packedToString(long packed) {
        // For example, packed (10L << 32) | 20 prints "10 x 20"; the int casts keep each half's
        // sign.
        return ((int) (packed >> 32)) + " x " + ((int) (packed & 4294967295L));
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PackedIntSize)) {
            return false;
        }
        return this.packed == ((PackedIntSize) obj).packed;
    }

    @Override
    public final int hashCode() {
        long packed = this.packed;
        return Long.hashCode(packed);
    }

    @Override
    public final String toString() {
        return packedToString(this.packed);
    }
}
