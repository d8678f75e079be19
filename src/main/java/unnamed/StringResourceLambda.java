/*
 * Renders one fixed piece of composed content, picked by a byte selector that is set when the
 * object is built. invoke casts its first argument to wj0 and unboxes the second as an int. It
 * then tests that int through composer.R. Most branches look up a string by numeric id through
 * t01.M and pass it to bj2.b, or pass an icon plus such a string to jm0.a. Every branch returns
 * the shared Unit.INSTANCE. The only state touched outside the instance is the static
 * ComposeUtils.forwardIcon, which branch 17 fills on first use.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowUpKt;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Instances hold nothing but the final kind byte, so a given instance always takes the same branch
 * on every call, and one instance per kind can be shared freely.
 */
public final class StringResourceLambda implements ComposeLambda {
    /**
     * Selects the branch in invoke: values 0 through 28 each have their own case, and every other
     * byte, including negative ones, runs the default branch.
     */
    public final byte kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        // Every branch returns this same object, whether or not anything was emitted, so callers
        // cannot tell branches apart by the result.
        Unit unit = Unit.INSTANCE;
        // Each case ends in a return, so no case falls through into the next one even without
        // break statements.
        switch (b) {
            case 0: {
                // The casts fail with ClassCastException if obj is not a wj0 or obj2 is not an
                // Integer, and unboxing a null obj2 throws NullPointerException before R is ever
                // reached.
                wj0 composer = (wj0) obj;
                int intValue = ((Integer) obj2).intValue();
                // The second argument to R is false only when the low two bits of the int are
                // exactly 2. For example, 2 gives (2&1)=0 and (2&3)=2, so false; 3 gives 1 and 3,
                // so true; 0 gives 0 and 0, so true. Only a false result from R leads to U.
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    // The text is looked up through t01.M on every invocation with the current
                    // composer; this class keeps no copy of it between calls.
                    String text = t01.M(2131624262, composer);
                    // Apart from the text and the composer, every argument is a null, zero or
                    // false default, so the branches that call bj2.b differ only in the resource
                    // id they look up.
                    bj2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // Case 0 tests R directly, while the later cases test its negation; both
                    // orders run U when R is false and emit content when it is true.
                    composer.U();
                }
                return unit;
            }
            case 1: {
                wj0 composer2 = (wj0) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (!composer2.R(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composer2.U();
                } else {
                    // This is the only icon branch that passes null where the others pass a
                    // looked-up string, and it passes 48 instead of 0 in that argument position.
                    jm0.a(KeyboardArrowUpKt.getKeyboardArrowUp(Icons.Filled.INSTANCE), null, null, 0L, composer2, 48, 12);
                }
                return unit;
            }
            case 2: {
                wj0 composer3 = (wj0) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (!composer3.R(intValue3 & 1, (intValue3 & 3) != 2)) {
                    composer3.U();
                } else {
                    // Same shape as case 0 with a different resource id, written with the negated
                    // test.
                    bj2.b(t01.M(2131624261, composer3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                }
                return unit;
            }
            case 3: {
                wj0 composer4 = (wj0) obj;
                int intValue4 = ((Integer) obj2).intValue();
                // Case 3 has no else branch: when R returns true nothing is called at all, and
                // when it is false only U runs, so this kind never emits content.
                if (!composer4.R(intValue4 & 1, (intValue4 & 3) != 2)) {
                    composer4.U();
                }
                return unit;
            }
            case 4: {
                wj0 composer5 = (wj0) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (!composer5.R(intValue5 & 1, (intValue5 & 3) != 2)) {
                    composer5.U();
                } else {
                    // From here on, each text-only case follows the same pattern, with only the
                    // resource id passed to t01.M changing.
                    bj2.b(t01.M(2131624096, composer5), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                }
                return unit;
            }
            case 5: {
                wj0 composer6 = (wj0) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (!composer6.R(intValue6 & 1, (intValue6 & 3) != 2)) {
                    composer6.U();
                } else {
                    // The id used here is also the label that case 18 passes alongside its icon.
                    bj2.b(t01.M(R.string.action_archive, composer6), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                }
                return unit;
            }
            case 6: {
                wj0 composer7 = (wj0) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (!composer7.R(intValue7 & 1, (intValue7 & 3) != 2)) {
                    composer7.U();
                } else {
                    // Case 22 looks up this same id, so kinds 6 and 22 produce the same output.
                    bj2.b(t01.M(R.string.privacy_title, composer7), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                }
                return unit;
            }
            case 7: {
                wj0 composer8 = (wj0) obj;
                int intValue8 = ((Integer) obj2).intValue();
                if (!composer8.R(intValue8 & 1, (intValue8 & 3) != 2)) {
                    composer8.U();
                } else {
                    // Case 21 looks up this same id, so kinds 7 and 21 render the same text.
                    bj2.b(t01.M(R.string.privacy_text, composer8), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                }
                return unit;
            }
            case 8: {
                wj0 composer9 = (wj0) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if (!composer9.R(intValue9 & 1, (intValue9 & 3) != 2)) {
                    composer9.U();
                } else {
                    // Case 19 looks up this same id, so kinds 8 and 19 render the same text.
                    bj2.b(t01.M(R.string.privacy_accept, composer9), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                }
                return unit;
            }
            case 9: {
                wj0 composer10 = (wj0) obj;
                int intValue10 = ((Integer) obj2).intValue();
                if (!composer10.R(intValue10 & 1, (intValue10 & 3) != 2)) {
                    composer10.U();
                } else {
                    bj2.b(t01.M(2131624381, composer10), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                }
                return unit;
            }
            case 10: {
                wj0 composer11 = (wj0) obj;
                int intValue11 = ((Integer) obj2).intValue();
                if (!composer11.R(intValue11 & 1, (intValue11 & 3) != 2)) {
                    composer11.U();
                } else {
                    // Icon branches pass the icon object first and the looked-up label second,
                    // with composer and the fixed trailing values after them.
                    jm0.a(CoroutineLauncher.v(), t01.M(R.string.action_junk, composer11), null, 0L, composer11, 0, 12);
                }
                return unit;
            }
            case 11: {
                wj0 composer12 = (wj0) obj;
                int intValue12 = ((Integer) obj2).intValue();
                if (!composer12.R(intValue12 & 1, (intValue12 & 3) != 2)) {
                    composer12.U();
                } else {
                    bj2.b(t01.M(2131624264, composer12), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 262142);
                }
                return unit;
            }
            case 12: {
                wj0 composer13 = (wj0) obj;
                int intValue13 = ((Integer) obj2).intValue();
                if (!composer13.R(intValue13 & 1, (intValue13 & 3) != 2)) {
                    composer13.U();
                } else {
                    // Same icon-plus-label shape as case 10, using the icon from
                    // ViewExtensions.R() and its own label id.
                    jm0.a(ViewExtensions.R(), t01.M(R.string.action_mark_unread, composer13), null, 0L, composer13, 0, 12);
                }
                return unit;
            }
            case 13: {
                wj0 composer14 = (wj0) obj;
                int intValue14 = ((Integer) obj2).intValue();
                if (!composer14.R(intValue14 & 1, (intValue14 & 3) != 2)) {
                    composer14.U();
                } else {
                    bj2.b(t01.M(2131624266, composer14), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                }
                return unit;
            }
            case 14: {
                wj0 composer15 = (wj0) obj;
                int intValue15 = ((Integer) obj2).intValue();
                if (!composer15.R(intValue15 & 1, (intValue15 & 3) != 2)) {
                    composer15.U();
                } else {
                    // The icon comes from u8.s() each time; it is not cached in this class.
                    jm0.a(u8.s(), t01.M(R.string.action_mark_read, composer15), null, 0L, composer15, 0, 12);
                }
                return unit;
            }
            case 15: {
                wj0 composer16 = (wj0) obj;
                int intValue16 = ((Integer) obj2).intValue();
                if (!composer16.R(intValue16 & 1, (intValue16 & 3) != 2)) {
                    composer16.U();
                } else {
                    // Cases 15 and 16 make identical calls, using the same icon source and the
                    // same label id, so either kind renders the same thing.
                    jm0.a(t01.v(), t01.M(R.string.action_star, composer16), null, 0L, composer16, 0, 12);
                }
                return unit;
            }
            case 16: {
                wj0 composer17 = (wj0) obj;
                int intValue17 = ((Integer) obj2).intValue();
                if (!composer17.R(intValue17 & 1, (intValue17 & 3) != 2)) {
                    composer17.U();
                } else {
                    jm0.a(t01.v(), t01.M(R.string.action_star, composer17), null, 0L, composer17, 0, 12);
                }
                return unit;
            }
            case 17: {
                wj0 composer18 = (wj0) obj;
                int intValue18 = ((Integer) obj2).intValue();
                if (!composer18.R(intValue18 & 1, (intValue18 & 3) != 2)) {
                    composer18.U();
                } else {
                    // build the forward icon once and cache it
                    en0 icon = ComposeUtils.forwardIcon;
                    // A null static means no earlier invocation has built the icon yet; once it is
                    // set, this whole block is skipped and the stored object is reused.
                    if (icon == null) {
                        dn0 builder = new dn0("AutoMirrored.Filled.Forward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        ya2 fill = new ya2(bs.b);
                        // The list is given capacity 32, but only eight path entries are added
                        // below; their order is the order handed to dn0.a.
                        ArrayList arrayList = new ArrayList(32);
                        arrayList.add(new op1(12.0f, 8.0f));
                        arrayList.add(new bq1(4.0f));
                        arrayList.add(new vp1(8.0f, 8.0f));
                        arrayList.add(new vp1(-8.0f, 8.0f));
                        arrayList.add(new aq1(-4.0f));
                        arrayList.add(new mp1(4.0f));
                        arrayList.add(new bq1(8.0f));
                        kp1 close = kp1.c;
                        // The shared kp1.c constant is appended as the final entry, after the
                        // seven coordinate entries.
                        arrayList.add(close);
                        // The path list and fill must be handed to the builder before builder.b()
                        // is called, because b() produces the object that is then stored and
                        // drawn.
                        dn0.a(builder, arrayList, fill);
                        icon = builder.b();
                        // The static is assigned only after b() returns, and the local icon is
                        // used for drawing whether it was just built or read back from the static.
                        ComposeUtils.forwardIcon = icon;
                    }
                    jm0.a(icon, t01.M(R.string.action_forward, composer18), null, 0L, composer18, 0, 12);
                }
                return unit;
            }
            case 18: {
                wj0 composer19 = (wj0) obj;
                int intValue19 = ((Integer) obj2).intValue();
                if (!composer19.R(intValue19 & 1, (intValue19 & 3) != 2)) {
                    composer19.U();
                } else {
                    // The icon comes from ComposeUtils.getArchiveIcon(); its label id is the one
                    // case 5 renders as plain text.
                    jm0.a(ComposeUtils.getArchiveIcon(), t01.M(R.string.action_archive, composer19), null, 0L, composer19, 0, 12);
                }
                return unit;
            }
            case 19: {
                wj0 composer20 = (wj0) obj;
                int intValue20 = ((Integer) obj2).intValue();
                if (!composer20.R(intValue20 & 1, (intValue20 & 3) != 2)) {
                    composer20.U();
                } else {
                    // Repeats case 8 exactly.
                    bj2.b(t01.M(R.string.privacy_accept, composer20), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 262142);
                }
                return unit;
            }
            case 20: {
                wj0 composer21 = (wj0) obj;
                int intValue21 = ((Integer) obj2).intValue();
                if (!composer21.R(intValue21 & 1, (intValue21 & 3) != 2)) {
                    composer21.U();
                } else {
                    // Case 24 makes the same call, with the icon from o01.s() and the same label
                    // id.
                    jm0.a(o01.s(), t01.M(R.string.action_delete, composer21), null, 0L, composer21, 0, 12);
                }
                return unit;
            }
            case 21: {
                wj0 composer22 = (wj0) obj;
                int intValue22 = ((Integer) obj2).intValue();
                if (!composer22.R(intValue22 & 1, (intValue22 & 3) != 2)) {
                    composer22.U();
                } else {
                    // Repeats case 7 exactly.
                    bj2.b(t01.M(R.string.privacy_text, composer22), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 0, 0, 262142);
                }
                return unit;
            }
            case 22: {
                wj0 composer23 = (wj0) obj;
                int intValue23 = ((Integer) obj2).intValue();
                if (!composer23.R(intValue23 & 1, (intValue23 & 3) != 2)) {
                    composer23.U();
                } else {
                    // Repeats case 6 exactly.
                    bj2.b(t01.M(R.string.privacy_title, composer23), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 0, 0, 262142);
                }
                return unit;
            }
            case 23: {
                wj0 composer24 = (wj0) obj;
                int intValue24 = ((Integer) obj2).intValue();
                if (!composer24.R(intValue24 & 1, (intValue24 & 3) != 2)) {
                    composer24.U();
                } else {
                    // Unlike most of the later cases, this resource id is not looked up by any
                    // other case.
                    bj2.b(t01.M(R.string.privacy_later, composer24), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 0, 0, 262142);
                }
                return unit;
            }
            case 24: {
                wj0 composer25 = (wj0) obj;
                int intValue25 = ((Integer) obj2).intValue();
                if (!composer25.R(intValue25 & 1, (intValue25 & 3) != 2)) {
                    composer25.U();
                } else {
                    // Identical to case 20.
                    jm0.a(o01.s(), t01.M(R.string.action_delete, composer25), null, 0L, composer25, 0, 12);
                }
                return unit;
            }
            case 25: {
                wj0 composer26 = (wj0) obj;
                int intValue26 = ((Integer) obj2).intValue();
                if (!composer26.R(intValue26 & 1, (intValue26 & 3) != 2)) {
                    composer26.U();
                } else {
                    bj2.b(t01.M(2131624267, composer26), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 0, 0, 262142);
                }
                return unit;
            }
            case 26: {
                wj0 composer27 = (wj0) obj;
                int intValue27 = ((Integer) obj2).intValue();
                if (!composer27.R(intValue27 & 1, (intValue27 & 3) != 2)) {
                    composer27.U();
                } else {
                    bj2.b(t01.M(2131624265, composer27), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 0, 0, 262142);
                }
                return unit;
            }
            case 27: {
                wj0 composer28 = (wj0) obj;
                int intValue28 = ((Integer) obj2).intValue();
                if (!composer28.R(intValue28 & 1, (intValue28 & 3) != 2)) {
                    composer28.U();
                } else {
                    bj2.b(t01.M(2131624268, composer28), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 0, 0, 262142);
                }
                return unit;
            }
            case 28: {
                wj0 composer29 = (wj0) obj;
                int intValue29 = ((Integer) obj2).intValue();
                if (!composer29.R(intValue29 & 1, (intValue29 & 3) != 2)) {
                    composer29.U();
                } else {
                    bj2.b(t01.M(2131624269, composer29), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 0, 0, 262142);
                }
                return unit;
            }
            // Reached for kind values above 28 and for negative bytes, since the constructor never
            // checks the range.
            default: {
                wj0 composer30 = (wj0) obj;
                int intValue30 = ((Integer) obj2).intValue();
                if (!composer30.R(intValue30 & 1, (intValue30 & 3) != 2)) {
                    composer30.U();
                } else {
                    bj2.b(t01.M(2131624384, composer30), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer30, 0, 0, 262142);
                }
                return unit;
            }
        }
    }

    /**
     * Any byte is accepted; a value outside 0..28 silently selects the default branch.
     */
    public StringResourceLambda(byte b) {
        this.kind = b;
    }
}
