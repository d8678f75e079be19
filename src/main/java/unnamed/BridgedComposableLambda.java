/*
 * What the composable lambdas of the three dictionaries share (eu of the wj0 screens, gn of the
 * k80 screens, ReadableBlock of the readable ones): the runtime's ComposableLambda `v` over a Block
 * that calls the screens' lambda class with its dictionary's bridge over the runtime's composer,
 * whatever its arity (which both report, as Kotlin's function casts check it). Each subclass says
 * which composer the runtime lambda is called with.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionBase;

public abstract class BridgedComposableLambda implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>,
        Function4<Object, Object, Object, Object, Object>, FunctionBase<Object> {
    public final ComposableLambda v;
    /** How many values (with the composer and the flags) the block takes; Kotlin's function casts ask. */
    private final int arity;

    protected BridgedComposableLambda(ComposableLambda v, int arity) {
        this.v = v;
        this.arity = arity;
    }

    /** The composer that the runtime lambda is called with, from the one that its caller hands in. */
    protected abstract Composer runtime(Object composer);

    public static int arityOf(Object block) {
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
        return v.invoke(runtime(composer), (Integer) changed);
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return v.invoke(p1, runtime(composer), (Integer) changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return v.invoke(p1, p2, runtime(composer), (Integer) changed);
    }

    /** The screens' block, handed the bridge that `bridge` makes of the runtime's composer. */
    public static final class Block implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>,
            Function4<Object, Object, Object, Object, Object>, FunctionBase<Object> {
        final Object block;
        final Function1<Composer, Object> bridge;

        public Block(Object block, Function1<Composer, Object> bridge) {
            this.block = block;
            this.bridge = bridge;
        }

        @Override
        public int getArity() {
            return arityOf(block);
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            return ((Function2) block).invoke(bridge.invoke((Composer) composer), changed);
        }

        @Override
        public Object invoke(Object p1, Object composer, Object changed) {
            return ((Function3) block).invoke(p1, bridge.invoke((Composer) composer), changed);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object composer, Object changed) {
            return ((Function4) block).invoke(p1, p2, bridge.invoke((Composer) composer), changed);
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
