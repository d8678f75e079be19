/*
 * The function type (T) -> R as the wj0 screens name it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface oi0 extends Function1<Object, Object> {
}
