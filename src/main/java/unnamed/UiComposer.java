/*
 * The Composer of the Kotlin screens (ComposeUtils.kt and its lambdas, CompositionLambda): the
 * runtime's composer (the wj0 bridge) under the real member names, plus the few names those files
 * give the runtime's calls: inserting(), skipping(), defaultsInvalid(), currentLocals(), the typed
 * changed* checks, endGroup(isNode), and shouldExecute with its arguments swapped.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

public final class UiComposer extends wj0 {
    private UiComposer(Composer c) {
        super(c);
    }

    public static UiComposer of(Composer c) {
        return c instanceof UiComposer ? (UiComposer) c : new UiComposer(wj0.real(c));
    }

    public boolean inserting() {
        return c.getInserting();
    }

    public boolean skipping() {
        return c.getSkipping();
    }

    public boolean defaultsInvalid() {
        return c.getDefaultsInvalid();
    }

    public CompositionLocalMap currentLocals() {
        return c.getCurrentCompositionLocalMap();
    }

    public boolean changedFlag(boolean value) {
        return c.changed(value);
    }

    public boolean changedInt(int value) {
        return c.changed(value);
    }

    public boolean changedNumber(float value) {
        return c.changed(value);
    }

    /** end(isNode): a node, or else a replace group. */
    public void endGroup(boolean isNode) {
        p(isNode);
    }

    /** shouldExecute(parametersChanged, flags), arguments swapped. */
    public boolean shouldExecute(int flags, boolean parametersChanged) {
        return c.shouldExecute(parametersChanged, flags);
    }
}
