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

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionBase;

public class ReadableBlock implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>,
        Function4<Object, Object, Object, Object, Object>, FunctionBase<Object> {
    public final ComposableLambda v;
    private final int arity;

    public ReadableBlock(int key, boolean tracked, Object block) {
        this(ComposableLambdaKt.composableLambdaInstance(key, tracked, new Block(block)), arityOf(block));
    }

    private ReadableBlock(ComposableLambda v, int arity) {
        this.v = v;
        this.arity = arity;
    }

    /** rememberComposableLambda */
    public static ReadableBlock remember(int key, Object block, androidx.compose.runtime.Composer composer) {
        return new ReadableBlock(ComposableLambdaKt.rememberComposableLambda(key, true, new Block(block), Composer.real(composer), 0),
                arityOf(block));
    }

    static int arityOf(Object block) {
        if (block instanceof FunctionBase) {
            return ((FunctionBase) block).getArity();
        }
        return block instanceof Function4 ? 4 : block instanceof Function3 ? 3 : 2;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return v.invoke(Composer.real((androidx.compose.runtime.Composer) composer), (Integer) changed);
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return v.invoke(p1, Composer.real((androidx.compose.runtime.Composer) composer), (Integer) changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return v.invoke(p1, p2, Composer.real((androidx.compose.runtime.Composer) composer), (Integer) changed);
    }

    /** The screens' block, handed the bridge. */
    static final class Block implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>,
            Function4<Object, Object, Object, Object, Object>, FunctionBase<Object> {
        final Object block;

        Block(Object block) {
            this.block = block;
        }

        @Override
        public int getArity() {
            return arityOf(block);
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            return ((Function2) block).invoke(Composer.of((androidx.compose.runtime.Composer) composer), changed);
        }

        @Override
        public Object invoke(Object p1, Object composer, Object changed) {
            return ((Function3) block).invoke(p1, Composer.of((androidx.compose.runtime.Composer) composer), changed);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object composer, Object changed) {
            return ((Function4) block).invoke(p1, p2, Composer.of((androidx.compose.runtime.Composer) composer), changed);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Block && ((Block) other).block.equals(block);
        }

        @Override
        public int hashCode() {
            return block.hashCode();
        }
    }
}
