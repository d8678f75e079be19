/*
 * An action that a setup coroutine (SetupCoroutine kind 0) runs later.
 */
package unnamed;

public interface DeferredAction {
    void run();
}
