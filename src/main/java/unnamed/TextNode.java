/*
 * Limits a node's width to a minimum and maximum that u8.m computes from a text layout of the
 * resolved style and the two spec fields. H0 resolves the style and builds paragraphCache, and I0
 * clears them both. z0, K and a set stylesDirty so the bounds are recomputed lazily on the next
 * measure or intrinsic query. requireResolvedStyle throws until H0 or z0 has set the style, so
 * measuring after I0 fails.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class TextNode extends uc1 implements ax, hx0, sk1 {
    public sj2 styleSource;
    public byte minWidthSpec;
    public int maxWidthSpec;
    public boolean stylesDirty;
    public int minWidth;
    public int maxWidth;
    public sj2 resolvedStyle;
    public gn2 paragraphCache;

    @Override
    public final int C(c41 scope, y91 measurable, int i) {
        clampWidthBounds(scope);
        int w = this.minWidth;
        // Equal bounds fix the width, so measurable is not queried. Otherwise its result is
        // clamped: bounds 100..300 turn 50 into 100 and 400 into 300.
        if (w == this.maxWidth) {
            return w;
        }
        int measured = measurable.Y(i);
        int lower = this.minWidth;
        int upper = this.maxWidth;
        if (measured < lower) {
            measured = lower;
        }
        if (measured > upper) {
            return upper;
        }
        return measured;
    }

    @Override
    public final boolean E0() {
        return false;
    }

    @Override
    public final void H0() {
        Object p = c7.s(this, fx.k);
        qf0 textCache = (qf0) p;
        this.resolvedStyle = t01.J(this.styleSource, ViewExtensions.r0(this).D);
        ef2 f = requireResolvedStyle().a.f;
        og0 c = requireResolvedStyle().a.c;
        if (c == null) {
            c = og0.g;
        }
        mg0 styleSpec = requireResolvedStyle().a.d;
        int styleValue = styleSpec != null ? styleSpec.a : 0;
        ng0 synthesisSpec = requireResolvedStyle().a.e;
        // A missing style spec falls back to 0 and a missing synthesis spec to 65535.
        int synthesisValue = synthesisSpec != null ? synthesisSpec.a : 65535;
        this.paragraphCache = ((rf0) textCache).b(f, c, styleValue, synthesisValue);
        RegexUtils.K(this, new il0(this, (byte) 0));
        this.stylesDirty = true;
    }

    @Override
    public final void I0() {
        this.resolvedStyle = null;
        this.paragraphCache = null;
        this.stylesDirty = false;
    }

    @Override
    public final void K() {
        if (this.paragraphCache != null) {
            RegexUtils.K(this, new il0(this, (byte) 1));
        }
        this.stylesDirty = true;
        q6.A(this);
    }

    public final void updateWidthBounds(fa1 scope, sj2 style, qf0 fontResolver) {
        // The first three g values of the layout feed u8.m, which defaults to 1 for the minimum
        // and Integer.MAX_VALUE for the maximum.
        cj2 lines = eh2.b(style, scope, fontResolver, 3, true).d;
        float g = lines.g(0);
        float g1 = lines.g(1);
        float g2 = lines.g(2);
        this.minWidth = u8.m(g, g1, g2, this.minWidthSpec, 1);
        this.maxWidth = u8.m(g, g1, g2, this.maxWidthSpec, Integer.MAX_VALUE);
    }

    public final void clampWidthBounds(c41 scope) {
        boolean v = this.stylesDirty;
        int i = 0;
        if (v) {
            updateWidthBounds(scope, requireResolvedStyle(), (qf0) c7.s(this, fx.k));
            this.stylesDirty = false;
        }
        int w = this.minWidth;
        // A negative minimum becomes 0 and a maximum of -1 becomes Integer.MAX_VALUE, so the
        // intrinsic methods can clamp without sentinel checks.
        this.minWidth = w >= 0 ? w : i;
        int w2 = this.maxWidth;
        this.maxWidth = w2 == -1 ? Integer.MAX_VALUE : w2;
    }

    public final sj2 requireResolvedStyle() {
        sj2 y = this.resolvedStyle;
        if (y == null) {
            throw ObjectDescriber.y("Resolved style is not set.");
        }
        return y;
    }

    @Override
    public final void a() {
        this.stylesDirty = true;
        q6.A(this);
    }

    @Override
    public final ea1 e(fa1 scope, y91 measurable, long constraints) {
        if (this.stylesDirty) {
            updateWidthBounds(scope, requireResolvedStyle(), (qf0) c7.s(this, fx.k));
            this.stylesDirty = false;
        }
        int w = this.minWidth;
        // e does not normalize the bounds. A bound of -1 leaves that side at the incoming
        // constraint instead of coercing it with RangesKt.coerceIn.
        int i = w != -1 ? RangesKt.coerceIn(w, ux.i(constraints), ux.g(constraints)) : ux.i(constraints);
        int w2 = this.maxWidth;
        int i1 = w2 != -1 ? RangesKt.coerceIn(w2, ux.i(constraints), ux.g(constraints)) : ux.g(constraints);
        cr1 constrained = measurable.e(ux.a(constraints, 0, 0, i, i1, 3));
        int e = constrained.e;
        int f = constrained.f;
        d7 block = new d7(constrained, (byte) 3);
        return scope.n0(e, f, ha0.e, block);
    }

    @Override
    public final int p(c41 scope, y91 measurable, int i) {
        clampWidthBounds(scope);
        int w = this.minWidth;
        int w2 = this.maxWidth;
        if (w == w2) {
            return w2;
        }
        int f = measurable.f(i);
        int w3 = this.minWidth;
        int w4 = this.maxWidth;
        if (f < w3) {
            f = w3;
        }
        if (f > w4) {
            return w4;
        }
        return f;
    }

    @Override
    public final void z0() {
        this.resolvedStyle = t01.J(this.styleSource, ViewExtensions.r0(this).D);
        this.stylesDirty = true;
        q6.A(this);
    }
}
