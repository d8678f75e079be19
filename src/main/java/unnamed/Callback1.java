/*
 * A one-argument action ((T) -> R), as the key handler names it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Callback1 extends Function1<Object, Object> {
}
