/*
 * Stands in for the function type that Jmail_modelKt's helpers take as ComposableAction (the
 * UniFFI runtime's `(T) -> R` arguments, such as makeCall's result writer or use's block).
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ComposableAction extends Function1<Object, Object> {
}
