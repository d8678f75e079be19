/*
 * A one-argument callback of a sheet or layout holder ((T) -> R).
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ValueCallback extends Function1<Object, Object> {
}
