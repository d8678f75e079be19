/*
 * A composable body called with a composer and its change flags ((Composer, Int) -> Any?).
 */
package unnamed;

public interface ComposeLambda extends cj0 {
}
