/*
 * The restart scope that wj0.t() hands back. The screens set `d` to the block that composes them
 * again; when the composition applies, that block goes to the runtime's updateScope, called with a
 * wj0 over the runtime's composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function2;

public final class zw1 {
    public Function2<Object, Object, Object> d;

    zw1(ScopeUpdateScope scope, Composer composer) {
        composer.recordSideEffect(() -> {
            Function2<Object, Object, Object> block = d;
            if (block != null) {
                scope.updateScope((c, changed) -> {
                    block.invoke(wj0.of(c), changed);
                    return kotlin.Unit.INSTANCE;
                });
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
