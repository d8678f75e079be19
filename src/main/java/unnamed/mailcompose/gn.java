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

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionBase;

public final class gn implements r70, Function3<Object, Object, Object, Object>, Function4<Object, Object, Object, Object, Object>, FunctionBase<Object> {
    public final ComposableLambda v;
    /** How many values (with the composer and the flags) the block takes; Kotlin's function casts ask. */
    private final int arity;

    public gn(int key, boolean tracked, Object block) {
        this(ComposableLambdaKt.composableLambdaInstance(key, tracked, new Block(block)), arityOf(block));
    }

    gn(ComposableLambda v, int arity) {
        this.v = v;
        this.arity = arity;
    }

    /** rememberComposableLambda */
    static gn remember(int key, Object block, Composer composer) {
        return new gn(ComposableLambdaKt.rememberComposableLambda(key, true, new Block(block), composer, 0), arityOf(block));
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
        return v.invoke((Composer) composer, (Integer) changed);
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return v.invoke(p1, (Composer) composer, (Integer) changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return v.invoke(p1, p2, (Composer) composer, (Integer) changed);
    }

    /** invoke with two values */
    public Object c(Object p1, Object p2, Object composer, int changed) {
        return invoke(p1, p2, composer, changed);
    }

    /** The screens' block, handed a k80. */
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
            return ((Function2) block).invoke(k80.of((Composer) composer), changed);
        }

        @Override
        public Object invoke(Object p1, Object composer, Object changed) {
            return ((Function3) block).invoke(p1, k80.of((Composer) composer), changed);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object composer, Object changed) {
            return ((Function4) block).invoke(p1, p2, k80.of((Composer) composer), changed);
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
