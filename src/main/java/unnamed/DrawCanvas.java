/*
 * Declares the drawing operations a canvas backend must provide: clipping, matrix and save/restore
 * transforms, and shape, path and image drawing with a Paint.
 */
package unnamed;

public interface DrawCanvas {
    /**
     * Spreads the rectangle's four edges into the float overload and always passes clip op 1.
     */
    static void clipRect(DrawCanvas canvas, Rect rect) {
        canvas.clipRect(rect.left, rect.top, rect.right, rect.bottom, 1);
    }

    void clipPath(ImageBitmap image);

    /**
     * Edges are given in left, top, right, bottom order, matching the static helper above.
     */
    void clipRect(float left, float top, float right, float bottom, int clipOp);

    void concatMatrix(float[] matrix);

    void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, Paint paint);

    void drawCircle(float radius, long center, Paint paint);

    void drawImage(ImageBitmap image, Paint paint);

    void drawImageRect(Path path, long offset, long size, long destination, Paint paint);

    void drawLine(long start, long end, Paint paint);

    void drawOval(float left, float top, float right, float bottom, Paint paint);

    void drawPath(Path path, Paint paint);

    void drawRect(Rect rect, Paint paint);

    void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, Paint paint);

    void flush();

    void release();

    void rotate(float degrees);

    /**
     * Calls to save are expected to pair with a later restore.
     */
    void save();

    void restore();

    void scale(float sx, float sy);

    void translate(float dx, float dy);
}
