/*
 * Declares a q6 subclass that adds no fields or behavior of its own.
 */
package unnamed;

public final class EmptyNode extends q6 {
}
