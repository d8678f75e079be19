/*
 * Immutable holder for eight corner shapes, all copied from ShapeDefaults when the object is
 * built. equals, hashCode and toString are all based on the values of every field, so two
 * instances built this way compare equal.
 */
package unnamed;

public final class Shapes {
    public final CornerShape extraSmall;
    public final CornerShape extraExtraLarge;
    public final CornerShape extralargeIncreased;
    public final CornerShape extraLarge;
    public final CornerShape large;
    public final CornerShape largeIncreased;
    public final CornerShape medium;
    public final CornerShape small;

    public Shapes() {
        CornerShape extraSmall = ShapeDefaults.extraSmall;
        CornerShape small = ShapeDefaults.small;
        CornerShape medium = ShapeDefaults.medium;
        CornerShape large = ShapeDefaults.large;
        CornerShape extraLarge = ShapeDefaults.extraLarge;
        CornerShape largeIncreased = ShapeDefaults.largeIncreased;
        CornerShape extralargeIncreased = ShapeDefaults.extraLargeIncreased;
        CornerShape extraExtraLarge = ShapeDefaults.extraExtraLarge;

        this.extraSmall = extraSmall;
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.extraLarge = extraLarge;
        this.largeIncreased = largeIncreased;
        this.extralargeIncreased = extralargeIncreased;
        this.extraExtraLarge = extraExtraLarge;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof Shapes)) return false;

        Shapes shapes = (Shapes) o;

        CornerShape extraSmall = shapes.extraSmall;

        // Compares the fields one at a time with DateFormatter.same and returns false at the first
        // mismatch. Because the class is final, the instanceof check admits only Shapes instances.
        if (!DateFormatter.same(this.extraSmall, extraSmall)) return false;

        if (!DateFormatter.same(small, shapes.small)) return false;

        if (!DateFormatter.same(medium, shapes.medium)) return false;

        if (!DateFormatter.same(large, shapes.large)) return false;

        if (!DateFormatter.same(extraLarge, shapes.extraLarge)) return false;

        if (!DateFormatter.same(largeIncreased, shapes.largeIncreased)) return false;

        if (!DateFormatter.same(extralargeIncreased, shapes.extralargeIncreased)) return false;

        return DateFormatter.same(extraExtraLarge, shapes.extraExtraLarge);
    }

    @Override
    public final int hashCode() {
        // Folds the eight field hashes with multiplier 31 in the order extraSmall, small, medium,
        // large, extraLarge, largeIncreased, extralargeIncreased, extraExtraLarge. For example, if
        // every field hashed to 0 except extraExtraLarge with 1, the result would be 1. A null
        // field would make this throw, so every ShapeDefaults value used must be non-null.
        int i = extraSmall.hashCode() * 31;

        int i1 = (small.hashCode() + i) * 31;

        int i2 = (medium.hashCode() + i1) * 31;

        int i3 = (large.hashCode() + i2) * 31;

        int i4 = (extraLarge.hashCode() + i3) * 31;

        int i5 = (largeIncreased.hashCode() + i4) * 31;

        int i6 = (extralargeIncreased.hashCode() + i5) * 31;

        return extraExtraLarge.hashCode() + i6;
    }

    @Override
    public final String toString() {
        // Lists largeIncreased before extraLarge, an order different from the one equals and
        // hashCode use.
        return "Shapes(extraSmall=" + extraSmall + ", small=" + small + ", medium=" + medium + ", large=" + large + ", largeIncreased=" + largeIncreased + ", extraLarge=" + extraLarge + ", extralargeIncreased=" + extralargeIncreased + ", extraExtraLarge=" + extraExtraLarge + ")";
    }
}
