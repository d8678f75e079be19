/*
 * The setters that a new layout node gets its parts through (ComposeUiNode's): kind 0 the measure
 * policy, 1 the composition locals, 2 the composite key hash, 3 the modifier. Other kinds are the
 * bodies of composable singletons of another build (MailComposeUtils' lambda fields), which nothing
 * here invokes. node() makes a new layout node.
 */
package unnamed.mailcompose;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

public final class sn implements r70 {
    public final byte kind;

    public sn(byte kind) {
        this.kind = kind;
    }

    static Object node() {
        return ComposeUiNode.Companion.getConstructor().invoke();
    }

    @Override
    public Object invoke(Object node, Object value) {
        ComposeUiNode.Companion setters = ComposeUiNode.Companion;
        switch (kind) {
            case 0:
                return setters.getSetMeasurePolicy().invoke((ComposeUiNode) node, (MeasurePolicy) value);
            case 1:
                return setters.getSetResolvedCompositionLocals().invoke((ComposeUiNode) node,
                        value instanceof m71 ? ((m71) value).v : (CompositionLocalMap) value);
            case 2:
                return setters.getSetCompositeKeyHash().invoke((ComposeUiNode) node, (Integer) value);
            case 3:
                return setters.getSetModifier().invoke((ComposeUiNode) node, McTypesKt.modifierOf(value));
            default:
                throw new IllegalStateException("sn " + kind + " is not a node setter");
        }
    }
}
