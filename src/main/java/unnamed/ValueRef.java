/*
 * A reference to a callback that a sheet or drag holder keeps (ActionRunnable 7 and 9 store them).
 */
package unnamed;

public interface ValueRef {
}
