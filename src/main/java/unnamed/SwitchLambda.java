/*
 * Runs one of eleven composable bodies picked by the byte kind. first and second hold the values
 * each body captured, and each body casts them to the types it needs. Every body receives a
 * composer and an int of change flags, then either emits its content or calls composer.U() to
 * skip, and always returns the shared Unit.INSTANCE. Most bodies emit a node in one fixed
 * order: c0, then k or m0 depending on composer.S, then the measure policy, local map, key hash
 * and modifier writes, then the content, then closing with p(true).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SwitchLambda implements ComposeLambda {
    /**
     * Selects the body in invoke: values 0 to 9 pick the matching case, and any other value runs
     * the default case.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * Always builds kind 8, whose body casts first to eu content and second to the i22 scope
     * handed to that content.
     */
    public SwitchLambda(eu first, i22 second) {
        this.kind = 8;
        this.first = first;
        this.second = second;
    }

    /**
     * Takes second before first. The objects must match the casts of the case chosen by kind, or
     * invoke throws ClassCastException.
     */
    public SwitchLambda(Object second, Object first, byte kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The sentinel, update flag, companion and unit are read once here so every case shares
        // the same references. defaultFlag stays false and is used only as the ternary alternative
        // in cases 1 and 9.
        byte kind = this.kind;
        s22 empty = qw.a;
        hq0 updateFlag = qx0.W;
        sc1 companion = sc1.a;
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        Object second = this.second;
        boolean defaultFlag = false;
        switch (kind) {
            case 0: {
                wj0 composer = (wj0) composerObj;
                int flags = ((Number) changedObj).intValue();
                String s = (String) second;
                // composer.R gets bit 0 of flags and whether the low two bits differ from 2. For
                // flags 2 the second argument is false and for flags 3 it is true. When R returns
                // false, the whole body is replaced by composer.U().
                if (composer.R(flags & 1, (flags & 3) != 2)) {
                    boolean changed = composer.f(s);
                    Object remembered = composer.O();
                    // A fresh ik is built and stored with j0 only when f reports s as changed or O
                    // returned the empty sentinel, so an unchanged s reuses the earlier object
                    // instead of allocating one per call.
                    if (changed || remembered == empty) {
                        remembered = new ik(s, (byte) 0);
                        composer.j0(remembered);
                    }
                    vc1 modifier = w52.a(companion, false, (Function1<Object, Object>) remembered);
                    eu content = (eu) first;
                    da1 measurePolicy = nm.c(ComposeDraftSupport.f, false);
                    int i = n7.E(composer);
                    kq1 localMap = composer.l();
                    vc1 wrapped = mp.w(composer, modifier);
                    kw.c.getClass();
                    composer.c0();
                    // composer.S chooses between k with the update flag and m0. The same flag also
                    // forces the key-hash write below.
                    if (composer.S) {
                        composer.k(updateFlag);
                    } else {
                        composer.m0();
                    }
                    wy0.M(ComposeDraftSupport.A, composer, measurePolicy);
                    wy0.M(ComposeDraftSupport.z, composer, localMap);
                    su setKeyHash = ComposeDraftSupport.B;
                    // The key hash i is written only when S is set or the stored value differs
                    // from i, so an unchanged hash is not written again.
                    if (composer.S || !MailComposables.safeEquals(composer.O(), i)) {
                        ObjectDescriber.q(i, composer, i, setKeyHash);
                    }
                    wy0.M(ComposeDraftSupport.y, composer, wrapped);
                    // Unlike cases 1, 4 and 8, this body hands content and the closing true to
                    // ObjectDescriber.p instead of invoking content and calling p(true) itself.
                    ObjectDescriber.p(0, content, composer, true);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 1: {
                wj0 composer = (wj0) composerObj;
                int flags = ((Number) changedObj).intValue();
                // The ternary with defaultFlag behaves like the plain test used in the other
                // cases, because defaultFlag is always false.
                if (composer.R(flags & 1, (flags & 3) != 2 ? true : defaultFlag)) {
                    vc1 modifier = wq0.G(q82.a(companion, yn.c, yn.d), (io1) second);
                    s22 arrangement = wq0.f;
                    HorizontalBias alignment = ComposeDraftSupport.p;
                    Function3<Object, Object, Object, Object> rowContent = (Function3<Object, Object, Object, Object>) first;
                    // The row policy is built from wq0.f, ComposeDraftSupport.p and the constant
                    // 54, not from the nm.c policy that the other node bodies use.
                    g02 rowPolicy = f02.a(arrangement, alignment, composer, 54);
                    int i = n7.E(composer);
                    kq1 localMap = composer.l();
                    vc1 wrapped = mp.w(composer, modifier);
                    kw.c.getClass();
                    composer.c0();
                    if (composer.S) {
                        composer.k(updateFlag);
                    } else {
                        composer.m0();
                    }
                    wy0.M(ComposeDraftSupport.A, composer, rowPolicy);
                    wy0.M(ComposeDraftSupport.z, composer, localMap);
                    su setKeyHash = ComposeDraftSupport.B;
                    if (composer.S || !MailComposables.safeEquals(composer.O(), i)) {
                        ObjectDescriber.q(i, composer, i, setKeyHash);
                    }
                    wy0.M(ComposeDraftSupport.y, composer, wrapped);
                    // The row content gets h02.a as its receiver and 6 as its flags before p(true)
                    // closes the node.
                    rowContent.invoke(h02.a, composer, 6);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 2: {
                wj0 composer = (wj0) composerObj;
                // Cases 2, 5 and 6 use a different skip test: composer.U() runs only when the low
                // two bits are exactly 2 and composer.D() is true. Flags 0, 1 or 3 always run the
                // content.
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.D()) {
                    composer.U();
                } else {
                    ((m40) second).k.invoke((xf1) first, composer, 0);
                }
                return unit;
            }
            case 3: {
                wj0 composer = (wj0) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (composer.R(flags & 1, (flags & 3) != 2)) {
                    in2 holder = (in2) second;
                    bj2.a(holder.j, (eu) first, composer, 0);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 4: {
                wj0 composer = (wj0) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (composer.R(flags & 1, (flags & 3) != 2)) {
                    // second is only checked for null here. A non-null second gives the first
                    // float argument 12 and a null one gives 0, while the other floats stay 0 and
                    // 10 is passed last.
                    vc1 modifier = wq0.K(new fy0(1.0F, true), (ComposeLambda) second != null ? 12.0F : 0.0F, 0.0F, 0.0F, 0.0F, 10);
                    ComposeLambda content = (ComposeLambda) first;
                    da1 measurePolicy = nm.c(ComposeDraftSupport.f, false);
                    int i = n7.E(composer);
                    kq1 localMap = composer.l();
                    vc1 wrapped = mp.w(composer, modifier);
                    kw.c.getClass();
                    composer.c0();
                    if (composer.S) {
                        composer.k(updateFlag);
                    } else {
                        composer.m0();
                    }
                    wy0.M(ComposeDraftSupport.A, composer, measurePolicy);
                    wy0.M(ComposeDraftSupport.z, composer, localMap);
                    su setKeyHash = ComposeDraftSupport.B;
                    if (composer.S || !MailComposables.safeEquals(composer.O(), i)) {
                        ObjectDescriber.q(i, composer, i, setKeyHash);
                    }
                    wy0.M(ComposeDraftSupport.y, composer, wrapped);
                    // content is invoked with flags 0 after the modifier write, inside the open
                    // node.
                    content.invoke(composer, 0);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 5: {
                wj0 composer = (wj0) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.D()) {
                    composer.U();
                } else {
                    d12 value = (d12) second;
                    RegexUtils.h(value, (eu) first, composer, 0);
                }
                return unit;
            }
            case 6: {
                wj0 composer = (wj0) composerObj;
                int flags = ((Number) changedObj).intValue();
                xf1 item = (xf1) second;
                if ((flags & 3) == 2 && composer.D()) {
                    composer.U();
                } else {
                    mg1 owner = item.f;
                    // getClass throws NullPointerException when item.f is null, before the cast to
                    // av is tried.
                    owner.getClass();
                    ((av) owner).j.c((gd) first, item, composer, 0);
                }
                return unit;
            }
            case 7: {
                wj0 composer = (wj0) composerObj;
                int flags = ((Number) changedObj).intValue();
                vb2 state = (vb2) second;
                if (composer.R(flags & 1, (flags & 3) != 2)) {
                    // The modifier is tagged with the string indicator before the remembered th1
                    // is applied on top of it.
                    vc1 modifier = DateFormatter.u(companion, "indicator");
                    boolean changed = composer.f(state);
                    Object remembered = composer.O();
                    // Same reuse rule as case 0, keyed on state: a new th1 is made only when state
                    // changed or nothing was stored yet.
                    if (changed || remembered == empty) {
                        remembered = new th1(state, (byte) 0);
                        composer.j0(remembered);
                    }
                    vc1 modifier1 = MailComposables.modifierWithLambda(modifier, (Function1<Object, Object>) remembered);
                    nh1 colors = (nh1) first;
                    // The indicator is drawn from colors.c and a value that u72.a reads through
                    // the composer, then emitted by nm.a with flags 0.
                    nm.a(DateFormatter.p(modifier1, colors.c, u72.a(ProfileInstallerAndAnimations.j0, composer)), composer, 0);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 8: {
                wj0 composer = (wj0) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (composer.R(flags & 1, (flags & 3) != 2)) {
                    eu content = (eu) first;
                    i22 scope = (i22) second;
                    da1 measurePolicy = nm.c(ComposeDraftSupport.f, false);
                    int i = n7.E(composer);
                    kq1 localMap = composer.l();
                    // This kind adds no extra modifier, so the bare companion is what gets
                    // wrapped.
                    vc1 wrapped = mp.w(composer, companion);
                    kw.c.getClass();
                    composer.c0();
                    if (composer.S) {
                        composer.k(updateFlag);
                    } else {
                        composer.m0();
                    }
                    wy0.M(ComposeDraftSupport.A, composer, measurePolicy);
                    wy0.M(ComposeDraftSupport.z, composer, localMap);
                    su setKeyHash = ComposeDraftSupport.B;
                    if (composer.S || !MailComposables.safeEquals(composer.O(), i)) {
                        ObjectDescriber.q(i, composer, i, setKeyHash);
                    }
                    wy0.M(ComposeDraftSupport.y, composer, wrapped);
                    // The i22 taken from second is passed to content as its receiver, with flags
                    // 6.
                    content.invoke(scope, composer, 6);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 9: {
                wj0 composer = (wj0) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (composer.R(flags & 1, (flags & 3) != 2 ? true : defaultFlag)) {
                    ((Function3<Object, Object, Object, Object>) second).invoke((kh2) first, composer, 6);
                } else {
                    composer.U();
                }
                return unit;
            }
            default: {
                wj0 composer = (wj0) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (composer.R(flags & 1, (flags & 3) != 2)) {
                    gf1 state = (gf1) second;
                    Object remembered = composer.O();
                    // Unlike cases 0 and 7, the f2 is built only when nothing was stored. A
                    // different state on a later call therefore keeps the f2 made for the first
                    // state.
                    if (remembered == empty) {
                        remembered = new f2(state, (byte) 17);
                        composer.j0(remembered);
                    }
                    vc1 modifier = ProfileInstallerAndAnimations.B(companion, (Function1<Object, Object>) remembered);
                    eu content = (eu) first;
                    da1 measurePolicy = nm.c(ComposeDraftSupport.f, false);
                    int i = n7.E(composer);
                    kq1 localMap = composer.l();
                    vc1 wrapped = mp.w(composer, modifier);
                    kw.c.getClass();
                    composer.c0();
                    if (composer.S) {
                        composer.k(updateFlag);
                    } else {
                        composer.m0();
                    }
                    wy0.M(ComposeDraftSupport.A, composer, measurePolicy);
                    wy0.M(ComposeDraftSupport.z, composer, localMap);
                    su setKeyHash = ComposeDraftSupport.B;
                    if (composer.S || !MailComposables.safeEquals(composer.O(), i)) {
                        ObjectDescriber.q(i, composer, i, setKeyHash);
                    }
                    wy0.M(ComposeDraftSupport.y, composer, wrapped);
                    ObjectDescriber.p(0, content, composer, true);
                } else {
                    composer.U();
                }
                return unit;
            }
        }
    }
}
