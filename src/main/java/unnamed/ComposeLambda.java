/*
 * A composable body called with a composer and its change flags ((Composer, Int) -> Any?).
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ComposeLambda extends Function2<Object, Object, Object> {
}
