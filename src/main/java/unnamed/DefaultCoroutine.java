/*
 * A CoroutineBase subclass that adds no members of its own.
 */
package unnamed;

public final class DefaultCoroutine extends CoroutineBase {}
