/*
 * Brush that paints a single packed color. applyTo resets the paint alpha, sets the color scaled
 * by the requested alpha, and clears any shader. Equality and hashing depend only on the color
 * value.
 */
package unnamed;

import android.graphics.Shader;

public final class SolidColor extends Brush {
    public final long color;

    public SolidColor(long color) {
        this.color = color;
    }

    @Override
    public final void applyTo(float alpha, long size, Paint paint) {
        // The paint alpha is reset to 1 because the requested alpha is folded into the color
        // itself. For example, a color with alpha 0.5 drawn at alpha 0.5 ends at 0.25.
        paint.setAlpha(1.0f);
        long color = this.color;
        paint.setColor(alpha != 1.0f ? Color.copyWithAlpha(color, Color.alpha(color) * alpha) : color);
        // Clearing a leftover shader makes the flat color take effect instead of a previous
        // brush's shader.
        if ((Shader) paint.shader != null) {
            paint.setShader(null);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SolidColor)) {
            return false;
        }
        int marker = Color.MARKER;
        return ColorEquals.equal(this.color, ((SolidColor) obj).color);
    }

    @Override
    public final int hashCode() {
        int i = Color.MARKER;
        return Long.hashCode(this.color);
    }

    @Override
    public final String toString() {
        return StringAndHashHelper.concat("SolidColor(value=", Color.describe(this.color), ")");
    }
}
