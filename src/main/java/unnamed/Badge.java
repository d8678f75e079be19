/*
 * Emits badge content through the Composer, using the colors and shape from a BadgeStyle.
 */
package unnamed;

public final class Badge {
    public static final Badge INSTANCE = new Badge();

    public final void content(BadgeStyle style, Composer composer, int i) {
        composer.a0(882141204);
        // Sets 4 in the flags when f(style) is true and 2 otherwise, combined with the caller's
        // flags. R then decides whether to emit or call U().
        int i2 = (composer.f(style) ? 4 : 2) | i;
        if (composer.R(i2 & 1, (i2 & 3) != 2)) {
            long b = style.b;
            long c = style.c;
            ComposeUtils.a(style.a, null, b, c, 0.0f, 0.0f, CollectionHelpers.M(1991263321, new BadgeContent(style, (byte) 0), composer), composer, 12582912, 98);
        } else {
            composer.U();
        }
        ScopeHolder scope = composer.t();
        if (scope != null) {
            // When t() returns a scope, its d field gets a BadgeUpdate that carries the same flags
            // and style.
            scope.d = new BadgeUpdate((byte) 10, i, this, style);
        }
    }
}
