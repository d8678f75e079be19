/*
 * A composable lambda (the runtime's ComposableLambda) as the k80 screens build and pass it:
 * `new gn(key, tracked, block)` or pi.X(key, block, composer). The block is one of the screens'
 * lambda classes and is called with a k80 over the runtime's composer, whatever its arity (which
 * both report as Kotlin's function casts check it).
 */
package unnamed.mailcompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import unnamed.BridgedComposableLambda;

public final class gn extends BridgedComposableLambda implements r70 {
    public gn(int key, boolean tracked, Object block) {
        this(ComposableLambdaKt.composableLambdaInstance(key, tracked, new Block(block, k80::of)), arityOf(block));
    }

    gn(ComposableLambda v, int arity) {
        super(v, arity);
    }

    /** rememberComposableLambda */
    static gn remember(int key, Object block, Composer composer) {
        return new gn(ComposableLambdaKt.rememberComposableLambda(key, true, new Block(block, k80::of), composer, 0), arityOf(block));
    }

    @Override
    protected Composer runtime(Object composer) {
        return (Composer) composer;
    }

    /** invoke with two values */
    public Object c(Object p1, Object p2, Object composer, int changed) {
        return invoke(p1, p2, composer, changed);
    }
}
