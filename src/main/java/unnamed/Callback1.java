/*
 * A one-argument action ((T) -> R), as the key handler names it.
 */
package unnamed;

public interface Callback1 extends oi0 {
}
