/*
 * Computes rectangles and related values for a SelectionManager, with the stored kind byte
 * choosing which one invoke produces. Kind 0 wraps the same source in a kind-7 SizeProvider, and
 * kind 1 calls source.s() as a side effect. Any other kind reads the node coordinates, layout and
 * density held by the source to build a Bounds, then maps that Bounds through the measured node.
 * Every branch reads the source's fields at call time, so results follow the manager's current
 * state.
 */
package unnamed;

public final class RectProvider implements ValueCallback {
    public final byte kind;
    public final SelectionManager source;

    public RectProvider(SelectionManager source, byte b) {
        this.kind = b;
        this.source = source;
    }

    @Override // unnamed.ValueCallback
    public final Object invoke(Object obj) {
        byte b = this.kind;
        SelectionManager source = this.source;
        // Each branch casts obj to the type it expects, so passing the wrong type for the kind
        // raises ClassCastException before any work is done.
        switch (b) {
            case 0:
                EffectScope event = (EffectScope) obj;
                return new SizeProvider(source, (byte) 7);
            case 1:
                LayoutEvent layoutEvent = (LayoutEvent) obj;
                source.s();
                return Unit.a;
            default:
                NodeMeasure scope = (NodeMeasure) obj;
                float layoutLeft = 0.0f;
                NodeCoords innerCoordinator = source.d;
                Bounds rect = Bounds.e;
                if (innerCoordinator != null) {
                    // Coordinates flagged by p are treated as absent, which leaves rect at
                    // Bounds.e.
                    if (innerCoordinator.p) {
                        innerCoordinator = null;
                    }
                    if (innerCoordinator != null) {
                        DensityHolder density = source.b;
                        // The long from l().b packs two ints: the high 32 bits become start and
                        // the low 32 bits become end, each passed through the density's r.
                        long size = source.l().b;
                        int i = TextUtils2Holder.c;
                        int start = density.r((int) (size >> 32));
                        int end = source.b.r((int) (source.l().b & 0xFFFFFFFFL));
                        long startHandle = 0;
                        NodeCoords nodeCoords = source.d;
                        if (nodeCoords != null) {
                            NodeMeasure measurable = nodeCoords.c();
                            if (measurable != null) {
                                // Handle positions come back from N as packed floats, high half
                                // and low half. They stay 0 when the coordinates or their
                                // measurable are missing.
                                startHandle = measurable.N(source.j(true));
                            }
                        }
                        long endHandle = 0;
                        NodeCoords c2 = source.d;
                        if (c2 != null) {
                            NodeMeasure measurable2 = c2.c();
                            if (measurable2 != null) {
                                endHandle = measurable2.N(source.j(false));
                            }
                        }
                        NodeCoords c3 = source.d;
                        float sy = 0.0f;
                        if (c3 != null) {
                            NodeMeasure t = c3.c();
                            if (t != null) {
                                LayoutResult startLayout = innerCoordinator.d();
                                // Packs 0.0f in the high half and the line value at start in the
                                // low half, maps it through N, and keeps only the low-half float.
                                // Without a layout the low half is 0.0f.
                                sy = Float.intBitsToFloat((int) (t.N(((long) Float.floatToRawIntBits(0.0f)) << 32 | (Float.floatToRawIntBits(startLayout != null ? startLayout.a.c(start).b : 0.0f) & 4294967295L)) & 4294967295L));
                            }
                        }
                        NodeCoords c4 = source.d;
                        if (c4 != null) {
                            NodeMeasure t2 = c4.c();
                            if (t2 != null) {
                                LayoutResult endLayout = innerCoordinator.d();
                                layoutLeft = Float.intBitsToFloat((int) (t2.N(((long) Float.floatToRawIntBits(0.0f)) << 32 | (Float.floatToRawIntBits(endLayout != null ? endLayout.a.c(end).b : 0.0f) & 4294967295L)) & 4294967295L));
                            }
                        }
                        // The rectangle takes the smaller and larger high halves of the two
                        // handles, the smaller of the two line values, and the larger low half of
                        // the handles.
                        float minTop = Math.min(Float.intBitsToFloat((int) (startHandle >> 32)), Float.intBitsToFloat((int) (endHandle >> 32)));
                        float maxBottom = Math.max(Float.intBitsToFloat((int) (startHandle >> 32)), Float.intBitsToFloat((int) (endHandle >> 32)));
                        float minLeft = Math.min(sy, layoutLeft);
                        float maxRight = Math.max(Float.intBitsToFloat((int) (startHandle & 4294967295L)), Float.intBitsToFloat((int) (endHandle & 4294967295L)));
                        float density2 = ((Density) innerCoordinator.a.d).b();
                        // Extends the last edge by 25 density units. For example, a density factor
                        // of 2 adds 50.
                        float pl = maxRight + (density2 * 25.0f);
                        rect = new Bounds(minTop, minLeft, maxBottom, pl);
                    }
                }
                NodeCoords c5 = source.d;
                Bounds fromSource = Bounds.e;
                if (c5 != null) {
                    NodeMeasure measurable3 = c5.c();
                    if (measurable3 != null) {
                        // The result is mapped only when both the source's measurable and scope
                        // report B(). Otherwise Bounds.e is returned, and null is returned when no
                        // measurable exists at all.
                        if (measurable3.B()) {
                            if (scope.B()) {
                                long topLeft = rect.d();
                                fromSource = BoundsUtil.d(scope.v(ViewExtensions.F(measurable3).c(topLeft)), rect.c());
                            }
                        }
                        return fromSource;
                    }
                }
                return null;
        }
    }
}
