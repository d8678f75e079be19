/*
 * The function type (T1, T2) -> R as the wj0 screens name it.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface cj0 extends Function2<Object, Object, Object> {
}
