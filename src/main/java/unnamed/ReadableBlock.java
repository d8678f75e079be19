/*
 * A composable lambda of the readable screens (the runtime's ComposableLambda): built by
 * ComposableLambdas.composableLambda (remembered) or directly; the block is one of the screens'
 * lambda classes and is called with the Composer bridge over the runtime's composer, whatever its
 * arity (which both report, as Kotlin's function casts check it). Called from the screens, it hands
 * the runtime lambda the runtime's composer.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public class ReadableBlock extends BridgedComposableLambda {
    public ReadableBlock(int key, boolean tracked, Object block) {
        this(ComposableLambdaKt.composableLambdaInstance(key, tracked, new Block(block, Composer::of)), arityOf(block));
    }

    private ReadableBlock(ComposableLambda v, int arity) {
        super(v, arity);
    }

    /** rememberComposableLambda */
    public static ReadableBlock remember(int key, Object block, androidx.compose.runtime.Composer composer) {
        return new ReadableBlock(ComposableLambdaKt.rememberComposableLambda(key, true, new Block(block, Composer::of), Composer.real(composer), 0),
                arityOf(block));
    }

    @Override
    protected androidx.compose.runtime.Composer runtime(Object composer) {
        return Composer.real((androidx.compose.runtime.Composer) composer);
    }
}
