/*
 * The Composer of the k80 screens (MailComposeUtils, the other version's main screen and reader):
 * the runtime's composer under the short names those screens call. It implements Composer by
 * handing every call to the runtime's own composer `c` (ComposerBridge); S (inserting) and T (the
 * composite key hash) are refreshed after each call, since the screens read them as fields.
 * rememberedValue's Empty comes back as ep.a, the sentinel the screens compare with; r() closes the
 * restart group and returns the hd1 whose `d` the screen sets to its restart block.
 */
package unnamed.mailcompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function0;

import unnamed.ComposerBridge;

public final class k80 extends ComposerBridge {
    /** inserting */
    public boolean S;
    /** compositeKeyHashCode */
    public long T;

    private k80(Composer c) {
        super(c);
    }

    public static k80 of(Composer c) {
        return c instanceof k80 ? (k80) c : new k80(c);
    }

    @Override
    public void sync() {
        S = c.getInserting();
        T = c.getCompositeKeyHashCode();
    }

    // --- the short names ---------------------------------------------------

    public k80 W(int key) {
        c.startRestartGroup(key);
        sync();
        return this;
    }

    public hd1 r() {
        ScopeUpdateScope scope = c.endRestartGroup();
        sync();
        return scope == null ? null : new hd1(scope, c);
    }

    /** shouldExecute, arguments swapped. */
    public boolean N(int dirtyBit, boolean parametersChanged) {
        return c.shouldExecute(parametersChanged, dirtyBit);
    }

    public void Q() {
        c.skipToGroupEnd();
        sync();
    }

    public Object K() {
        Object value = c.rememberedValue();
        return value == Composer.Companion.getEmpty() ? ep.a : value;
    }

    public void f0(Object value) {
        c.updateRememberedValue(value);
    }

    public boolean h(Object value) {
        return c.changedInstance(value);
    }

    public boolean f(Object value) {
        return c.changed(value);
    }

    public boolean e(long value) {
        return c.changed(value);
    }

    public boolean c(float value) {
        return c.changed(value);
    }

    public boolean d(int value) {
        return c.changed(value);
    }

    public boolean g(boolean value) {
        return c.changed(value);
    }

    public void V(int key) {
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

    public void Y() {
        c.startReusableNode();
        sync();
    }

    public void k(Function0 factory) {
        c.createNode(factory);
        sync();
    }

    public void i0() {
        c.useNode();
        sync();
    }

    /** consume; an e00 also turns the value into the type the screens read. */
    public Object j(Object local) {
        if (local instanceof e00) {
            return ((e00) local).read(c);
        }
        return c.consume((CompositionLocal) local);
    }

    public m71 l() {
        return new m71(c.getCurrentCompositionLocalMap());
    }

    public boolean z() {
        return c.getSkipping();
    }
}
