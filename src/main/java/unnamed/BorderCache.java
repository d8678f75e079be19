/*
 * Mutable holder for four drawing handles: a bitmap, a canvas, a draw scope and a border path.
 * Each handle starts null and is assigned directly by callers through the public fields. Equality
 * and hashing are computed from the current value of all four fields.
 */
package unnamed;

public final class BorderCache {

    /**
     * Null until a caller assigns it; none of the four fields is set anywhere in this class.
     */
    public BitmapHandle imageBitmap = null;

    public CanvasHandle canvas = null;

    public DrawScopeHandle canvasDrawScope = null;

    public PathHandle borderPath = null;

    @Override
    public String toString() {
        return "BorderCache(imageBitmap=" + this.imageBitmap + ", canvas=" + this.canvas + ", canvasDrawScope=" + this.canvasDrawScope + ", borderPath=" + this.borderPath + ")";
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier chain where a null field counts as 0. For example, if only canvas
        // is set, with hash h, the result goes 0, then h, then h*31, then h*961. The hash changes
        // whenever a field is reassigned.
        int result = this.imageBitmap == null ? 0 : this.imageBitmap.hashCode();
        result = result * 31 + (this.canvas == null ? 0 : this.canvas.hashCode());
        result = result * 31 + (this.canvasDrawScope == null ? 0 : this.canvasDrawScope.hashCode());
        result = result * 31 + (this.borderPath == null ? 0 : this.borderPath.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof BorderCache)) return false;
        else {
            BorderCache that = (BorderCache) other;
            // Fields are compared in declaration order through DateFormatter.equal, and the first
            // mismatch returns false.
            if (!DateFormatter.equal(this.imageBitmap, that.imageBitmap)) return false;
            else if (!DateFormatter.equal(this.canvas, that.canvas)) return false;
            else if (!DateFormatter.equal(this.canvasDrawScope, that.canvasDrawScope)) return false;
            else return DateFormatter.equal(this.borderPath, that.borderPath);
        }
    }
}
