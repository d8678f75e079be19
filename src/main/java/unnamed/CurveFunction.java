/*
 * Maps a double through a Curve's parameters, with the kind byte selecting the formula. Kinds 0,
 * 1, 4 and 5 delegate to Easing, while 2, 3, 6 and 7 evaluate piecewise power or linear formulas
 * inline. Kind 6 undoes kind 2 and kind 7 undoes kind 3, because each solves the forward formula
 * for its input.
 */
package unnamed;

public final class CurveFunction implements DoubleMapper {
    public final byte kind;
    public final Curve curve;

    public CurveFunction(Curve curve, byte b) {
        this.kind = b;
        this.curve = curve;
    }

    @Override // unnamed.DoubleMapper
    public final double c(double d) {
        byte b = this.kind;
        Curve curve = this.curve;
        switch (b) {
            case 0: {
                float[] table = Easing.a;
                return Easing.a(curve, d);
            }
            case 1: {
                float[] table = Easing.a;
                return Easing.c(curve, d);
            }
            case 2: {
                double scale = curve.b;
                double offset = curve.c;
                double slope = curve.d;
                double threshold = curve.e;
                double exponent = curve.a;
                // The threshold is compared against the input. At or above it the power segment
                // applies, and below it the straight line slope * d.
                if (d >= threshold) {
                    return Math.pow((scale * d) + offset, exponent);
                }
                return slope * d;
            }
            case 3: {
                double scale = curve.b;
                double offset = curve.c;
                double slope = curve.d;
                double threshold = curve.e;
                double powerShift = curve.f;
                double linearShift = curve.g;
                double exponent = curve.a;
                if (d >= threshold) {
                    // Same split as kind 2, but each segment adds its own shift: f on the power
                    // segment and g on the linear one.
                    return Math.pow((scale * d) + offset, exponent) + powerShift;
                }
                return (slope * d) + linearShift;
            }
            case 4: {
                float[] table = Easing.a;
                return Easing.b(curve, d);
            }
            case 5: {
                float[] table = Easing.a;
                return Easing.d(curve, d);
            }
            case 6: {
                double scale = curve.b;
                double offset = curve.c;
                double slope = curve.d;
                double threshold = curve.e;
                double exponent = curve.a;
                // The input here is an output of kind 2, so it is compared with slope * threshold.
                // For example, with scale 1, offset 0, exponent 2 and threshold 0.5, kind 2 maps 3
                // to 9 and this branch maps 9 back to 3.
                if (d >= slope * threshold) {
                    return (Math.pow(d, 1.0d / exponent) - offset) / scale;
                }
                return d / slope;
            }
            default: {
                double scale = curve.b;
                double offset = curve.c;
                double slope = curve.d;
                double threshold = curve.e;
                double powerShift = curve.f;
                double linearShift = curve.g;
                double exponent = curve.a;
                // Removes the shift first, then inverts the segment. On the power side it takes
                // the exponent-th root, subtracts offset and divides by scale; on the linear side
                // it divides by slope.
                if (d >= threshold * slope) {
                    return (Math.pow(d - powerShift, 1.0d / exponent) - offset) / scale;
                }
                return (d - linearShift) / slope;
            }
        }
    }
}
