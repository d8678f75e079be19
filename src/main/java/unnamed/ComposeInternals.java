/*
 * The library members that the readable screens' Kotlin facades use but Kotlin may not call (they
 * are internal to their library or published only for its inline code): the theme's typography
 * and colour-scheme locals, a new layout node's setters and constructor, materializeModifier and
 * updateChangedFlags.
 */
package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

public final class ComposeInternals {
    private ComposeInternals() {
    }

    public static CompositionLocal<?> localTypography() {
        return TypographyKt.getLocalTypography();
    }

    public static CompositionLocal<?> localColorScheme() {
        return ColorSchemeKt.getLocalColorScheme();
    }

    public static Object setMeasurePolicy() {
        return ComposeUiNode.Companion.getSetMeasurePolicy();
    }

    public static Object setResolvedCompositionLocals() {
        return ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    }

    public static Object setCompositeKeyHash() {
        return ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    public static Object setModifier() {
        return ComposeUiNode.Companion.getSetModifier();
    }

    public static Object newNode() {
        return ComposeUiNode.Companion.getConstructor().invoke();
    }

    public static Modifier materialize(androidx.compose.runtime.Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(Composer.real(composer), modifier);
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
