/*
 * Static helpers and composable screens for a mail thread UI share this class. The pure helpers
 * convert colors (L* to ARGB, sRGB channel linearization, hex text, color-space fallback), place
 * children for centered, space-between and space-evenly layouts, and read or compact a sparse
 * keyed array through the single deletedMarker object. MailScreen owns the selection,
 * current-thread, theme and palette state, and the selection helpers below read and write those
 * holders. ThreadScreen and ThreadDetailPane both find neighbors with findAdjacentThreadIds, draw
 * a header row, then hand the body to ThreadContent. Every composable builds dirty flags, caches
 * objects in composer slots checked against ep.a, and ends by storing a restart lambda on
 * composer.r().
 */
package unnamed.mailcompose;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.os.Build;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import uniffi.jmail_api.AccountSummaryRecord;
import uniffi.jmail_api.MessageRecord;
import uniffi.jmail_api.ThreadSummaryRecord;
import unnamed.MailRepository;

/**
 * Declared abstract and holding only static members, so callers reach everything through static
 * fields and methods.
 */
public abstract class MailComposeUtils {
    public static final ha defaultInstance = new ha();
    /**
     * Row arrangement shared by the dropdown item row and the header rows that ThreadDetailPane
     * and ThreadScreen build.
     */
    public static final ad rowArrangement = new ad((byte) 3);
    public static final ad alternateRowArrangement = new ad((byte) 2);
    /**
     * Column arrangement used for the outer columns of ThreadDetailPane, ThreadScreen and
     * ThreadContent.
     */
    public static final bd columnArrangement = new bd();
    public static final bk1 leadingArrangement = new bk1((byte) 13);
    /**
     * Arrangement for ThreadContent's bottom action bar, whose row also gets 54 as its last eg1.a
     * argument instead of 48.
     */
    public static final bk1 spacedRowArrangement = new bk1((byte) 15);
    public static final bk1 trailingArrangement = new bk1((byte) 14);
    /**
     * Each matrix is stored row by row as float[3][3]; none of these four tables is written after
     * initialization, but as public arrays their contents stay mutable.
     */
    public static final float[][] xyzToCam16Rgb = {{0.401288F, 0.650173F, -0.051461F}, {-0.250268F, 1.204414F, 0.045854F},
            {-0.002079F, 0.048952F, 0.953127F}};
    public static final float[][] cam16RgbToXyz = {{1.8620678F, -1.0112547F, 0.14918678F}, {0.38752654F, 0.62144744F, -0.00897398F},
            {-0.0158415F, -0.03412294F, 1.0499644F}};
    /**
     * Components scaled so that Y is 100; argbFromLstar multiplies its normalized x, y and z by
     * these three entries in order.
     */
    public static final float[] whitePointD65 = {95.047F, 100.0F, 108.883F};
    public static final float[][] srgbToXyz = {{0.41233894F, 0.35762063F, 0.18051042F}, {0.2126F, 0.7152F, 0.0722F},
            {0.01932141F, 0.11916382F, 0.9503448F}};
    /**
     * Fourteen gn values, all created in the static block with the integer from the field name as
     * first argument and false as second.
     */
    public static final gn lambdaMinus1681540890;
    public static final gn lambda1848239256;
    public static final gn lambdaMinus68705535;
    public static final gn lambda1225713312;
    public static final gn lambda574277211;
    public static final gn lambda837974236;
    public static final gn lambdaMinus417531637;
    public static final gn lambda228368921;
    public static final gn lambdaMinus1724476400;
    public static final gn lambdaMinus560895215;
    public static final gn lambda602685970;
    public static final gn lambda1766267155;
    public static final gn lambdaMinus1365118956;
    public static final gn lambdaMinus201537771;
    public static final lb1 defaultRegistry;
    public static final gm1 containerShape;
    /**
     * Set to 56 in the static block, next to containerShape.
     */
    public static final float containerHeight;
    public static final dm0 defaultFactory;
    public static final g8 pointerIconDefault;
    public static final g8 pointerIconText;
    /**
     * Built in the static block from the text NO_VALUE and byte 1.
     */
    public static final g10 noValue;
    // Marks removed slots in sparse arrays until they are compacted.
    public static final Object deletedMarker;
    /**
     * Paired with disabledAlpha; the same 0.38 also appears as a literal in MessageCard for the
     * disabled content color.
     */
    public static final ql disabledColorRole;
    public static final float disabledAlpha;

    static {
        // Each body object differs from its neighbors only by the byte passed to ja, kn or sn; the
        // gn built from it takes the integer from its field name.
        ja lambdaMinus1681540890Body = new ja((byte) 11);
        lambdaMinus1681540890 = new gn(-1681540890, false, lambdaMinus1681540890Body);
        ja lambda1848239256Body = new ja((byte) 12);
        lambda1848239256 = new gn(1848239256, false, lambda1848239256Body);
        ja lambdaMinus68705535Body = new ja((byte) 13);
        lambdaMinus68705535 = new gn(-68705535, false, lambdaMinus68705535Body);
        ja lambda1225713312Body = new ja((byte) 14);
        lambda1225713312 = new gn(1225713312, false, lambda1225713312Body);
        kn lambda574277211Body = new kn((byte) 3);
        lambda574277211 = new gn(574277211, false, lambda574277211Body);
        kn lambda837974236Body = new kn((byte) 4);
        lambda837974236 = new gn(837974236, false, lambda837974236Body);
        sn lambdaMinus417531637Body = new sn((byte) 12);
        lambdaMinus417531637 = new gn(-417531637, false, lambdaMinus417531637Body);
        sn lambda228368921Body = new sn((byte) 13);
        lambda228368921 = new gn(228368921, false, lambda228368921Body);
        sn lambdaMinus1724476400Body = new sn((byte) 14);
        lambdaMinus1724476400 = new gn(-1724476400, false, lambdaMinus1724476400Body);
        sn lambdaMinus560895215Body = new sn((byte) 15);
        lambdaMinus560895215 = new gn(-560895215, false, lambdaMinus560895215Body);
        sn lambda602685970Body = new sn((byte) 16);
        lambda602685970 = new gn(602685970, false, lambda602685970Body);
        sn lambda1766267155Body = new sn((byte) 17);
        lambda1766267155 = new gn(1766267155, false, lambda1766267155Body);
        sn lambdaMinus1365118956Body = new sn((byte) 18);
        lambdaMinus1365118956 = new gn(-1365118956, false, lambdaMinus1365118956Body);
        sn lambdaMinus201537771Body = new sn((byte) 19);
        lambdaMinus201537771 = new gn(-201537771, false, lambdaMinus201537771Body);
        // Every static final field must be assigned exactly once on each path through this block,
        // or Java rejects the class.
        defaultRegistry = new lb1();
        containerShape = gm1.CornerLarge;
        containerHeight = 56.0F;
        defaultFactory = new dm0((byte) 12);
        pointerIconDefault = new g8(1000);
        new g8(1007);
        pointerIconText = new g8(1008);
        new g8(1002);
        noValue = new g10("NO_VALUE", (byte) 1);
        // A fresh Object compared only with != and ==, so no value stored by callers can match it,
        // whatever its equals method does.
        deletedMarker = new Object();
        disabledColorRole = ql.OnSurfaceVariant;
        disabledAlpha = 0.38F;
    }

    /**
     * Converts a lightness value to an ARGB int through XYZ. Example: L* 50 gives ft = 66/116 ≈
     * 0.569 and a cube of ≈ 0.1842; that clears the 0.008856452 threshold, so x = y = z = 0.1842,
     * and yl.a receives about 17.51, 18.42 and 20.05 after scaling by whitePointD65.
     */
    public static int argbFromLstar(float lstar) {
        // Below 1 the result is -16777216, which is 0xFF000000, opaque black as an ARGB int; above
        // 99 it is -1, 0xFFFFFFFF, opaque white.
        if (lstar < 1.0F) {
            return -16777216;
        }
        if (lstar > 99.0F) {
            return -1;
        }
        float ft = (lstar + 16.0F) / 116.0F;
        // y uses the cube of ft above L* 8 and the linear form lstar / 903.2963 at or below it.
        float y = lstar > 8.0F ? ft * ft * ft : lstar / 903.2963F;
        float ft3 = ft * ft * ft;
        int aboveEpsilon;
        if (ft3 > 0.008856452F) {
            aboveEpsilon = 1;
        } else {
            aboveEpsilon = 0;
        }
        // The linear form (ft * 116 - 16) / 903.2963 reduces to lstar / 903.2963, so x and z match
        // the linear branch of y whenever ft cubed is at or below 0.008856452.
        float x = aboveEpsilon != 0 ? ft3 : (ft * 116.0F - 16.0F) / 903.2963F;
        float z = aboveEpsilon == 0 ? (ft * 116.0F - 16.0F) / 903.2963F : ft3;
        float[] whitePoint = MailComposeUtils.whitePointD65;
        return yl.a(x * whitePoint[0], y * whitePoint[1], z * whitePoint[2]);
    }

    /**
     * Lays the view out at its measured size with its top-left corner at the node position rounded
     * to whole pixels. Example: packed floats 10.4 and 20.6 with a 100 by 50 view give layout(10,
     * 21, 110, 71).
     */
    public static final void layoutViewAtNode(q22 view, uj0 node) {
        // The long packs two float bit patterns: the upper 32 bits hold left, the lower 32 bits
        // top.
        long position = node.J.c.O(0L);
        int left = Math.round(Float.intBitsToFloat((int) (position >> 32)));
        int top = Math.round(Float.intBitsToFloat((int) (position & 0xffffffffL)));
        view.layout(left, top, view.getMeasuredWidth() + left, view.getMeasuredHeight() + top);
    }

    public static final av0 thenCallbackElement(av0 modifier, uk0 callback) {
        return modifier.c(new uw(callback));
    }

    /**
     * Maps an 8-bit channel to linear light on a 0..100 scale: divide by 12.92 at or below
     * 0.04045, else the 2.4 power curve. Example: 255 gives 100; 128 gives 0.5020, then (0.5020 +
     * 0.055) / 1.055 ≈ 0.5279, and to the 2.4 power ≈ 0.2159, so about 21.6; 10 takes the linear
     * branch and gives about 0.30. Values outside 0..255 are not rejected.
     */
    public static float linearized(int component) {
        float normalized = component / 255.0F;
        return (normalized <= 0.04045F ? normalized / 12.92F : (float) Math.pow((normalized + 0.055F) / 1.055F, 2.4000000953674316)) * 100.0F;
    }

    /**
     * onKeyEvent and onPreviewKeyEvent build the same li0 element and differ only in which of its
     * two slots holds the handler; MailScreen uses the preview form for its root key handler.
     */
    public static final av0 onKeyEvent(av0 modifier, n70 handler) {
        return modifier.c(new li0(handler, null));
    }

    public static final av0 onPreviewKeyEvent(av0 modifier, n70 handler) {
        return modifier.c(new li0(null, handler));
    }

    /**
     * Bit 0x10 of defaults discards the alpha argument and uses 1.0; no other bit is read, and
     * filter passes through unchanged. The alignment argument is always l2.j, the value
     * ThreadContent stores as center.
     */
    public static av0 paint(av0 modifier, p51 painter, float alpha, vf filter, int defaults) {
        sf center = l2.j;
        float resolvedAlpha = (defaults & 0x10) != 0 ? 1.0F : alpha;
        return modifier.c(new q51(painter, center, resolvedAlpha, filter));
    }

    /**
     * Centers the items as one block and writes each start offset into outPositions, which must be
     * at least as long as sizes. Sizes may add up to more than totalSize, in which case the first
     * offset is negative.
     */
    public static void placeCenter(int totalSize, int[] sizes, int[] outPositions, boolean reverseInput) {
        int index = 0;
        int consumed = 0;
        for (int size : sizes) {
            consumed += size;
        }
        // Half of the free space goes before the first item; the running offset stays a float and
        // only each written value is rounded, so rounding does not build up across items.
        float current = (totalSize - consumed) / 2.0F;
        if (!reverseInput) {
            int length = sizes.length;
            int position = 0;
            while (index < length) {
                int size = sizes[index];
                outPositions[position] = Math.round(current);
                current += (float) size;
                index++;
                position++;
            }
        } else {
            // Reversed input fills from the last index backward, so sizes[n-1] gets the smallest
            // offset. Example: total 100 with sizes {20, 30} gives {25, 45} forward and {55, 25}
            // reversed.
            for (int position = sizes.length - 1; -1 < position; position--) {
                int size = sizes[position];
                outPositions[position] = Math.round(current);
                current += (float) size;
            }
        }
    }

    /**
     * Puts the first item at the start, the last at the end and equal gaps between them; an empty
     * sizes array writes nothing. Example: total 100 with sizes {20, 30, 10} uses 60, leaves a gap
     * of 40 / 2 = 20 and writes {0, 40, 90}; reversed, it writes {80, 30, 0}.
     */
    public static void placeSpaceBetween(int totalSize, int[] sizes, int[] outPositions, boolean reverseInput) {
        if (sizes.length != 0) {
            int index = 0;
            int consumed = 0;
            for (int size : sizes) {
                consumed += size;
            }
            // Math.max keeps the divisor at least 1, so a single item gets all the free space as
            // its gap instead of a division by zero.
            float gapSize = (float) (totalSize - consumed) / Math.max(sizes.length - 1, 1);
            float current;
            // One item with reversed input starts at the gap and so sits at the far end: total 100
            // with size 20 gives 80, while unreversed it stays at 0.
            if (reverseInput && sizes.length == 1) {
                current = gapSize;
            } else {
                current = 0.0F;
            }
            if (!reverseInput) {
                int length = sizes.length;
                int position = 0;
                while (index < length) {
                    int size = sizes[index];
                    outPositions[position] = Math.round(current);
                    current += size + gapSize;
                    index++;
                    position++;
                }
            } else {
                for (int position = sizes.length - 1; -1 < position; position--) {
                    int size = sizes[position];
                    outPositions[position] = Math.round(current);
                    current += size + gapSize;
                }
            }
        }
    }

    /**
     * Spreads the free space into sizes.length + 1 equal gaps, one before each item and one after
     * the last. Example: total 100 with sizes {20, 30} gives gaps of 50 / 3 ≈ 16.67 and writes
     * {17, 53}; reversed, it writes {53, 17}. With an empty array the gap is the whole total and
     * nothing is written.
     */
    public static void placeSpaceEvenly(int totalSize, int[] sizes, int[] outPositions, boolean reverseInput) {
        int index = 0;
        int consumed = 0;
        for (int size : sizes) {
            consumed += size;
        }
        float gapSize = (float) (totalSize - consumed) / (sizes.length + 1);
        if (!reverseInput) {
            int length = sizes.length;
            float current = gapSize;
            int position = 0;
            while (index < length) {
                int size = sizes[index];
                outPositions[position] = Math.round(current);
                current += size + gapSize;
                index++;
                position++;
            }
        } else {
            int position = sizes.length - 1;
            float current = gapSize;
            for (; -1 < position; position--) {
                int size = sizes[position];
                outPositions[position] = Math.round(current);
                current += size + gapSize;
            }
        }
    }

    /**
     * The dm0 initializer (byte 22) is reused from the slot unless composer.d(0) returns true or
     * the slot still holds ep.a; qa1.z then receives an empty inputs array, mi1.k and that
     * initializer.
     */
    public static final mi1 rememberScrollState(k80 composer) {
        Object[] inputs = new Object[0];
        boolean changed = composer.d(0);
        Object cached = composer.K();
        if (changed || cached == ep.a) {
            cached = new dm0((byte) 22);
            composer.f0(cached);
        }
        c70 init = (c70) cached;
        return (mi1) qa1.z(inputs, mi1.k, init, composer, 0);
    }

    /**
     * The vertical flag chooses both the orientation and which of la0.c (vertical) or la0.b
     * (horizontal) goes to gh.t. The three elements are chained in that order, and ni1 and aj1
     * both receive the same state, with ni1 also taking state.e as its interaction source.
     */
    public static av0 scroll(av0 modifier, mi1 state, boolean vertical) {
        k41 verticalOrientation = k41.Vertical;
        k41 orientation;
        if (vertical) {
            orientation = verticalOrientation;
        } else {
            orientation = k41.Horizontal;
        }
        kw0 interactionSource = state.e;
        xu0 companion = xu0.a;
        return modifier.c(orientation == verticalOrientation ? gh.t(companion, la0.c) : gh.t(companion, la0.b))
                .c(new ni1(null, null, null, interactionSource, orientation, state, true, true))
                .c(new aj1(state, vertical));
    }

    /**
     * Wraps the index by masking with length - 1, which equals index modulo length only when the
     * length is a power of two. Example: length 8 and index 13 give 13 & 7 = 5, and index -3 also
     * gives 5. The long is cast to int first, so only its low 32 bits count.
     */
    public static final void setAtMaskedIndex(Object[] array, long index, Object value) {
        array[(int) index & array.length - 1] = value;
    }

    // Loads the 3x3 part of a 4x4 column-major matrix into the Android matrix, then restores the array.
    public static final void setMatrixFromValues(Matrix matrix, float[] values) {
        float v0 = values[0];
        float v1 = values[1];
        float v2 = values[2];
        float v3 = values[3];
        float v4 = values[4];
        float v5 = values[5];
        float v6 = values[6];
        float v7 = values[7];
        float v8 = values[8];
        float v12 = values[12];
        float v13 = values[13];
        float v15 = values[15];
        // The row-major Matrix.setValues input comes from column-major slots 0, 4, 12 / 1, 5, 13 /
        // 3, 7, 15, so the third row and column (slots 2, 6, 8 to 11, 14) are dropped; values must
        // hold at least 16 floats.
        values[0] = v0;
        values[1] = v4;
        values[2] = v12;
        values[3] = v1;
        values[4] = v5;
        values[5] = v13;
        values[6] = v3;
        values[7] = v7;
        values[8] = v15;
        matrix.setValues(values);
        // The first nine slots are written back from the saved locals, so the caller's array ends
        // as it started; between the two passes it holds the reordered values.
        values[0] = v0;
        values[1] = v1;
        values[2] = v2;
        values[3] = v3;
        values[4] = v4;
        values[5] = v5;
        values[6] = v6;
        values[7] = v7;
        values[8] = v8;
    }

    /**
     * Finds threadId by a linear scan where the first match wins, and returns an s51 whose fields
     * e and f are read as the previous and next ids by ThreadDetailPane and ThreadScreen. Example:
     * ids [7, 9, 4] and threadId 9 give previous 7 and next 4; an id not in the list gives
     * s51(null, null).
     */
    public static final s51 findAdjacentThreadIds(List threads, long threadId) {
        // getClass throws NullPointerException for a null list before any iteration starts.
        threads.getClass();
        Iterator iterator = threads.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (((ThreadSummaryRecord) iterator.next()).getThreadId() == threadId) {
                break;
            }
            index++;
        }
        Long none = null;
        if (index < 0) {
            return new s51(null, null);
        }
        // el.v0 is called with index - 1 and index + 1, which includes -1 for the first element
        // and the list size for the last; a null record gives a null id.
        ThreadSummaryRecord previous = (ThreadSummaryRecord) el.v0(index - 1, threads);
        Long previousId = previous != null ? Long.valueOf(previous.getThreadId()) : null;
        index++;
        ThreadSummaryRecord next = (ThreadSummaryRecord) el.v0(index, threads);
        Long nextId = next != null ? Long.valueOf(next.getThreadId()) : none;
        return new s51(previousId, nextId);
    }

    // Falls back to a color space the running platform version can handle.
    public static final long toCompatibleColor(long color) {
        // The low six bits of the packed color hold the color-space id; ids up to 15 return the
        // color untouched.
        long colorSpaceBits = 0x3fL & color;
        int colorSpaceId = (int) colorSpaceBits;
        if (colorSpaceId <= 15) {
            return color;
        }
        // vl.u always goes through uf.W; vl.v and vl.w do so only below SDK 34, and vl.x only
        // below SDK 36.
        if (colorSpaceId == vl.u.c) {
            return uf.W(color);
        }
        if (colorSpaceId != vl.v.c && colorSpaceId != vl.w.c || Build.VERSION.SDK_INT >= 34) {
            if (colorSpaceId == vl.x.c && Build.VERSION.SDK_INT < 36) {
                return uf.W(color);
            }
            // In every other case the color keeps all its other bits and the id drops by one: id
            // 20 becomes 19.
            return color & ~0x3fL | colorSpaceBits - 1L;
        }
        return uf.W(color);
    }

    /**
     * Unlike the other modifier builders here, which extend a passed modifier, this one starts its
     * chain from yt0.a.
     */
    public static final av0 toggleable(boolean value, kw0 interactionSource, boolean enabled, vf1 role, n70 onValueChange) {
        vx1 element = new vx1(value, interactionSource, enabled, role, onValueChange);
        return yt0.a.c(element);
    }

    // Formats the color as "#RRGGBB", dropping the alpha byte.
    public static final String colorToHex(long color) {
        // uf.W yields an int whose hex text loses its leading zeros, so strings shorter than 8
        // digits are left-padded with '0' before the first two digits are cut. Example: 0x0000FF00
        // prints as ff00, pads to 0000ff00, and becomes #00FF00. A negative int already prints as
        // 8 digits and is used as is.
        String hex = Integer.toHexString(uf.W(color));
        hex.getClass();
        CharSequence padded;
        if (8 <= hex.length()) {
            padded = hex.subSequence(0, hex.length());
        } else {
            StringBuilder builder = new StringBuilder(8);
            int missing = 8 - hex.length();
            int count = 1;
            if (1 <= missing) {
                while (true) {
                    builder.append('0');
                    if (count == missing) {
                        break;
                    }
                    count++;
                }
            }
            builder.append((CharSequence) hex);
            padded = builder;
        }
        // Locale.ROOT keeps the upper-casing the same whatever the device locale is.
        String rgb = padded.toString().substring(2).toUpperCase(Locale.ROOT);
        rgb.getClass();
        return "#".concat(rgb);
    }

    // Stores the value clamped to [0, 1], or NaN when it was too far outside; returns 1 if stored as a number.
    public static final int clampToUnit(float value, float[] out, int index) {
        float clamped = 0.0F;
        if (!(value < 0.0F)) {
            clamped = value;
        }
        if (clamped > 1.0F) {
            clamped = 1.0F;
        }
        // The tolerance is 1.05e-06: 1.0000005 stores 1.0 and returns 1, while 1.1 stores NaN and
        // returns 0. A NaN input passes through both comparisons, so NaN is stored and 0 returned.
        if (Math.abs(clamped - value) > 1.05e-06F) {
            clamped = Float.NaN;
        }
        out[index] = clamped;
        return !Float.isNaN(clamped) ? 1 : 0;
    }

    /**
     * 0.5689655172413793 equals (50 + 16) / 116, the ft that argbFromLstar computes for L* 50, so
     * the result is that lightness's Y on the 0..100 scale, about 18.42.
     */
    public static float yForMidLstar() {
        return (float) Math.pow(0.5689655172413793, 3.0) * 100.0F;
    }

    /**
     * Bit 2 of defaults forces velocity 0 and ignores initialVelocity. The value is boxed, both
     * time fields start at Long.MIN_VALUE and the running flag starts false, the same field layout
     * copyAnimationState reads back.
     */
    public static wb createAnimationState(float initialValue, float initialVelocity, int defaults) {
        float velocity = (defaults & 2) != 0 ? 0.0F : initialVelocity;
        return new wb(ot.a0, Float.valueOf(initialValue), new xb(velocity), Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    public static final void BackHandler(c70 onBack, k80 composer, int changed) {
        composer.W(-361453782);
        // 0x13 keeps bit 0, bit 1 and onBack's pair; the result equals 18 only when bit 4
        // (composer.h returned false) and bit 1 are set and bit 0 is clear, and only then is
        // composer.z() consulted before skipping with Q.
        if ((((composer.h(onBack) ? 32 : 16) | changed) & 0x13) == 18 && composer.z()) {
            composer.Q();
        } else {
            hx0 currentOnBack = wl1.t(onBack, composer);
            Object cachedCallback = composer.K();
            bk1 empty = ep.a;
            // The ge callback is created only when the slot holds ep.a, and it holds the hx0 from
            // wl1.t rather than onBack itself, so a new onBack does not create a new callback and
            // does not rebuild the registration keyed on it.
            if (cachedCallback == empty) {
                cachedCallback = new ge(currentOnBack);
                composer.f0(cachedCallback);
            }
            ge callback = (ge) cachedCallback;
            boolean callbackChanged = composer.h(callback);
            Object cachedEffect = composer.K();
            // The c8 effect object (byte 5) is rebuilt only when callback changes, and it goes to
            // re0.n on every pass through this branch.
            if (callbackChanged || cachedEffect == empty) {
                cachedEffect = new c8(callback, (byte) 5);
                composer.f0(cachedEffect);
            }
            re0.n((c70) cachedEffect, composer);
            r21 owner = ho0.a(composer);
            // With no owner, zc.v receives the message and the method returns before storing a
            // restart lambda; every other path through BackHandler reaches that step.
            if (owner == null) {
                zc.v("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner");
                return;
            }
            q21 dispatcher = owner.b();
            fn0 lifecycleOwner = (fn0) composer.j(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            // The y9 registration is rebuilt when the dispatcher, the lifecycle owner or the
            // callback changes, then re0.e receives it together with the lifecycle owner and
            // dispatcher.
            boolean registrationChanged = composer.h(dispatcher) | composer.h(lifecycleOwner) | composer.h(callback);
            Object cachedRegistration = composer.K();
            if (registrationChanged || cachedRegistration == empty) {
                cachedRegistration = new y9(dispatcher, lifecycleOwner, callback, (byte) 2);
                composer.f0(cachedRegistration);
            }
            re0.e(lifecycleOwner, dispatcher, (n70) cachedRegistration, composer);
        }
        // All composables here end this way: the lambda stored in restartScope.d captures the
        // original arguments and the caller's changed value, not the computed dirty flags.
        hd1 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new o(onBack, changed, (byte) 3);
        }
    }

    public static final void DropdownMenuContent(av0 modifier, ix0 expandedState, hx0 transformOrigin, mi1 scrollState, em1 shape,
            long containerColor, float shadowElevation, gn content, k80 composer, int changed) {
        composer.W(848986741);
        // Each tracked input adds one bit pair, with the higher value when composer.f, e, c or h
        // returned true; transformOrigin adds no pair, so its slot stays empty.
        int dirty = changed | (composer.f(modifier) ? 4 : 2) | (composer.f(expandedState) ? 32 : 16)
                | (composer.f(scrollState) ? 2048 : 1024) | (composer.f(shape) ? 16384 : 8192)
                | (composer.e(containerColor) ? 131072 : 65536) | (composer.c(0.0F) ? 1048576 : 524288)
                | (composer.c(shadowElevation) ? 8388608 : 4194304)
                | (composer.f(null) ? 67108864 : 33554432) | (composer.h(content) ? 536870912 : 268435456);
        boolean alwaysTrue = true;
        // 0x12492493 masks bit 0 and all ten pairs, and 306783378 is 0x12492492, the lower value
        // of every pair (2, 16, 128 and so on); the second argument to N is false only when every
        // check returned false and bit 0 is clear.
        if (composer.N(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            bz1 transition = s5.u(expandedState, "DropDownMenu", composer, (dirty >> 3 & 0xe | 0x30) & 0x7e);
            sp1 scaleSpec = hi.U(ov0.FastSpatial, composer);
            sp1 alphaSpec = hi.U(ov0.FastEffects, composer);
            rz1 floatConverter = ot.a0;
            wo currentState = transition.a;
            e61 targetState = transition.d;
            boolean currentExpanded = (Boolean) currentState.f();
            composer.V(143964305);
            float one = 1.0F;
            // Scale runs from 0.8 when collapsed to 1.0 when expanded and alpha from 0 to 1. Each
            // is computed for the transition's current state (transition.a) and its target
            // (transition.d), then animated by s5.m with its own spec from hi.U.
            float initialScale = currentExpanded ? 1.0F : 0.8F;
            composer.p(false);
            Float initialScaleValue = initialScale;
            boolean targetExpanded = (Boolean) targetState.getValue();
            composer.V(143964305);
            float targetScale = targetExpanded ? 1.0F : 0.8F;
            composer.p(false);
            Float targetScaleValue = targetScale;
            transition.f();
            composer.V(-745957716);
            composer.p(false);
            yy1 scale = s5.m(transition, initialScaleValue, targetScaleValue, scaleSpec, floatConverter, composer, 0);
            boolean currentVisible = (Boolean) transition.a.f();
            composer.V(892761509);
            float initialAlpha = currentVisible ? 1.0F : 0.0F;
            composer.p(false);
            Float initialAlphaValue = initialAlpha;
            boolean targetVisible = (Boolean) targetState.getValue();
            composer.V(892761509);
            float targetAlpha = !targetVisible ? 0.0F : one;
            composer.p(false);
            Float targetAlphaValue = targetAlpha;
            transition.f();
            composer.V(2839488);
            composer.p(false);
            yy1 alpha = s5.m(transition, initialAlphaValue, targetAlphaValue, alphaSpec, floatConverter, composer, 0);
            boolean inspectionMode = (Boolean) composer.j(ld0.a);
            // The mt0 layer block is rebuilt when inspectionMode, scale, alpha or expandedState
            // changes, where (dirty & 0x70) == 32 is expandedState's pair at its higher value; a
            // new transformOrigin alone does not rebuild it.
            boolean layerChanged = composer.g(inspectionMode) | composer.f(scale) | ((dirty & 0x70) != 32 ? false : alwaysTrue)
                    | composer.f(alpha);
            Object cachedLayer = composer.K();
            if (layerChanged || cachedLayer == ep.a) {
                mt0 layerBlock = new mt0(inspectionMode, expandedState, transformOrigin, scale, alpha);
                composer.f0(layerBlock);
                cachedLayer = layerBlock;
            }
            n70 graphicsLayer = (n70) cachedLayer;
            av0 layered = re0.H(xu0.a, graphicsLayer);
            // modifier and scrollState go into the inner pt0 content, not to the surface, whose
            // only modifier is the graphics layer applied to xu0.a.
            gn surfaceContent = pi.X(-1463404422, new pt0(modifier, scrollState, content), composer);
            int shiftedNine = dirty >> 9;
            int shiftedSix = dirty >> 6;
            // The rr1.a flags are remapped from dirty: the shape and containerColor pairs move
            // down 9 bits into 0x70 and 0x380, and the 0.0F and shadowElevation pairs move down 6
            // bits into 0xE000 and 0x70000.
            rr1.a(layered, shape, containerColor, 0L, 0.0F, shadowElevation, surfaceContent, composer,
                    shiftedNine & 0x380 | (shiftedNine & 0x70 | 0xc00000) | 0xe000 & shiftedSix | 0x70000 & shiftedSix
                            | shiftedSix & 0x380000,
                    8);
        } else {
            composer.Q();
        }
        hd1 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new nt0(modifier, expandedState, transformOrigin, scrollState, shape, containerColor, shadowElevation,
                    content, changed);
        }
    }

    public static final void DropdownMenuItemContent(r70 text, c70 onClick, av0 modifier, r70 leadingIcon, boolean enabled, lt0 colors,
            k51 contentPadding, k80 composer, int changed) {
        composer.W(-1325192924);
        int dirty;
        // A pair is computed only when the caller's changed leaves it zero; when the caller
        // already supplies a parameter's status, those bits pass through untouched.
        if ((changed & 6) == 0) {
            dirty = (composer.h(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(leadingIcon) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(null) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.g(enabled) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.f(colors) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.f(contentPadding) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.f(null) ? 67108864 : 33554432;
        }
        // 0x2492493 masks bit 0 and the nine pairs, and 38347922 is 0x2492492, the lower value of
        // each pair, so N gets false as its second argument only when all nine checks returned
        // false and bit 0 is clear.
        if (composer.N(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            // The item modifier is built inside out: re0.r wraps the caller's modifier with
            // enabled and onClick, then dn1.a is appended, then dn1.i applies 112, 48 and 280, and
            // sz1.C adds contentPadding last.
            av0 itemModifier = sz1.C(dn1.i(re0.r(modifier, null, sf1.a(true, 0.0F, 6), enabled, null, onClick, 24).c(dn1.a),
                    112.0F, 48.0F, 280.0F, 8), contentPadding);
            rf centerVertically = l2.p;
            fg1 rowPolicy = eg1.a(rowArrangement, centerVertically, composer, 48);
            int hash = uf.I(composer);
            m71 localMap = composer.l();
            av0 materialized = gi.K(composer, itemModifier);
            yo.c.getClass();
            composer.Y();
            // When composer.S is set a node is created from uj0.W, otherwise i0 is called; the
            // wa1.r calls that follow push the measure policy, the local map and the materialized
            // modifier in a fixed order.
            if (composer.S) {
                composer.k(uj0.W);
            } else {
                composer.i0();
            }
            wa1.r(l2.A, composer, rowPolicy);
            wa1.r(l2.z, composer, localMap);
            sn setHash = l2.B;
            // The hash goes through e2.s only when composer.S is set or se0.l finds the stored
            // slot value different from it.
            if (composer.S || !se0.l(composer.K(), hash)) {
                e2.s(hash, composer, hash, setHash);
            }
            wa1.r(l2.y, composer, materialized);
            // The qt0 content receives leadingIcon, colors, enabled and text, and iw1.a gets text
            // style m from the d02.a local with it.
            iw1.a(((b02) composer.j(d02.a)).m, pi.X(865999929, new qt0(leadingIcon, colors, enabled, text), composer), composer, 48);
            // Closes the node group that composer.Y() opened above.
            composer.p(true);
        } else {
            composer.Q();
        }
        hd1 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new ot0(text, onClick, modifier, leadingIcon, enabled, colors, contentPadding, changed);
        }
    }

    public static final void ThreadDetailPane(MailRepository viewModel, Long threadId, av0 modifier, n70 onOpenPrevious, n70 onOpenNext,
            r70 onReply, r70 onForward, c70 onClose, k80 composer, int changed) {
        composer.W(509523201);
        int dirty = changed | (composer.h(viewModel) ? 4 : 2) | (composer.f(threadId) ? 32 : 16) | (composer.f(modifier) ? 256 : 128)
                | (composer.h(onOpenPrevious) ? 2048 : 1024) | (composer.h(onOpenNext) ? 16384 : 8192)
                | (composer.h(onReply) ? 131072 : 65536) | (composer.h(onForward) ? 1048576 : 524288)
                | (composer.h(onClose) ? 8388608 : 4194304);
        // 0x492493 masks bit 0 and eight pairs, and 4793490 is 0x492492, the lower value of each,
        // so N gets false only when every check returned false and bit 0 is clear.
        if (composer.N(dirty & 1, (0x492493 & dirty) != 4793490)) {
            dq1 uiStateFlow = viewModel.uiState;
            aq1 uiState = nb1.h(uiStateFlow, uiStateFlow.getValue(), composer, 0, 0);
            // A null threadId draws only sz1.k with the caller's modifier, whose pair moves from
            // slot 2 to slot 0 through dirty >> 6 & 0xe. It then stores the ff0 restart lambda
            // with variant 0 and returns, so the column below is never started.
            if (threadId == null) {
                composer.V(791588474);
                sz1.k(modifier, composer, dirty >> 6 & 0xe);
                composer.p(false);
                hd1 restartScope = composer.r();
                if (restartScope != null) {
                    restartScope.d = new ff0(viewModel, threadId, modifier, onOpenPrevious, onOpenNext, onReply, onForward, onClose,
                            changed, (byte) 0);
                    return;
                }
                return;
            }
            composer.V(761745921);
            composer.p(false);
            // Neighbors are recomputed from the latest ui state on every pass; unlike
            // ThreadScreen, the result is not cached in a slot.
            s51 neighbors = findAdjacentThreadIds(((MailUiState) uiState.getValue()).threads, threadId);
            Long previousId = (Long) neighbors.e;
            Long nextId = (Long) neighbors.f;
            av0 columnModifier = modifier.c(dn1.c);
            bm columnPolicy = zl.a(columnArrangement, l2.r, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            m71 localMap = composer.l();
            av0 materialized = gi.K(composer, columnModifier);
            yo.c.getClass();
            composer.Y();
            boolean inserting = composer.S;
            rp nodeFactory = uj0.W;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            sn setMeasurePolicy = l2.A;
            wa1.r(setMeasurePolicy, composer, columnPolicy);
            sn setLocalMap = l2.z;
            wa1.r(setLocalMap, composer, localMap);
            Integer boxedHash = hashCode;
            sn setHash = l2.B;
            wa1.r(setHash, composer, boxedHash);
            wa1.l(composer);
            sn setModifier = l2.y;
            wa1.r(setModifier, composer, materialized);
            // The header row sits inside the column opened above and is closed by the first
            // composer.p(true) after the two arrow buttons.
            av0 headerModifier = sz1.F(dn1.c(dn1.a, oh0.S), oh0.G, 0.0F, 2);
            rf centerVertically = l2.p;
            fg1 rowPolicy = eg1.a(rowArrangement, centerVertically, composer, 48);
            int rowHash = Long.hashCode(composer.T);
            m71 rowLocalMap = composer.l();
            av0 rowMaterialized = gi.K(composer, headerModifier);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            wa1.r(setMeasurePolicy, composer, rowPolicy);
            wa1.r(setLocalMap, composer, rowLocalMap);
            e2.t(rowHash, composer, setHash, composer);
            wa1.r(setModifier, composer, rowMaterialized);
            // The header text is the fromText of the first thread whose id matches; a missing
            // thread or a null fromText shows an empty string.
            Iterator iterator = ((MailUiState) uiState.getValue()).threads.iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (((ThreadSummaryRecord) candidate).getThreadId() != threadId.longValue());
            ThreadSummaryRecord record = (ThreadSummaryRecord) candidate;
            String fromText;
            if (record == null || (fromText = record.getFromText()) == null) {
                fromText = "";
            }
            ax1 titleStyle = ((b02) composer.j(d02.a)).h;
            long titleColor = ((pl) composer.j(rl.a)).q;
            iw1.b(fromText, new jk0(1.0F, true), titleColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 0, 24960,
                    110584);
            // (dirty & 0x1c00) == 2048 is onOpenPrevious's pair at its higher value; the jf0
            // action (variant 0) is rebuilt then or when previousId changes.
            boolean previousChanged = composer.f(previousId) | (dirty & 0x1c00) == 2048;
            Object cachedPrevious = composer.K();
            bk1 empty = ep.a;
            if (previousChanged || cachedPrevious == empty) {
                cachedPrevious = new jf0(previousId, onOpenPrevious, (byte) 0);
                composer.f0(cachedPrevious);
            }
            // Each arrow button is enabled only when its neighbor id is non-null.
            se0.e((c70) cachedPrevious, null, previousId != null, null, null, re0.e, composer, 1572864, 58);
            boolean nextChanged = composer.f(nextId) | (dirty & 0xe000) == 16384;
            Object cachedNext = composer.K();
            if (nextChanged || cachedNext == empty) {
                cachedNext = new jf0(nextId, onOpenNext, (byte) 1);
                composer.f0(cachedNext);
            }
            se0.e((c70) cachedNext, null, nextId != null, null, null, re0.f, composer, 1572864, 58);
            composer.p(true);
            long id = threadId;
            jk0 weight = new jk0(1.0F, true);
            // The flags translate the pair layout of this function into ThreadContent's: threadId
            // moves from 0x70 to 0xE, viewModel from 0xE to 0x70, onClose from 0x1C00000 down 12
            // bits to 0x1C00, and onReply and onForward move down 3 bits into 0xE000 and 0x70000.
            int shifted = dirty >> 3;
            ThreadContent(id, viewModel, weight, onClose, onReply, onForward, composer,
                    shifted & 0xe | dirty << 3 & 0x70 | dirty >> 12 & 0x1c00 | shifted & 0xe000 | shifted & 0x70000);
            composer.p(true);
        } else {
            composer.Q();
        }
        hd1 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new ff0(viewModel, threadId, modifier, onOpenPrevious, onOpenNext, onReply, onForward, onClose, changed,
                    (byte) 1);
        }
    }

    public static final void MailScreen(MailRepository viewModel, k80 composer, int changed) {
        composer.W(-1889912505);
        int dirty = changed | (composer.h(viewModel) ? 4 : 2);
        // dirty & 3 equals 2 when bit 1 is set and bit 0 is clear; only then does N get false as
        // its second argument.
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            k01[] navigators = new k01[0];
            e00 localContext = AndroidCompositionLocals_androidKt.b;
            Context context = (Context) composer.j(localContext);
            Object[] navigatorInputs = Arrays.copyOf(navigators, 0);
            // qa1.A receives the saver vc0, built from fh0 for saving and zy0 with the context for
            // restoring, plus the c8 factory (byte 26), which is rebuilt when the context changes.
            fh0 saveState = new fh0((byte) 21);
            zy0 restoreState = new zy0(context, (byte) 0);
            vc0 saver = new vc0(saveState, restoreState);
            boolean contextChanged = composer.h(context);
            Object cachedController = composer.K();
            bk1 empty = ep.a;
            if (contextChanged || cachedController == empty) {
                cachedController = new c8(context, (byte) 26);
                composer.f0(cachedController);
            }
            yy0 navController = (yy0) qa1.A(navigatorInputs, saver, (c70) cachedController, composer, 0, 4);
            wz keyboardController = i01.e(composer);
            Object cachedScope = composer.K();
            if (cachedScope == empty) {
                cachedScope = re0.u(composer);
                composer.f0(cachedScope);
            }
            rs scope = (rs) cachedScope;
            Object cachedSnackbar = composer.K();
            if (cachedSnackbar == empty) {
                cachedSnackbar = new tn1();
                composer.f0(cachedSnackbar);
            }
            tn1 snackbarState = (tn1) cachedSnackbar;
            Context currentContext = (Context) composer.j(localContext);
            nm1 backStackFlow = navController.b.z;
            // The route comes from the current back-stack entry; when the entry, its destination
            // or its route is null, "mail" is used instead, so the start state counts as the mail
            // route for every check below.
            zx0 currentEntry = (zx0) nb1.h(new dd1(backStackFlow), null, composer, 48, 2).getValue();
            py0 destination;
            String route;
            if (currentEntry == null || (destination = currentEntry.f) == null || (route = (String) destination.f.e) == null) {
                route = "mail";
            }
            dq1 uiStateFlow = viewModel.uiState;
            hx0 uiState = nb1.h(uiStateFlow, uiStateFlow.getValue(), composer, 0, 0);
            dq1 statusFlow = viewModel.statusState;
            hx0 status = nb1.h(statusFlow, statusFlow.getValue(), composer, 0, 0);
            Object[] themeInputs = new Object[0];
            Object cachedThemeInit = composer.K();
            if (cachedThemeInit == empty) {
                cachedThemeInit = new rp((byte) 28);
                composer.f0(cachedThemeInit);
            }
            b61 themeIndexState = (b61) qa1.y(themeInputs, (c70) cachedThemeInit, composer);
            // A stored theme index that is negative or past the end of ThemeMode.entries falls
            // back to ThemeMode.SYSTEM instead of throwing.
            int themeIndex = themeIndexState.g();
            Object selectedMode;
            if (themeIndex >= 0) {
                n20 modes = ThemeMode.entries;
                if (themeIndex < modes.a()) {
                    selectedMode = modes.get(themeIndex);
                } else {
                    selectedMode = ThemeMode.SYSTEM;
                }
            } else {
                selectedMode = ThemeMode.SYSTEM;
            }
            ThemeMode themeMode = (ThemeMode) selectedMode;
            // Each of the following state holders comes from qa1.y with an empty inputs array and
            // an rp initializer created once per slot; they differ only by the rp byte, 22 to 27,
            // and the theme index above uses 28.
            Object[] selectionModeInputs = new Object[0];
            Object cachedSelectionMode = composer.K();
            if (cachedSelectionMode == empty) {
                cachedSelectionMode = new rp((byte) 22);
                composer.f0(cachedSelectionMode);
            }
            hx0 selectionMode = (hx0) qa1.y(selectionModeInputs, (c70) cachedSelectionMode, composer);
            Object[] selectedIdsInputs = new Object[0];
            Object cachedSelectedIds = composer.K();
            if (cachedSelectedIds == empty) {
                cachedSelectedIds = new rp((byte) 23);
                composer.f0(cachedSelectedIds);
            }
            hx0 selectedIds = (hx0) qa1.y(selectedIdsInputs, (c70) cachedSelectedIds, composer);
            Object[] currentThreadInputs = new Object[0];
            Object cachedCurrentThread = composer.K();
            if (cachedCurrentThread == empty) {
                cachedCurrentThread = new rp((byte) 24);
                composer.f0(cachedCurrentThread);
            }
            c61 currentThreadId = (c61) qa1.y(currentThreadInputs, (c70) cachedCurrentThread, composer);
            Object[] detailThreadInputs = new Object[0];
            Object cachedDetailThread = composer.K();
            if (cachedDetailThread == empty) {
                cachedDetailThread = new rp((byte) 25);
                composer.f0(cachedDetailThread);
            }
            c61 detailThreadId = (c61) qa1.y(detailThreadInputs, (c70) cachedDetailThread, composer);
            Object[] paletteInputs = new Object[0];
            Object cachedPalette = composer.K();
            if (cachedPalette == empty) {
                cachedPalette = new rp((byte) 26);
                composer.f0(cachedPalette);
            }
            hx0 commandPaletteVisible = (hx0) qa1.y(paletteInputs, (c70) cachedPalette, composer);
            Object[] sheetInputs = new Object[0];
            Object cachedSheet = composer.K();
            if (cachedSheet == empty) {
                cachedSheet = new rp((byte) 27);
                composer.f0(cachedSheet);
            }
            hx0 selectionSheetVisible = (hx0) qa1.y(sheetInputs, (c70) cachedSheet, composer);
            // The gestures preference is read from SharedPreferences, default true, only while the
            // slot holds ep.a; once cached, later changes to the stored value are not read again
            // for as long as this slot keeps its value.
            Object cachedGestures = composer.K();
            if (cachedGestures == empty) {
                currentContext.getClass();
                cachedGestures = currentContext.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE).getBoolean("list_gestures_enabled", true);
                composer.f0(cachedGestures);
            }
            boolean gesturesEnabled = (Boolean) cachedGestures;
            e00 viewLocal = vv.a;
            Configuration configuration = (Configuration) composer.j(AndroidCompositionLocals_androidKt.a);
            // A hidden hardware keyboard with no keys means there is no usable keyboard.
            boolean hasKeyboard;
            if (configuration.hardKeyboardHidden == 2 && configuration.keyboard == 1) {
                hasKeyboard = false;
            } else {
                hasKeyboard = true;
            }
            // The mg0 key handler captures ten inputs and is rebuilt when any of them changes:
            // objects go through composer.h, state holders and the route through composer.f, and
            // the keyboard flag through composer.g.
            boolean keyHandlerChanged = composer.g(hasKeyboard) | composer.f(commandPaletteVisible) | composer.f(route)
                    | composer.h(navController) | composer.h(viewModel) | composer.f(selectionMode) | composer.f(selectedIds)
                    | composer.f(currentThreadId) | composer.h(scope) | composer.f(uiState);
            Object cachedKeyHandler = composer.K();
            Object keyHandlerValue;
            if (!keyHandlerChanged && cachedKeyHandler != empty) {
                keyHandlerValue = cachedKeyHandler;
            } else {
                keyHandlerValue = new mg0(hasKeyboard, route, viewModel, navController, scope, commandPaletteVisible, selectionMode,
                        selectedIds, currentThreadId, uiState);
                composer.f0(keyHandlerValue);
            }
            n70 keyHandler = (n70) keyHandlerValue;
            Object cachedRequester = composer.K();
            if (cachedRequester == empty) {
                cachedRequester = new n50();
                composer.f0(cachedRequester);
            }
            n50 requester = (n50) cachedRequester;
            Boolean hasKeyboardKey = hasKeyboard;
            boolean keyboardChanged = composer.g(hasKeyboard);
            Object cachedFocusEffect = composer.K();
            if (keyboardChanged || cachedFocusEffect == empty) {
                // The d focus effect shares one n50 requester with the focusRequester modifier
                // below; it goes to re0.j with hasKeyboard as key and is rebuilt when that flag
                // changes.
                cachedFocusEffect = new d(hasKeyboard, requester, null);
                composer.f0(cachedFocusEffect);
            }
            re0.j((r70) cachedFocusEffect, composer, hasKeyboardKey);
            boolean initChanged = composer.h(viewModel) | composer.h(currentContext);
            Object cachedInitEffect = composer.K();
            Object initEffect;
            if (!initChanged && cachedInitEffect != empty) {
                initEffect = cachedInitEffect;
            } else {
                // The init effect f (byte 13) is rebuilt when viewModel or the context changes,
                // but re0.j receives the constant q02.a as its key.
                initEffect = new f(viewModel, currentContext, snackbarState, null, (byte) 13);
                composer.f0(initEffect);
            }
            re0.j((r70) initEffect, composer, q02.a);
            // Exactly mail, search and settings count as top-level routes. selectionActive also
            // requires selection mode on, at least one selected id, and the mail route.
            boolean isTopLevelRoute = wl1.u(new String[]{"mail", "search", "settings"}).contains(route);
            boolean selectionActive = (Boolean) selectionMode.getValue() && ((long[]) selectedIds.getValue()).length != 0
                    && route.equals("mail");
            // selectedSet falls back to the current thread when nothing is selected, so the unread
            // and star checks below also cover a single open thread.
            Set selectedSet = el.M0(selectedOrCurrentThreadIds(selectedIds, currentThreadId));
            List threads = ((MailUiState) uiState.getValue()).threads;
            boolean anySelectedUnread;
            unreadCheck: {
                noneUnread: {
                    // anySelectedUnread becomes true at the first thread in the set with an unread
                    // count above 0; an empty thread list or no match leaves it false.
                    if (threads == null || !threads.isEmpty()) {
                        Iterator iterator = threads.iterator();
                        ThreadSummaryRecord record;
                        do {
                            if (!iterator.hasNext()) {
                                break noneUnread;
                            }
                            record = (ThreadSummaryRecord) iterator.next();
                        } while (!selectedSet.contains(record.getThreadId()) || record.getUnreadCount() <= 0L);
                        anySelectedUnread = true;
                        break unreadCheck;
                    }
                }
                anySelectedUnread = false;
            }
            List starThreads = ((MailUiState) uiState.getValue()).threads;
            boolean anySelectedUnstarred;
            starCheck: {
                allStarred: {
                    // The same scan as above, stopping at the first thread in the set whose
                    // starred flag is false.
                    if (starThreads == null || !starThreads.isEmpty()) {
                        Iterator iterator = starThreads.iterator();
                        ThreadSummaryRecord record;
                        do {
                            if (!iterator.hasNext()) {
                                break allStarred;
                            }
                            record = (ThreadSummaryRecord) iterator.next();
                        } while (!selectedSet.contains(record.getThreadId()) || record.getStarred());
                        anySelectedUnstarred = true;
                        break starCheck;
                    }
                }
                anySelectedUnstarred = false;
            }
            // allSelected needs a non-empty thread list with every thread id found in selectedIds
            // by linear search; selected ids that are no longer listed do not matter. With 3
            // threads and 2 ids the search makes at most 6 comparisons.
            boolean allSelected;
            selectionCheck: {
                notAllSelected: {
                    if (!((MailUiState) uiState.getValue()).threads.isEmpty()) {
                        List threadList = ((MailUiState) uiState.getValue()).threads;
                        if (threadList == null || !threadList.isEmpty()) {
                            for (ThreadSummaryRecord record : (List<ThreadSummaryRecord>) threadList) {
                                long[] selected = (long[]) selectedIds.getValue();
                                long threadId = record.getThreadId();
                                selected.getClass();
                                int length = selected.length;
                                int position = 0;
                                while (true) {
                                    if (position >= length) {
                                        position = -1;
                                        break;
                                    }
                                    if (threadId == selected[position]) {
                                        break;
                                    }
                                    position++;
                                }
                                if (position < 0) {
                                    break notAllSelected;
                                }
                            }
                        }
                        allSelected = true;
                        break selectionCheck;
                    }
                }
                allSelected = false;
            }
            composer.V(565510697);
            // Commands are added in a fixed order: navigate, refresh, one per account, theme,
            // search and settings; the finished builder is passed through pi.m as commandList.
            co0 commands = new co0(10);
            String navigateLabel = currentContext.getString(2131296427);
            navigateLabel.getClass();
            boolean navigateChanged = composer.h(navController);
            Object cachedNavigate = composer.K();
            if (navigateChanged || cachedNavigate == empty) {
                cachedNavigate = new gf0(navController, (byte) 1);
                composer.f0(cachedNavigate);
            }
            c70 navigateAction = (c70) cachedNavigate;
            commands.add(new CommandEntry(navigateLabel, navigateAction));
            String refreshLabel = currentContext.getString(2131296433);
            refreshLabel.getClass();
            boolean refreshChanged = composer.h(viewModel);
            Object cachedRefresh = composer.K();
            if (refreshChanged || cachedRefresh == empty) {
                cachedRefresh = new kf0(viewModel, (byte) 0);
                composer.f0(cachedRefresh);
            }
            c70 refreshAction = (c70) cachedRefresh;
            commands.add(new CommandEntry(refreshLabel, refreshAction));
            composer.V(565520115);
            // An account's label uses its display name unless that is null or pq1.V returns true
            // for it, in which case the email is used; the i8 switch action is rebuilt per account
            // when any of its five captures changes.
            for (AccountSummaryRecord account : (List<AccountSummaryRecord>) ((MailUiState) uiState.getValue()).accounts) {
                String displayName = account.getDisplayName();
                if (displayName != null) {
                    if (pq1.V(displayName)) {
                        displayName = null;
                    }
                    if (displayName == null) {
                        displayName = account.getEmail();
                    }
                } else {
                    displayName = account.getEmail();
                }
                String accountLabel = currentContext.getString(2131296432, displayName);
                accountLabel.getClass();
                boolean accountChanged = composer.f(uiState) | composer.h(account) | composer.h(scope) | composer.h(viewModel)
                        | composer.h(navController);
                Object cachedSwitch = composer.K();
                if (accountChanged || cachedSwitch == empty) {
                    cachedSwitch = new i8(scope, uiState, account, viewModel, navController, (byte) 1);
                    composer.f0(cachedSwitch);
                }
                c70 switchAction = (c70) cachedSwitch;
                commands.add(new CommandEntry(accountLabel, switchAction));
            }
            composer.p(false);
            String themeLabel = currentContext.getString(2131296434);
            themeLabel.getClass();
            // The r4 theme action is rebuilt when themeIndexState changes or the current mode's
            // ordinal differs from the stored one.
            boolean themeChanged = composer.f(themeIndexState) | composer.d(themeMode.ordinal());
            Object cachedTheme = composer.K();
            if (themeChanged || cachedTheme == empty) {
                cachedTheme = new r4(themeMode, themeIndexState, (byte) 18);
                composer.f0(cachedTheme);
            }
            c70 themeAction = (c70) cachedTheme;
            commands.add(new CommandEntry(themeLabel, themeAction));
            String searchLabel = currentContext.getString(2131296429);
            searchLabel.getClass();
            boolean searchChanged = composer.h(navController);
            Object cachedSearch = composer.K();
            if (searchChanged || cachedSearch == empty) {
                cachedSearch = new gf0(navController, (byte) 14);
                composer.f0(cachedSearch);
            }
            c70 searchAction = (c70) cachedSearch;
            commands.add(new CommandEntry(searchLabel, searchAction));
            String settingsLabel = currentContext.getString(2131296431);
            settingsLabel.getClass();
            boolean settingsChanged = composer.h(navController);
            Object cachedSettings = composer.K();
            if (settingsChanged || cachedSettings == empty) {
                cachedSettings = new gf0(navController, (byte) 0);
                composer.f0(cachedSettings);
            }
            c70 settingsAction = (c70) cachedSettings;
            commands.add(new CommandEntry(settingsLabel, settingsAction));
            co0 commandList = pi.m(commands);
            composer.p(false);
            // The root modifier starts from dn1.c, adds the focus requester, then s5.p with true,
            // and appends the preview key handler last; hf0 receives the twenty-one values
            // computed above.
            ch.a(onPreviewKeyEvent(s5.p(focusRequester(dn1.c, requester), true, null), keyHandler), null,
                    pi.X(-701372239,
                    new hf0(selectionMode, selectedIds, hasKeyboard, themeMode, keyboardController, viewModel, scope, navController,
                    isTopLevelRoute, selectionActive, allSelected, anySelectedUnread, anySelectedUnstarred, uiState,
                    currentThreadId, selectionSheetVisible, route, status, snackbarState, detailThreadId, gesturesEnabled),
                    composer), composer, 3072);
            // The selection sheet is composed only while selectionSheetVisible is true; the ig0
            // select action is rebuilt when any of its six captures changes, and l9 variant 3 is
            // passed as onDismiss.
            if ((Boolean) selectionSheetVisible.getValue()) {
                composer.V(366012801);
                boolean sheetChanged = composer.f(selectedIds) | composer.f(currentThreadId) | composer.h(scope) | composer.h(viewModel)
                        | composer.f(selectionSheetVisible) | composer.f(selectionMode);
                Object cachedSheetAction = composer.K();
                if (sheetChanged || cachedSheetAction == empty) {
                    ig0 sheetAction = new ig0(scope, selectedIds, currentThreadId, viewModel, selectionSheetVisible, selectionMode);
                    composer.f0(sheetAction);
                    cachedSheetAction = sheetAction;
                }
                n70 onSelect = (n70) (c80) cachedSheetAction;
                boolean sheetVisibleChanged = composer.f(selectionSheetVisible);
                Object cachedSheetDismiss = composer.K();
                if (sheetVisibleChanged || cachedSheetDismiss == empty) {
                    cachedSheetDismiss = new l9(selectionSheetVisible, (byte) 3);
                    composer.f0(cachedSheetDismiss);
                }
                // dirty & 0xe forwards viewModel's pair, which is slot 0 in both functions.
                SelectionSheet(viewModel, onSelect, (c70) cachedSheetDismiss, composer, dirty & 0xe);
            } else {
                composer.V(336921595);
            }
            composer.p(false);
            boolean paletteShown = (Boolean) commandPaletteVisible.getValue();
            boolean paletteChanged = composer.f(commandPaletteVisible);
            Object cachedPaletteDismiss = composer.K();
            if (paletteChanged || cachedPaletteDismiss == empty) {
                cachedPaletteDismiss = new l9(commandPaletteVisible, (byte) 4);
                composer.f0(cachedPaletteDismiss);
            }
            // gi.f is called whether or not the palette is shown, with the visibility flag as its
            // first argument and l9 variant 4 for dismissal.
            gi.f(paletteShown, commandList, (c70) cachedPaletteDismiss, composer, 0);
        } else {
            composer.Q();
        }
        hd1 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new if0(viewModel, changed, (byte) 0);
        }
    }

    /**
     * Does nothing when there is neither a selection nor a positive current thread id. Otherwise
     * jg0 (variant 1), holding viewModel and the ids, goes to gi.H with scope, and clearSelection
     * runs as soon as that call returns, in the same invocation.
     */
    public static final void runSelectionAction(rs scope, hx0 selectedIds, c61 currentThreadId, MailRepository viewModel, hx0 selectionMode) {
        List ids = selectedOrCurrentThreadIds(selectedIds, currentThreadId);
        if (ids.isEmpty()) {
            return;
        }
        gi.H(scope, null, new jg0(viewModel, ids, null, (byte) 1), 3);
        clearSelection(selectionMode, selectedIds);
    }

    public static final void toggleStarredForSelection(rs scope, hx0 selectedIds, c61 currentThreadId, aq1 uiState, MailRepository viewModel) {
        List ids = selectedOrCurrentThreadIds(selectedIds, currentThreadId);
        if (ids.isEmpty()) {
            return;
        }
        // Example: selection {3, 5} with 3 starred and 5 not gives star true, so kg0 receives true
        // for both ids; with both starred it receives false. Selected ids missing from the thread
        // list do not affect the choice.
        Set selectedSet = el.M0(ids);
        List threads = ((MailUiState) uiState.getValue()).threads;
        // Star all when any selected thread is not starred yet.
        boolean star = false;
        starCheck: {
            if (threads == null || !threads.isEmpty()) {
                Iterator iterator = threads.iterator();
                ThreadSummaryRecord record;
                do {
                    if (!iterator.hasNext()) {
                        break starCheck;
                    }
                    record = (ThreadSummaryRecord) iterator.next();
                } while (!selectedSet.contains(record.getThreadId()) || record.getStarred());
                star = true;
            }
        }
        gi.H(scope, null, new kg0(viewModel, ids, star, null, (byte) 0), 3);
    }

    /**
     * Selected ids take priority over the current thread. Example: selected [3, 5] returns those
     * two whatever the current id is; an empty selection with current id 42 returns the
     * one-element list from pi.I; a current id of 0 or below counts as no thread and returns
     * o10.e.
     */
    public static final List selectedOrCurrentThreadIds(hx0 selectedIds, c61 currentThreadId) {
        List ids = od.W((long[]) selectedIds.getValue());
        if (ids.isEmpty()) {
            long current = currentThreadId.g();
            Long boxedCurrent = current;
            if (current <= 0L) {
                boxedCurrent = null;
            }
            if (boxedCurrent != null) {
                return pi.I(boxedCurrent);
            }
            ids = o10.e;
        }
        return ids;
    }

    /**
     * Mode is turned off before the ids are emptied, and a new zero-length array replaces the held
     * one instead of mutating it.
     */
    public static final void clearSelection(hx0 selectionMode, hx0 selectedIds) {
        selectionMode.setValue(Boolean.FALSE);
        selectedIds.setValue(new long[0]);
    }

    public static final void navigateTo(yy0 navController, String route) {
        // The of0 lambda (variant 0) capturing the same navController goes with the route to
        // navController.a.
        navController.a(route, new of0(navController, (byte) 0));
    }

    /**
     * Moves currentThreadId relative to its place in the thread list; an empty list leaves it
     * untouched.
     */
    public static final void moveSelection(aq1 uiState, c61 currentThreadId, int offset) {
        List threads = ((MailUiState) uiState.getValue()).threads;
        if (threads.isEmpty()) {
            return;
        }
        Iterator iterator = threads.iterator();
        int fallback = 0;
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (((ThreadSummaryRecord) iterator.next()).getThreadId() == currentThreadId.g()) {
                break;
            }
            index++;
        }
        // A current id missing from the list moves to the first thread through fallback 0;
        // otherwise w91.m receives index + offset with 0 and size - 1, and threads.get uses the
        // index it returns.
        currentThreadId.h(((ThreadSummaryRecord) threads.get(index >= 0 ? w91.m(index + offset, 0, threads.size() - 1) : fallback))
                .getThreadId());
    }

    /**
     * Copies the array into a LinkedHashSet sized by rs0.b0, which also drops duplicates, then
     * removes the id if present or appends it. Example: [3, 5] toggled with 5 gives {3}, and
     * toggled with 7 gives {3, 5, 7}; el.J0 receives the set in that insertion order.
     */
    public static final void toggleThreadSelection(hx0 selectedIds, long threadId) {
        long[] selected = (long[]) selectedIds.getValue();
        selected.getClass();
        LinkedHashSet set = new LinkedHashSet<>(rs0.b0(selected.length));
        for (long id : selected) {
            set.add(id);
        }
        boolean contains = set.contains(threadId);
        Long boxedId = threadId;
        if (contains) {
            set.remove(boxedId);
        } else {
            set.add(boxedId);
        }
        selectedIds.setValue(el.J0(set));
    }

    public static final void TitledSurface(String title, n70 action, k80 composer, int changed) {
        composer.W(-1614797519);
        int dirty = (composer.f(title) ? 4 : 2) | changed | (composer.h(action) ? 32 : 16);
        // 0x13 masks bit 0 with the action pair and 18 is its lower value plus bit 1; lf0 variant
        // 3 carries the title and action into the content handed to zz0.a.
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            zz0.a(null, 0L, 0L, null, pi.X(-82696342, new lf0(title, action, (byte) 3), composer), composer, 196608);
        } else {
            composer.Q();
        }
        hd1 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new ph0((byte) 13, changed, title, action);
        }
    }

    public static final void MessageCard(MessageRecord message, boolean expanded, c70 onReply, c70 onReplyAll, c70 onForward,
            c70 onMarkUnread, c70 onDelete, c70 onShowDetails, k80 composer, int changed) {
        composer.W(-136669526);
        int dirty;
        // Bit 8 of changed makes the message check use composer.h instead of composer.f.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(message) : composer.h(message)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(expanded) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onReply) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onReplyAll) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onForward) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onMarkUnread) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.h(onDelete) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.h(onShowDetails) ? 8388608 : 4194304;
        }
        if (composer.N(dirty & 1, (0x492493 & dirty) != 4793490)) {
            e00 localColors = rl.a;
            pl colors = (pl) composer.j(localColors);
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            // menuExpanded is created once per slot with false and later captured by the card
            // content.
            Object cachedMenu = composer.K();
            if (cachedMenu == ep.a) {
                cachedMenu = wl1.q(Boolean.FALSE);
                composer.f0(cachedMenu);
            }
            hx0 menuExpanded = (hx0) cachedMenu;
            e30 fillWidth = dn1.a;
            ag1 shape = bg1.a(oh0.O);
            long containerColor = colors.p;
            long contentColor = rl.b(containerColor, composer);
            long disabledContainerColor = ll.g;
            long disabledContentColor = ll.b(contentColor, 0.38F);
            pl scheme = (pl) composer.j(localColors);
            // The kj defaults are computed on first use from the scheme roles and stored in
            // scheme.Y, so later cards with the same scheme reuse them.
            kj defaults = scheme.Y;
            if (defaults == null) {
                ql containerRole;
                defaults = new kj(rl.c(scheme, containerRole = se0.p), rl.a(scheme, rl.c(scheme, containerRole)),
                        uf.w(ll.b(rl.c(scheme, se0.q), se0.r), rl.c(scheme, containerRole)),
                        ll.b(rl.a(scheme, rl.c(scheme, containerRole)), 0.38F));
                scheme.Y = defaults;
            }
            // 16L is the unspecified color; fall back to the scheme defaults.
            long container = containerColor != 16L ? containerColor : defaults.a;
            long content = contentColor != 16L ? contentColor : defaults.b;
            long disabledContainer = disabledContainerColor != 16L ? disabledContainerColor : defaults.c;
            long disabledContent = disabledContentColor != 16L ? disabledContentColor : defaults.d;
            // The card content nc1 captures the message, colors, context, expanded flag, menu
            // state and all six callbacks.
            gh.a(fillWidth, shape, new kj(container, content, disabledContainer, disabledContent), null,
                    pi.X(-299477092, new nc1(message, colors, context, expanded, menuExpanded, onReply, onReplyAll, onForward,
                    onMarkUnread, onDelete, onShowDetails), composer), composer, 196614);
        } else {
            composer.Q();
        }
        hd1 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new oc1(message, expanded, onReply, onReplyAll, onForward, onMarkUnread, onDelete, onShowDetails, changed);
        }
    }

    public static final void setBooleanState(hx0 state, boolean value) {
        state.setValue(value);
    }

    public static final void SelectionSheet(MailRepository viewModel, n70 onSelect, c70 onDismiss, k80 composer, int changed) {
        composer.W(-673961870);
        // dirty >> 6 & 0xe below moves onDismiss's pair from slot 2 (0x380) into slot 0 for tu0.a,
        // whose first argument is onDismiss.
        int dirty = changed | (composer.h(viewModel) ? 4 : 2) | (composer.h(onSelect) ? 32 : 16) | (composer.h(onDismiss) ? 256 : 128);
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            dq1 uiStateFlow = viewModel.uiState;
            hx0 uiState = nb1.h(uiStateFlow, uiStateFlow.getValue(), composer, 0, 0);
            tu0.a(onDismiss, null, null, 0.0F, false, null, 0L, 0L, 0L, null, null, null,
                    pi.X(-1544510000, new lf0(uiState, onSelect, (byte) 0), composer), composer, dirty >> 6 & 0xe);
        } else {
            composer.Q();
        }
        hd1 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new m9(viewModel, onSelect, onDismiss, changed, (byte) 5);
        }
    }

    public static nm1 createSharedFlow(int extraBufferCapacity, int defaults, ai onBufferOverflow) {
        int replay;
        // Bits of defaults mark arguments to replace: bit 1 sets replay 0, otherwise replay is 1;
        // bit 2 sets extraBufferCapacity 0; bit 4 forces SUSPEND.
        if ((defaults & 1) != 0) {
            replay = 0;
        } else {
            replay = 1;
        }
        if ((defaults & 2) != 0) {
            extraBufferCapacity = 0;
        }
        int overflowDefault = defaults & 4;
        ai suspend = ai.SUSPEND;
        if (overflowDefault != 0) {
            onBufferOverflow = suspend;
        }
        if (extraBufferCapacity >= 0) {
            // With replay 0 and no extra buffer, any strategy other than SUSPEND is rejected.
            // Example: defaults 3 with a non-SUSPEND strategy throws IllegalArgumentException.
            if (replay <= 0 && extraBufferCapacity <= 0 && onBufferOverflow != suspend) {
                String message = "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy "
                        + onBufferOverflow;
                throw new IllegalArgumentException(message.toString());
            }
            int capacity = extraBufferCapacity + replay;
            // A sum that overflows int turns negative and is replaced by Integer.MAX_VALUE: an
            // extra capacity of Integer.MAX_VALUE plus replay 1 gives MAX_VALUE.
            int bufferCapacity = capacity < 0 ? Integer.MAX_VALUE : capacity;
            return new nm1(replay, bufferCapacity, onBufferOverflow);
        }
        // A negative extraBufferCapacity reaches ak1.b with the message, and null is returned if
        // that call comes back.
        ak1.b(e2.g(extraBufferCapacity, "extraBufferCapacity cannot be negative, but was "));
        return null;
    }

    public static final void ThreadScreen(long threadId, MailRepository viewModel, c70 onBack, r70 onReply, r70 onForward, k80 composer,
            int changed) {
        // getClass on the three callbacks throws NullPointerException for a null one before the
        // composer is touched.
        onBack.getClass();
        onReply.getClass();
        onForward.getClass();
        composer.W(-472230226);
        int dirty = changed | (composer.e(threadId) ? 4 : 2) | (composer.h(viewModel) ? 32 : 16) | (composer.h(onBack) ? 256 : 128)
                | (composer.h(onReply) ? 2048 : 1024) | (composer.h(onForward) ? 16384 : 8192);
        if (composer.N(dirty & 1, (dirty & 0x2493) != 9362)) {
            // currentThreadId is a state seeded with threadId; it is recreated when threadId's
            // pair reads 4, so a new id from the caller replaces whatever value the state held.
            int threadIdChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object cachedCurrent = composer.K();
            bk1 empty = ep.a;
            if (threadIdChanged != 0 || cachedCurrent == empty) {
                cachedCurrent = wl1.q(threadId);
                composer.f0(cachedCurrent);
            }
            hx0 currentThreadId = (hx0) cachedCurrent;
            dq1 uiStateFlow = viewModel.uiState;
            aq1 uiState = nb1.h(uiStateFlow, uiStateFlow.getValue(), composer, 0, 0);
            List threads = ((MailUiState) uiState.getValue()).threads;
            long currentId = ((Number) currentThreadId.getValue()).longValue();
            boolean threadsChanged = composer.f(threads);
            // Neighbors are cached and recomputed only when composer.e reports a new current id or
            // composer.f a new threads list.
            boolean neighborsChanged = composer.e(currentId) | threadsChanged;
            Object cachedNeighbors = composer.K();
            if (neighborsChanged || cachedNeighbors == empty) {
                cachedNeighbors = findAdjacentThreadIds(((MailUiState) uiState.getValue()).threads,
                        ((Number) currentThreadId.getValue()).longValue());
                composer.f0(cachedNeighbors);
            }
            s51 neighbors = (s51) cachedNeighbors;
            Long previousId = (Long) neighbors.e;
            Long nextId = (Long) neighbors.f;
            e30 fillMaxSize = dn1.c;
            bm columnPolicy = zl.a(columnArrangement, l2.r, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            m71 localMap = composer.l();
            av0 materialized = gi.K(composer, fillMaxSize);
            yo.c.getClass();
            composer.Y();
            boolean inserting = composer.S;
            rp nodeFactory = uj0.W;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            sn setMeasurePolicy = l2.A;
            wa1.r(setMeasurePolicy, composer, columnPolicy);
            sn setLocalMap = l2.z;
            wa1.r(setLocalMap, composer, localMap);
            Integer boxedHash = hashCode;
            sn setHash = l2.B;
            wa1.r(setHash, composer, boxedHash);
            wa1.l(composer);
            sn setModifier = l2.y;
            wa1.r(setModifier, composer, materialized);
            av0 headerModifier = sz1.F(dn1.c(dn1.a, oh0.S), oh0.G, 0.0F, 2);
            rf centerVertically = l2.p;
            fg1 rowPolicy = eg1.a(rowArrangement, centerVertically, composer, 48);
            int rowHash = Long.hashCode(composer.T);
            m71 rowLocalMap = composer.l();
            av0 rowMaterialized = gi.K(composer, headerModifier);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            wa1.r(setMeasurePolicy, composer, rowPolicy);
            wa1.r(setLocalMap, composer, rowLocalMap);
            e2.t(rowHash, composer, setHash, composer);
            wa1.r(setModifier, composer, rowMaterialized);
            // The back button takes onBack directly, and dirty >> 6 & 0xe moves onBack's pair from
            // slot 2 into slot 0.
            se0.e(onBack, null, false, null, null, re0.m, composer, dirty >> 6 & 0xe | 0x180000, 62);
            long shownId = ((Number) currentThreadId.getValue()).longValue();
            boolean shownChanged = composer.e(shownId);
            Object cachedSubject = composer.K();
            // subject is reset to null whenever the shown id changes; the lg0 effect keyed on that
            // id receives viewModel and subject, and while subject is null the title falls back to
            // a string resource.
            if (shownChanged || cachedSubject == empty) {
                cachedSubject = wl1.q(null);
                composer.f0(cachedSubject);
            }
            hx0 subject = (hx0) cachedSubject;
            Long shownKey = shownId;
            boolean loadChanged = composer.h(viewModel) | composer.e(shownId) | composer.f(subject);
            Object cachedLoad = composer.K();
            if (loadChanged || cachedLoad == empty) {
                cachedLoad = new lg0(shownId, null, viewModel, subject);
                composer.f0(cachedLoad);
            }
            re0.j((r70) cachedLoad, composer, shownKey);
            String title = (String) subject.getValue();
            if (title == null) {
                composer.V(-1064925415);
                title = wa1.x(2131296443, composer);
            } else {
                composer.V(-1064925663);
            }
            composer.p(false);
            ax1 titleStyle = ((b02) composer.j(d02.a)).h;
            long titleColor = ((pl) composer.j(rl.a)).q;
            iw1.b(title, new jk0(1.0F, true), titleColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 0, 24960, 110584);
            // jc1 variants 0 and 1 take the neighbor id and currentThreadId, are rebuilt when
            // either changes, and each button is enabled only for a non-null neighbor.
            boolean previousChanged = composer.f(previousId) | composer.f(currentThreadId);
            Object cachedPrevious = composer.K();
            if (previousChanged || cachedPrevious == empty) {
                cachedPrevious = new jc1(previousId, currentThreadId, (byte) 0);
                composer.f0(cachedPrevious);
            }
            se0.e((c70) cachedPrevious, null, previousId != null, null, null, re0.n, composer, 1572864, 58);
            boolean nextChanged = composer.f(nextId) | composer.f(currentThreadId);
            Object cachedNext = composer.K();
            if (nextChanged || cachedNext == empty) {
                cachedNext = new jc1(nextId, currentThreadId, (byte) 1);
                composer.f0(cachedNext);
            }
            se0.e((c70) cachedNext, null, nextId != null, null, null, re0.o, composer, 1572864, 58);
            composer.p(true);
            // ThreadContent receives the held id, not threadId, so threadId's bits are not
            // forwarded and its slot 0 stays zero for ThreadContent to check itself. viewModel
            // stays at 0x70, and onBack, onReply and onForward move up 3 bits from slots 2 to 4
            // into slots 3 to 5.
            long displayedId = ((Number) currentThreadId.getValue()).longValue();
            jk0 weight = new jk0(1.0F, true);
            int shifted = dirty << 3;
            ThreadContent(displayedId, viewModel, weight, onBack, onReply, onForward, composer,
                    dirty & 0x70 | shifted & 0x1c00 | 0xe000 & shifted | shifted & 0x70000);
            composer.p(true);
        } else {
            composer.Q();
        }
        hd1 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new qc1(threadId, viewModel, onBack, onReply, onForward, changed);
        }
    }

    public static final void ThreadContent(long threadId, MailRepository viewModel, av0 modifier, c70 onClose, r70 onReply, r70 onForward,
            k80 composer, int changed) {
        sf center = l2.j;
        composer.W(1149212676);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.e(threadId) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(viewModel) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onClose) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onReply) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onForward) ? 131072 : 65536;
        }
        // 0x12493 masks bit 0 and six pairs, and 74898 is 0x12492, the lower value of each, so N
        // gets false only when all six checks returned false and bit 0 is clear.
        if (composer.N(dirty & 1, (dirty & 0x12493) != 74898)) {
            pl colors = (pl) composer.j(rl.a);
            Object cachedScope = composer.K();
            bk1 empty = ep.a;
            if (cachedScope == empty) {
                cachedScope = re0.u(composer);
                composer.f0(cachedScope);
            }
            rs scope = (rs) cachedScope;
            int threadIdBits = dirty & 0xe;
            // threadIdBits == 4 means composer.e(threadId) returned true or the caller supplied
            // that value; messages is then reset to null, which routes the body to its null
            // branch.
            int threadIdChanged = threadIdBits == 4 ? 1 : 0;
            Object cachedMessages = composer.K();
            if (threadIdChanged != 0 || cachedMessages == empty) {
                cachedMessages = wl1.q(null);
                composer.f0(cachedMessages);
            }
            hx0 messages = (hx0) cachedMessages;
            Object cachedViewed = composer.K();
            if (cachedViewed == empty) {
                cachedViewed = wl1.q(null);
                composer.f0(cachedViewed);
            }
            hx0 viewedMessage = (hx0) cachedViewed;
            Object cachedMenu = composer.K();
            if (cachedMenu == empty) {
                cachedMenu = wl1.q(Boolean.FALSE);
                composer.f0(cachedMenu);
            }
            hx0 menuExpanded = (hx0) cachedMenu;
            List messageList = (List) messages.getValue();
            // latestMessage is el.B0 of the list, or null while messages is null; only a non-null
            // latestMessage shows the action buttons in the bottom bar.
            MessageRecord latestMessage = messageList != null ? (MessageRecord) el.B0(messageList) : null;
            Long loadKey = threadId;
            // The sq load effect, keyed on threadId, captures messages and is rebuilt when
            // messages, viewModel or the threadId pair changes.
            boolean loadChanged = composer.f(messages) | composer.h(viewModel) | threadIdBits == 4;
            Object cachedLoad = composer.K();
            Object loadEffect;
            if (!loadChanged && cachedLoad != empty) {
                loadEffect = cachedLoad;
            } else {
                loadEffect = new sq(threadId, null, viewModel, messages);
                composer.f0(loadEffect);
            }
            re0.j((r70) loadEffect, composer, loadKey);
            Long messagesKey = threadId;
            List loadedMessages = (List) messages.getValue();
            boolean messagesEffectChanged = composer.f(messages) | composer.h(viewModel);
            Object cachedMessagesEffect = composer.K();
            if (messagesEffectChanged || cachedMessagesEffect == empty) {
                cachedMessagesEffect = new vc1(messages, viewModel, null);
                composer.f0(cachedMessagesEffect);
            }
            // vc1 goes to re0.k with both threadId and the currently loaded list as keys.
            re0.k(messagesKey, loadedMessages, (r70) cachedMessagesEffect, composer);
            av0 columnModifier = modifier.c(dn1.c);
            bm columnPolicy = zl.a(columnArrangement, l2.r, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            m71 localMap = composer.l();
            av0 materialized = gi.K(composer, columnModifier);
            yo.c.getClass();
            composer.Y();
            boolean inserting = composer.S;
            rp nodeFactory = uj0.W;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            sn setMeasurePolicy = l2.A;
            wa1.r(setMeasurePolicy, composer, columnPolicy);
            sn setLocalMap = l2.z;
            wa1.r(setLocalMap, composer, localMap);
            Integer boxedHash = hashCode;
            sn setHash = l2.B;
            wa1.r(setHash, composer, boxedHash);
            wa1.l(composer);
            sn setModifier = l2.y;
            wa1.r(setModifier, composer, materialized);
            List currentMessages = (List) messages.getValue();
            xu0 modifierCompanion = xu0.a;
            e30 fillWidth;
            // Three cases: a null list draws ib1.a inside a centered box; an empty list hands
            // onClose to the xr0 effect and shows a text label; a non-empty list draws hi.h with
            // the tc1 content.
            if (currentMessages == null) {
                composer.V(-505797490);
                av0 weighted = cm.a();
                fillWidth = dn1.a;
                av0 boxModifier = weighted.c(fillWidth);
                et0 boxPolicy = wg.c(center, false);
                int boxHash = Long.hashCode(composer.T);
                m71 boxLocalMap = composer.l();
                av0 boxMaterialized = gi.K(composer, boxModifier);
                composer.Y();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.i0();
                }
                wa1.r(setMeasurePolicy, composer, boxPolicy);
                wa1.r(setLocalMap, composer, boxLocalMap);
                e2.t(boxHash, composer, setHash, composer);
                wa1.r(setModifier, composer, boxMaterialized);
                ib1.a(dn1.f(modifierCompanion, 24.0F), colors.a, 2.0F, 0L, 0, 0.0F, composer, 390, 56);
                composer.p(true);
                composer.p(false);
            } else if (currentMessages.isEmpty()) {
                composer.V(-505499673);
                // xr0 is keyed on the constant q02.a and rebuilt when onClose's pair reads 2048.
                int closeChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
                Object cachedCloseEffect = composer.K();
                if (closeChanged != 0 || cachedCloseEffect == empty) {
                    cachedCloseEffect = new xr0(onClose, null, (byte) 2);
                    composer.f0(cachedCloseEffect);
                }
                re0.j((r70) cachedCloseEffect, composer, q02.a);
                av0 weighted = cm.a();
                fillWidth = dn1.a;
                av0 boxModifier = weighted.c(fillWidth);
                et0 boxPolicy = wg.c(center, false);
                int boxHash = Long.hashCode(composer.T);
                m71 boxLocalMap = composer.l();
                av0 boxMaterialized = gi.K(composer, boxModifier);
                composer.Y();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.i0();
                }
                wa1.r(setMeasurePolicy, composer, boxPolicy);
                wa1.r(setLocalMap, composer, boxLocalMap);
                e2.t(boxHash, composer, setHash, composer);
                wa1.r(setModifier, composer, boxMaterialized);
                String emptyText = wa1.x(2131296448, composer);
                ax1 emptyStyle = ((b02) composer.j(d02.a)).k;
                iw1.b(emptyText, null, colors.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, emptyStyle, composer, 0, 0, 131066);
                composer.p(true);
                composer.p(false);
            } else {
                composer.V(-504931412);
                av0 weighted = cm.a();
                fillWidth = dn1.a;
                av0 listModifier = weighted.c(fillWidth);
                float spacing = oh0.I;
                dd arrangement = new dd(spacing, new zc((byte) 0));
                // tc1 is rebuilt when the list object, onReply, threadId, onForward, scope,
                // viewModel, messages or onClose changes.
                boolean listChanged = composer.h(currentMessages) | (dirty & 0xe000) == 16384 | threadIdBits == 4
                        | (dirty & 0x70000) == 131072 | composer.h(scope) | composer.h(viewModel) | composer.f(messages)
                        | (dirty & 0x1c00) == 2048;
                Object cachedList = composer.K();
                if (listChanged || cachedList == empty) {
                    tc1 listContent = new tc1(currentMessages, onReply, threadId, onForward, scope, viewModel, messages, onClose,
                            viewedMessage);
                    composer.f0(listContent);
                    cachedList = listContent;
                }
                n70 content = (n70) cachedList;
                hi.h(0, 494, null, null, arrangement, null, content, composer, null, listModifier, null, false);
                composer.p(false);
            }
            // The bar row is the last child of the column, after the messages area, and keeps
            // fillWidth from whichever branch ran above.
            av0 barModifier = sz1.F(dn1.c(xs0.B(fillWidth, xs0.Z0), oh0.T), oh0.X, 0.0F, 2);
            rf centerVertically = l2.p;
            fg1 barPolicy = eg1.a(spacedRowArrangement, centerVertically, composer, 54);
            int barHash = Long.hashCode(composer.T);
            m71 barLocalMap = composer.l();
            av0 barMaterialized = gi.K(composer, barModifier);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            wa1.r(setMeasurePolicy, composer, barPolicy);
            wa1.r(setLocalMap, composer, barLocalMap);
            e2.t(barHash, composer, setHash, composer);
            wa1.r(setModifier, composer, barMaterialized);
            if (latestMessage != null) {
                composer.V(107314323);
                // kc1 variant 2 (reply) and variant 0 (reply all) both wrap onReply with the
                // latest message and threadId; variant 1 wraps onForward.
                int replyBits = dirty & 0xe000;
                boolean replyChanged = replyBits == 16384 | composer.h(latestMessage) | threadIdBits == 4;
                Object cachedReply = composer.K();
                if (replyChanged || cachedReply == empty) {
                    kc1 replyAction = new kc1(onReply, latestMessage, threadId, (byte) 2);
                    composer.f0(replyAction);
                    cachedReply = replyAction;
                }
                se0.e((c70) cachedReply, null, false, null, null, re0.q, composer, 1572864, 62);
                boolean replyAllChanged = replyBits == 16384 | composer.h(latestMessage) | threadIdBits == 4;
                Object cachedReplyAll = composer.K();
                if (replyAllChanged || cachedReplyAll == empty) {
                    kc1 replyAllAction = new kc1(onReply, latestMessage, threadId, (byte) 0);
                    composer.f0(replyAllAction);
                    cachedReplyAll = replyAllAction;
                }
                se0.e((c70) cachedReplyAll, null, false, null, null, re0.r, composer, 1572864, 62);
                boolean forwardChanged = (dirty & 0x70000) == 131072 | composer.h(latestMessage) | threadIdBits == 4;
                Object cachedForward = composer.K();
                if (forwardChanged || cachedForward == empty) {
                    kc1 forwardAction = new kc1(onForward, latestMessage, threadId, (byte) 1);
                    composer.f0(forwardAction);
                    cachedForward = forwardAction;
                }
                se0.e((c70) cachedForward, null, false, null, null, re0.s, composer, 1572864, 62);
                boolean deleteChanged = composer.h(scope) | composer.h(viewModel) | threadIdBits == 4 | (dirty & 0x1c00) == 2048;
                Object cachedDelete = composer.K();
                if (deleteChanged || cachedDelete == empty) {
                    // lc1 captures scope, viewModel, threadId and onClose, and is rebuilt when any
                    // of them changes.
                    lc1 deleteAction = new lc1(scope, viewModel, threadId, onClose);
                    composer.f0(deleteAction);
                    cachedDelete = deleteAction;
                }
                se0.e((c70) cachedDelete, null, false, null, null, re0.t, composer, 1572864, 62);
                et0 menuBoxPolicy = wg.c(l2.f, false);
                int menuHash = Long.hashCode(composer.T);
                m71 menuLocalMap = composer.l();
                av0 menuMaterialized = gi.K(composer, modifierCompanion);
                composer.Y();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.i0();
                }
                wa1.r(setMeasurePolicy, composer, menuBoxPolicy);
                wa1.r(setLocalMap, composer, menuLocalMap);
                e2.t(menuHash, composer, setHash, composer);
                wa1.r(setModifier, composer, menuMaterialized);
                // l9 variants 17 and 18 wrap the same menuExpanded state for the open button and
                // the menu's close action, each created once per slot.
                Object cachedOpenMenu = composer.K();
                if (cachedOpenMenu == empty) {
                    cachedOpenMenu = new l9(menuExpanded, (byte) 17);
                    composer.f0(cachedOpenMenu);
                }
                se0.e((c70) cachedOpenMenu, null, false, null, null, re0.u, composer, 1572870, 62);
                boolean menuShown = (Boolean) menuExpanded.getValue();
                Object cachedCloseMenu = composer.K();
                if (cachedCloseMenu == empty) {
                    cachedCloseMenu = new l9(menuExpanded, (byte) 18);
                    composer.f0(cachedCloseMenu);
                }
                q7.a(menuShown, (c70) cachedCloseMenu, null, 0L, null, null, null, 0L, 0.0F,
                        pi.X(420154660, new rc1(threadId, scope, onClose, viewModel, menuExpanded, latestMessage), composer),
                        composer, 48);
                composer.p(true);
            } else {
                composer.V(95413144);
            }
            // These three closes match, from inner to outer, the conditional group around the
            // actions, the bar row node and the column node.
            composer.p(false);
            composer.p(true);
            composer.p(true);
            // viewedMessage, also captured by tc1, drives se0.a while it is non-null; l9 variant
            // 22 is passed as its first argument, and g6 and ph0 supply the two bodies.
            MessageRecord shownMessage = (MessageRecord) viewedMessage.getValue();
            if (shownMessage == null) {
                composer.V(1019187388);
                composer.p(false);
            } else {
                composer.V(1019187389);
                Object cachedDismiss = composer.K();
                if (cachedDismiss == empty) {
                    cachedDismiss = new l9(viewedMessage, (byte) 22);
                    composer.f0(cachedDismiss);
                }
                se0.a((c70) cachedDismiss, pi.X(-329448999, new g6(viewedMessage, (byte) 2), composer), null, re0.z,
                        pi.X(-1466540066, new ph0(shownMessage, colors, (byte) 20), composer), null, 0L, 0L, 0L, 0L, null,
                        composer, 1769526);
                composer.p(false);
            }
        } else {
            composer.Q();
        }
        hd1 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new sc1(threadId, viewModel, modifier, onClose, onReply, onForward, changed);
        }
    }

    /**
     * Checks a half-open range against a size. Example: (2, 5, 4) throws IndexOutOfBoundsException
     * because 5 > 4; (3, 1, 4) passes the first check and reaches zc.r with a message naming both
     * indexes; (2, 2, 4) returns quietly.
     */
    public static void checkRangeIndexes(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex <= toIndex) {
            return;
        }
        zc.r(e2.i("fromIndex: ", fromIndex, " > toIndex: ", toIndex));
    }

    /**
     * Returns null both for a missing key (a negative index from xs0.k) and for a slot holding
     * deletedMarker, so a stored null cannot be told apart from absence; only the first array.h
     * keys are searched.
     */
    public static final Object sparseGet(op1 array, int key) {
        array.getClass();
        int index = xs0.k(array.f, array.h, key);
        if (index >= 0) {
            Object value = array.g[index];
            if (value != deletedMarker) {
                return value;
            }
        }
        return null;
    }

    /**
     * Bit 1 of defaults keeps the current value from state.f and bit 2 the current velocity from
     * state.g; state.e, both time fields and the running flag are copied as they are.
     */
    public static wb copyAnimationState(wb state, float newValue, float newVelocity, int defaults) {
        float value = (defaults & 1) != 0 ? ((Number) state.f.getValue()).floatValue() : newValue;
        float velocity = (defaults & 2) != 0 ? ((xb) state.g).a : newVelocity;
        long lastFrameTime = state.h;
        long finishedTime = state.i;
        boolean running = state.j;
        return new wb(state.e, Float.valueOf(value), new xb(velocity), lastFrameTime, finishedTime, running);
    }

    public static final av0 focusRequester(av0 modifier, n50 requester) {
        return modifier.c(new o50(requester));
    }

    /**
     * The flow comes back unchanged only for capacity 0 or -3 together with SUSPEND, and the
     * context is then ignored; any other capacity or strategy wraps it in tj with context,
     * capacity and strategy.
     */
    public static final g40 fuseFlow(km1 flow, is context, int capacity, ai onBufferOverflow) {
        if (capacity != 0 && capacity != -3 || onBufferOverflow != ai.SUSPEND) {
            return new tj(flow, context, capacity, onBufferOverflow);
        }
        return flow;
    }

    // Drops deleted slots by moving the remaining entries to the front.
    public static final void compact(op1 array) {
        // Keeps the surviving entries in order and nulls each slot a value moved out of. Example:
        // values [A, marker, B] with size 3 become [A, B, null] with size 2. A marker in a slot
        // nothing moves into, such as the last slot of [A, marker], stays past the new size.
        int size = array.h;
        int[] keys = array.f;
        Object[] values = array.g;
        int target = 0;
        for (int index = 0; index < size; index++) {
            Object value = values[index];
            if (value != deletedMarker) {
                if (index != target) {
                    keys[target] = keys[index];
                    values[target] = value;
                    values[index] = null;
                }
                target++;
            }
        }
        // The e flag is cleared and h set to the survivor count only after the loop, so sparseGet
        // sees the old size until compaction has finished.
        array.e = false;
        array.h = target;
    }
}
