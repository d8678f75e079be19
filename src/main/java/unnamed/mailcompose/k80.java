/*
 * The Composer of the k80 screens (MailComposeUtils, the other version's main screen and reader): the
 * runtime's composer under the short names those screens call. It implements Composer by handing
 * every call to the runtime's own composer `c`; S (inserting) and T (the composite key hash) are
 * refreshed after each call, since the screens read them as fields. rememberedValue's Empty comes
 * back as ep.a, the sentinel the screens compare with; r() closes the restart group and returns
 * the hd1 whose `d` the screen sets to its restart block.
 */
package unnamed.mailcompose;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.tooling.CompositionData;

import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class k80 implements Composer {
    /** The runtime's composer. */
    public final Composer c;
    /** inserting */
    public boolean S;
    /** compositeKeyHashCode */
    public long T;

    private k80(Composer c) {
        this.c = c;
        sync();
    }

    public static k80 of(Composer c) {
        return c instanceof k80 ? (k80) c : new k80(c);
    }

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

    // --- Composer ----------------------------------------------------------

    @Override public Applier<?> getApplier() { return c.getApplier(); }
    @Override public boolean getInserting() { return c.getInserting(); }
    @Override public boolean getSkipping() { return c.getSkipping(); }
    @Override public boolean getDefaultsInvalid() { return c.getDefaultsInvalid(); }
    @Override public RecomposeScope getRecomposeScope() { return c.getRecomposeScope(); }
    @Override public Object getRecomposeScopeIdentity() { return c.getRecomposeScopeIdentity(); }
    @Override public int getCompoundKeyHash() { return c.getCompoundKeyHash(); }
    @Override public long getCompositeKeyHashCode() { return c.getCompositeKeyHashCode(); }
    @Override public void startReplaceableGroup(int key) { c.startReplaceableGroup(key); sync(); }
    @Override public void endReplaceableGroup() { c.endReplaceableGroup(); sync(); }
    @Override public void startReplaceGroup(int key) { c.startReplaceGroup(key); sync(); }
    @Override public void endReplaceGroup() { c.endReplaceGroup(); sync(); }
    @Override public void startMovableGroup(int key, Object dataKey) { c.startMovableGroup(key, dataKey); sync(); }
    @Override public void endMovableGroup() { c.endMovableGroup(); sync(); }
    @Override public void startDefaults() { c.startDefaults(); sync(); }
    @Override public void endDefaults() { c.endDefaults(); sync(); }
    @Override public Composer startRestartGroup(int key) { c.startRestartGroup(key); sync(); return this; }
    @Override public ScopeUpdateScope endRestartGroup() { ScopeUpdateScope s = c.endRestartGroup(); sync(); return s; }
    @Override public void insertMovableContent(MovableContent<?> value, Object parameter) { c.insertMovableContent(value, parameter); sync(); }
    @Override public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> references) { c.insertMovableContentReferences(references); sync(); }
    @Override public void sourceInformation(String sourceInformation) { c.sourceInformation(sourceInformation); }
    @Override public void sourceInformationMarkerStart(int key, String sourceInformation) { c.sourceInformationMarkerStart(key, sourceInformation); }
    @Override public void sourceInformationMarkerEnd() { c.sourceInformationMarkerEnd(); }
    @Override public void skipToGroupEnd() { c.skipToGroupEnd(); sync(); }
    @Override public void deactivateToEndGroup(boolean changed) { c.deactivateToEndGroup(changed); sync(); }
    @Override public void skipCurrentGroup() { c.skipCurrentGroup(); sync(); }
    @Override public void startNode() { c.startNode(); sync(); }
    @Override public void startReusableNode() { c.startReusableNode(); sync(); }
    @Override public <T> void createNode(Function0<? extends T> factory) { c.createNode(factory); sync(); }
    @Override public void useNode() { c.useNode(); sync(); }
    @Override public void endNode() { c.endNode(); sync(); }
    @Override public void startReusableGroup(int key, Object dataKey) { c.startReusableGroup(key, dataKey); sync(); }
    @Override public void endReusableGroup() { c.endReusableGroup(); sync(); }
    @Override public void disableReusing() { c.disableReusing(); }
    @Override public void enableReusing() { c.enableReusing(); }
    @Override public int getCurrentMarker() { return c.getCurrentMarker(); }
    @Override public void endToMarker(int marker) { c.endToMarker(marker); sync(); }
    @Override public <V, T> void apply(V value, Function2<? super T, ? super V, kotlin.Unit> block) { c.apply(value, block); }
    @Override public Object joinKey(Object left, Object right) { return c.joinKey(left, right); }
    @Override public Object rememberedValue() { return c.rememberedValue(); }
    @Override public void updateRememberedValue(Object value) { c.updateRememberedValue(value); }
    @Override public boolean changed(Object value) { return c.changed(value); }
    @Override public boolean changed(boolean value) { return c.changed(value); }
    @Override public boolean changed(char value) { return c.changed(value); }
    @Override public boolean changed(byte value) { return c.changed(value); }
    @Override public boolean changed(short value) { return c.changed(value); }
    @Override public boolean changed(int value) { return c.changed(value); }
    @Override public boolean changed(float value) { return c.changed(value); }
    @Override public boolean changed(long value) { return c.changed(value); }
    @Override public boolean changed(double value) { return c.changed(value); }
    @Override public boolean changedInstance(Object value) { return c.changedInstance(value); }
    @Override public void recordUsed(RecomposeScope scope) { c.recordUsed(scope); }
    @Override public boolean shouldExecute(boolean parametersChanged, int flags) { return c.shouldExecute(parametersChanged, flags); }
    @Override public void recordSideEffect(Function0<kotlin.Unit> effect) { c.recordSideEffect(effect); }
    @Override public CompositionLocalMap getCurrentCompositionLocalMap() { return c.getCurrentCompositionLocalMap(); }
    @Override public <T> T consume(CompositionLocal<T> key) { return c.consume(key); }
    @Override public void startProviders(ProvidedValue<?>[] values) { c.startProviders(values); sync(); }
    @Override public void endProviders() { c.endProviders(); sync(); }
    @Override public void startProvider(ProvidedValue<?> value) { c.startProvider(value); sync(); }
    @Override public void endProvider() { c.endProvider(); sync(); }
    @Override public CompositionData getCompositionData() { return c.getCompositionData(); }
    @Override public void collectParameterInformation() { c.collectParameterInformation(); }
    @Override public CompositionContext buildContext() { return c.buildContext(); }
    @Override public CoroutineContext getApplyCoroutineContext() { return c.getApplyCoroutineContext(); }
    @Override public ControlledComposition getComposition() { return c.getComposition(); }
    @Override public void disableSourceInformation() { c.disableSourceInformation(); }
}
