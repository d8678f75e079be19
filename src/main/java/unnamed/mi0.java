/*
 * The function type () -> R as the wj0 screens name it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface mi0 extends Function0<Object> {
}
