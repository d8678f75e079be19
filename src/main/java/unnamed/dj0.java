/*
 * The function type (T1, T2, T3) -> R as the wj0 screens name it.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public interface dj0 extends Function3<Object, Object, Object, Object> {
}
