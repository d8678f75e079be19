/*
 * The Composer of the readable screens (SettingsUi, RuleEditorContent, ComposeLambda2,
 * ColoredBoxContent and the lambdas they build): the runtime's composer under the real member
 * names, plus what those files read besides: end(isNode), the fields inserting and compoundKeyHash
 * (refreshed after each call), consume of the locals they hold (CompositionLocals.CompositionLocal),
 * shouldExecute with its arguments swapped, and Empty, which rememberedValue() returns for an empty
 * slot (ComposerDefaults.EMPTY and ComposerSentinel.EMPTY are it). endRestartGroup() returns the
 * UpdateScope whose `block` the screen sets to its restart block. Library code is always handed the
 * runtime's own composer (real(...)), never this one.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

public final class Composer extends ComposerBridge {
    /** What rememberedValue() returns for an empty slot. */
    public static final EmptyMarker Empty = new EmptyMarker();

    public boolean inserting;
    /** The composite key hash (a long, as the runtime keeps it). */
    public long compoundKeyHash;

    private Composer(androidx.compose.runtime.Composer c) {
        super(c);
    }

    public static Composer of(androidx.compose.runtime.Composer c) {
        return c instanceof Composer ? (Composer) c : new Composer(real(c));
    }

    /** The runtime's composer behind a composer that may be a bridge. */
    public static androidx.compose.runtime.Composer real(androidx.compose.runtime.Composer c) {
        if (c instanceof Composer) {
            return ((Composer) c).c;
        }
        return c instanceof wj0 ? ((wj0) c).c : c;
    }

    @Override
    protected void sync() {
        inserting = c.getInserting();
        compoundKeyHash = c.getCompositeKeyHashCode();
    }

    // --- the readable extras -----------------------------------------------

    /** Closes a node (isNode) or else a replace group. */
    public void end(boolean isNode) {
        if (isNode) {
            c.endNode();
        } else {
            c.endReplaceGroup();
        }
        sync();
    }

    /** shouldExecute, arguments swapped. */
    public boolean shouldExecute(int dirtyBit, boolean parametersChanged) {
        return c.shouldExecute(parametersChanged, dirtyBit);
    }

    public CompositionLocalMap currentCompositionLocalMap() {
        return c.getCurrentCompositionLocalMap();
    }

    /** A local the screens hold, read as the type they cast it to. */
    public Object consume(CompositionLocals.CompositionLocal local) {
        return local.read(c);
    }

    // --- Composer: where these screens differ ----------------------------

    @Override
    public UpdateScope endRestartGroup() {
        ScopeUpdateScope scope = c.endRestartGroup();
        sync();
        return scope == null ? null : new UpdateScope(scope, c);
    }

    /** The remembered value; Empty for an empty slot. */
    @Override
    public Object rememberedValue() {
        Object value = c.rememberedValue();
        return value == androidx.compose.runtime.Composer.Companion.getEmpty() ? Empty : value;
    }
}
