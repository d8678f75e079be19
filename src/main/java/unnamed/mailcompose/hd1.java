/*
 * The restart scope that k80.r() hands back. The screens set `d` to the block that composes them
 * again; when the composition applies, that block goes to the runtime's updateScope, called with a
 * k80 over the runtime's composer. flags(changed) is what a restart block passes on as `changed`.
 */
package unnamed.mailcompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

public final class hd1 {
    public r70 d;

    hd1(ScopeUpdateScope scope, Composer composer) {
        composer.recordSideEffect(() -> {
            r70 block = d;
            if (block != null) {
                scope.updateScope((c, changed) -> {
                    block.invoke(k80.of(c), changed);
                    return kotlin.Unit.INSTANCE;
                });
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The flags a restart block hands to its composable again. */
    public static int flags(int changed) {
        return RecomposeScopeImplKt.updateChangedFlags(changed | 1);
    }
}
