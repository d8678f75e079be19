/*
 * A no-argument action (() -> Any?), as ActionRunnable and the form buttons name it.
 */
package unnamed;

public interface Callback extends mi0 {
}
