/*
 * Base for a measured element that keeps its raw size packed into one long, width in the high half
 * and height in the low half, next to packed constraints. Changing either through setSize or
 * setConstraints recomputes three values: the measured width, the measured height and the
 * centering offset. The two measured sizes are clamped into the constraint ranges, and the offset
 * centers the raw size in that clamped box. Subclasses supply measure and place.
 */
package unnamed;

public abstract class MeasuredBox {
    public int measuredHeight;
    public int measuredWidth;
    public long packedSize = 0;
    public long constraints = ConstraintDefaults.DEFAULT;
    public long centerOffset = 0;

    public int getHeight() {
        return (int) (this.packedSize & 4294967295L);
    }

    public int getWidth() {
        return (int) (this.packedSize >> 32);
    }

    public abstract int measure(MeasureInput measureInput);

    public abstract void place(long position, float depth, Callback1 callback);

    public final void remeasure() {
        long j = this.constraints;
        // Each raw dimension is clamped into its min..max from the constraints. For example, a raw
        // width of 120 with a max of 100 gives measuredWidth 100 and an x offset of (100 - 120) /
        // 2 = -10.
        this.measuredWidth = RangeMath.coerceIn((int) (this.packedSize >> 32), ConstraintUtils.minWidth(j), ConstraintUtils.maxWidth(j));
        int height = this.measuredHeight = RangeMath.coerceIn((int) (this.packedSize & 4294967295L), ConstraintUtils.minHeight(j), ConstraintUtils.maxHeight(j));
        int width = this.measuredWidth;
        long size = this.packedSize;
        // half the size difference, x in the high and y in the low 32 bits
        this.centerOffset = (((long) ((width - (int) (size >> 32)) / 2)) << 32) | (4294967295L & ((height - (int) (size & 4294967295L)) / 2));
    }

    public Object getChildSpace() {
        return null;
    }

    public final void setSize(long size) {
        // Both setters skip remeasure when the new value equals the stored one.
        if (!PackedIntSize.equalPacked(this.packedSize, size)) {
            this.packedSize = size;
            remeasure();
        }
    }

    public final void setConstraints(long constraints) {
        if (!ConstraintUtils.areEqual(this.constraints, constraints)) {
            this.constraints = constraints;
            remeasure();
        }
    }
}
