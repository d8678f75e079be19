/*
 * A pending result that b() completes (a folder chooser's answer, ActionRunnable 2).
 */
package unnamed;

public interface CoroutineHolder {
    boolean b(Object value);
}
