/*
 * Holds the graphics-layer properties of a drawn element and records which ones changed as bits in
 * changedFlags. Each setter compares the new value with the stored one and sets its bit only on a
 * real change, so repeated equal writes leave the flags alone. The reset method restores every
 * default through the same checks and then zeroes the flags, so a caller sees a clean state.
 * Density queries are forwarded to the held density.
 */
package unnamed;

public final class LayerState implements Density {
    /**
     * Bitmask of changed properties: scaleX 1, scaleY 2, alpha 4, rotationX 8, rotationY 16,
     * rotationZ 32, transformOrigin 64, offset 128, translationX 256, translationY 512,
     * shadowElevation 1024, cameraDistance 2048, size 4096, shape 8192, clip 16384, blendMode
     * 32768, colorFilter 262144, compositingStrategy 524288, renderEffect 1048576.
     */
    public int changedFlags;
    public ColorFilterRef colorFilter;
    public int compositingStrategy = 3;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public boolean clip = false;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float alpha = 1.0f;
    public float rotationX = 0.0f;
    public float rotationY = 0.0f;
    public float rotationZ = 0.0f;
    public float translationX = 0.0f;
    public float translationY = 0.0f;
    public float shadowElevation = 0.0f;
    public long transformOrigin = Offset.Zero;
    public long size = SizeUtils.Unspecified;
    public Shape shape = ShapeDefaults.RectangleShape;
    public long offset = Offset.Zero;
    public int blendMode = 0;
    /**
     * Reset writes back this same constant without raising a flag bit.
     */
    public long backgroundColor = 9205357640488583168L;
    public float cameraDistance = 8.0f;
    public Outline outline = null;
    /**
     * Used only to answer getDensity and getFontScale.
     */
    public Density density = DensityFactory.create();
    public RenderEffects renderEffect = RenderEffects.None;

    public final void reset() {
        setScaleX(1.0f);
        setScaleY(1.0f);
        setAlpha(1.0f);
        // The X rotation, X and Y translation, shadow, camera distance, filter, strategy, blend
        // and effect have no setters here, so reset repeats the compare-and-flag pattern inline.
        if (this.rotationX != 0.0f) {
            this.changedFlags |= 8;
            this.rotationX = 0.0f;
        }
        setRotationY(0.0f);
        setRotationZ(0.0f);
        long j = Offset.Zero;
        setTransformOrigin(j);
        setOffset(j);
        if (this.translationX != 0.0f) {
            this.changedFlags |= 256;
            this.translationX = 0.0f;
        }
        if (this.translationY != 0.0f) {
            this.changedFlags |= 512;
            this.translationY = 0.0f;
        }
        if (this.shadowElevation != 0.0f) {
            this.changedFlags |= 1024;
            this.shadowElevation = 0.0f;
        }
        if (this.cameraDistance != 8.0f) {
            this.changedFlags |= 2048;
            this.cameraDistance = 8.0f;
        }
        setSize(SizeUtils.Unspecified);
        setShape(ShapeDefaults.RectangleShape);
        setClip(false);
        if (!DateFormatter.areEqual(this.colorFilter, null)) {
            this.changedFlags |= 262144;
            this.colorFilter = null;
        }
        if (this.compositingStrategy != 3) {
            this.changedFlags |= 524288;
            this.compositingStrategy = 3;
        }
        if (this.blendMode != 0) {
            this.changedFlags |= 32768;
            this.blendMode = 0;
        }
        RenderEffects renderEffects = RenderEffects.None;
        if (!DateFormatter.areEqual(this.renderEffect, renderEffects)) {
            this.changedFlags |= 1048576;
            this.renderEffect = renderEffects;
        }
        // Background color and outline are restored without comparison or flag.
        this.backgroundColor = 9205357640488583168L;
        this.outline = null;
        // Zeroing last discards every bit raised during the reset above, so a reset alone never
        // reports changes.
        this.changedFlags = 0;
    }

    @Override // unnamed.Density
    public final float getDensity() {
        return this.density.getDensity();
    }

    @Override // unnamed.Density
    public final float getFontScale() {
        return this.density.getFontScale();
    }

    public final void setAlpha(float f) {
        // Float equality uses ==, so NaN never equals itself and setting NaN flags a change every
        // time. For example, setAlpha(0.5f) from 1.0 sets bit 4, and a second setAlpha(0.5f) does
        // nothing.
        if (this.alpha == f) {
            return;
        }
        this.changedFlags |= 4;
        this.alpha = f;
    }

    public final void setClip(boolean z) {
        if (this.clip != z) {
            this.changedFlags |= 16384;
            this.clip = z;
        }
    }

    public final void setOffset(long j) {
        // Offsets are packed into a long and compared through equalsPacked, not as separate
        // coordinates.
        if (!TransformOriginUtils.equalsPacked(this.offset, j)) {
            this.changedFlags |= 128;
            this.offset = j;
        }
    }

    public final void setRotationY(float f) {
        if (this.rotationY == f) {
            return;
        }
        this.changedFlags |= 16;
        this.rotationY = f;
    }

    public final void setRotationZ(float f) {
        if (this.rotationZ == f) {
            return;
        }
        this.changedFlags |= 32;
        this.rotationZ = f;
    }

    public final void setScaleX(float f) {
        if (this.scaleX == f) {
            return;
        }
        this.changedFlags |= 1;
        this.scaleX = f;
    }

    public final void setScaleY(float f) {
        if (this.scaleY == f) {
            return;
        }
        this.changedFlags |= 2;
        this.scaleY = f;
    }

    public final void setShape(Shape shape) {
        if (!DateFormatter.areEqual(this.shape, shape)) {
            this.changedFlags |= 8192;
            this.shape = shape;
        }
    }

    public final void setSize(long j) {
        if (!SizeUtils.equalsPacked(this.size, j)) {
            this.changedFlags |= 4096;
            this.size = j;
        }
    }

    public final void setTransformOrigin(long j) {
        if (!TransformOriginUtils.equalsPacked(this.transformOrigin, j)) {
            this.changedFlags |= 64;
            this.transformOrigin = j;
        }
    }
}
