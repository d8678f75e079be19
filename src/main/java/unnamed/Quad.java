/*
 * Immutable holder of four Hash values with value semantics: two instances with pairwise equal
 * components are equal and hash alike, so it can serve as a map key or set element.
 */
package unnamed;

/**
 * 四元组。
 *
 * @property first    第一个分量
 * @property second   第二个分量
 * @property third    第三个分量
 * @property fourth   第四个分量
 */
public final class Quad {
    /**
     * Components may be null; equals and hashCode both treat null as an ordinary value.
     */
    public final Hash first;
    public final Hash second;
    public final Hash third;
    public final Hash fourth;

    public Quad(Hash first, Hash second, Hash third, Hash fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to another Quad whose four components match pairwise via Intrinsics.areEqual,
        // checked in order and stopping at the first mismatch.
        if (this == other) {
            return true;
        } else if (other != null && other instanceof Quad) {
            Quad quad = (Quad)other;
            if (!Intrinsics.areEqual(this.first, quad.first)) {
                return false;
            } else if (!Intrinsics.areEqual(this.second, quad.second)) {
                return false;
            } else if (!Intrinsics.areEqual(this.third, quad.third)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.fourth, quad.fourth);
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the four component hashes with the usual multiplier 31, a null component counting
        // as 0. For example, component hashes 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 = 31810.
        // Overflow wraps, which is harmless for hashing.
        Hash component = this.first;
        int firstHash;
        if (component != null) {
            firstHash = component.hashCode();
        } else {
            firstHash = 0;
        }

        component = this.second;
        int secondHash;
        if (component != null) {
            secondHash = component.hashCode();
        } else {
            secondHash = 0;
        }

        component = this.third;
        int thirdHash;
        if (component != null) {
            thirdHash = component.hashCode();
        } else {
            thirdHash = 0;
        }

        component = this.fourth;
        int fourthHash;
        if (component != null) {
            fourthHash = component.hashCode();
        } else {
            fourthHash = 0;
        }

        return ((((firstHash * 31 + secondHash) * 31 + thirdHash) * 31) + fourthHash);
    }
}
