/*
 * The setters that a new layout node gets its parts through (ComposeUiNode's): kind 20 the measure
 * policy, 21 the composition locals, 22 the composite key hash, 23 the modifier. The value may
 * come wrapped as the wj0 screens hold it.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

public final class su implements Function2<Object, Object, Object> {
    public final byte kind;

    public su(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object node, Object value) {
        ComposeUiNode.Companion setters = ComposeUiNode.Companion;
        switch (kind) {
            case 20:
                return setters.getSetMeasurePolicy().invoke((ComposeUiNode) node, value instanceof rs ? ((rs) value).v
                        : value instanceof g02 ? ((g02) value).v : value instanceof da1 ? ((da1) value).v
                        : (androidx.compose.ui.layout.MeasurePolicy) value);
            case 21:
                return setters.getSetResolvedCompositionLocals().invoke((ComposeUiNode) node,
                        value instanceof kq1 ? ((kq1) value).v : (androidx.compose.runtime.CompositionLocalMap) value);
            case 22:
                return setters.getSetCompositeKeyHash().invoke((ComposeUiNode) node, (Integer) value);
            default:
                return setters.getSetModifier().invoke((ComposeUiNode) node, vc1.real(value));
        }
    }
}
