/*
 * A composable lambda (the runtime's ComposableLambda) as the wj0 screens build and pass it:
 * `new eu(key, tracked, block)` or c7.M(key, block, composer). The block is one of the screens'
 * lambda classes and is called with a wj0 over the runtime's composer, whatever its arity (which
 * both report as Kotlin's function casts check it).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class eu extends BridgedComposableLambda implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object> {
    public eu(int key, boolean tracked, Object block) {
        this(ComposableLambdaKt.composableLambdaInstance(key, tracked, new Block(block, wj0::of)), arityOf(block));
    }

    eu(ComposableLambda v, int arity) {
        super(v, arity);
    }

    /** rememberComposableLambda */
    static eu remember(int key, Object block, Composer composer) {
        return new eu(ComposableLambdaKt.rememberComposableLambda(key, true, new Block(block, wj0::of), composer, 0), arityOf(block));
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
