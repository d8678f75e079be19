/*
 * The Composer of the wj0 screens (InboxScreenKt, SwitchLambda, StringResourceLambda, ClickHandler
 * and the lambdas they build): the runtime's composer under the short names those files call. It
 * implements Composer by handing every call to the runtime's own composer `c` (ComposerBridge); S
 * (inserting) and T (the composite key hash) are refreshed after each call, since the screens read
 * them as fields. rememberedValue's Empty comes back as qw.a, the sentinel the screens compare
 * with; t() closes the restart group and returns the zw1 whose `d` the screen sets to its restart
 * block.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function0;

public class wj0 extends ComposerBridge {
    /** inserting */
    public boolean S;
    /** compositeKeyHashCode */
    public long T;

    protected wj0(Composer c) {
        super(c);
    }

    public static wj0 of(Composer c) {
        return c instanceof wj0 ? (wj0) c : new wj0(unnamed.Composer.real(c));
    }

    /** The runtime's composer behind a composer that may be a bridge. */
    public static Composer real(Composer c) {
        return c instanceof wj0 ? ((wj0) c).c : c;
    }

    @Override
    public void sync() {
        S = c.getInserting();
        T = c.getCompositeKeyHashCode();
    }

    // --- the short names ---------------------------------------------------

    public wj0 a0(int key) {
        c.startRestartGroup(key);
        sync();
        return this;
    }

    public zw1 t() {
        ScopeUpdateScope scope = c.endRestartGroup();
        sync();
        return scope == null ? null : new zw1(scope, c);
    }

    /** shouldExecute, arguments swapped. */
    public boolean R(int dirtyBit, boolean parametersChanged) {
        return c.shouldExecute(parametersChanged, dirtyBit);
    }

    public void U() {
        c.skipToGroupEnd();
        sync();
    }

    public Object O() {
        Object value = c.rememberedValue();
        return value == Composer.Companion.getEmpty() ? qw.a : value;
    }

    public void j0(Object value) {
        c.updateRememberedValue(value);
    }

    public boolean h(Object value) {
        return c.changedInstance(value);
    }

    public boolean f(Object value) {
        return c.changed(value);
    }

    public boolean g(boolean value) {
        return c.changed(value);
    }

    public boolean c(float value) {
        return c.changed(value);
    }

    public void Z(int key) {
        c.startReplaceGroup(key);
        sync();
    }

    /** end(isNode): a node, or else a replace group. */
    public void p(boolean isNode) {
        if (isNode) {
            c.endNode();
        } else {
            c.endReplaceGroup();
        }
        sync();
    }

    /** consume; a u80 also turns the value into the type the screens read. */
    public Object j(Object local) {
        if (local instanceof u80) {
            return ((u80) local).read(c);
        }
        return c.consume((CompositionLocal) local);
    }

    public kq1 l() {
        return new kq1(c.getCurrentCompositionLocalMap());
    }

    public void c0() {
        c.startReusableNode();
        sync();
    }

    public void k(Function0 factory) {
        c.createNode(factory);
        sync();
    }

    public void m0() {
        c.useNode();
        sync();
    }

    public boolean D() {
        return c.getSkipping();
    }

    public void W() {
        c.startDefaults();
        sync();
    }

    public boolean A() {
        return c.getDefaultsInvalid();
    }

    public void q() {
        c.endDefaults();
        sync();
    }
}
