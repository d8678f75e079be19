/*
 * A no-argument action (() -> Any?), as ActionRunnable and the form buttons name it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Callback extends Function0<Object> {
}
