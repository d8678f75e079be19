/*
 * Listener whose start, stop and error callbacks do nothing by default.
 */
package unnamed;

public interface Observer extends Listener {
    default void onStart(Event event) {
    }

    default void onStop(Event event) {
    }

    default void onError(Event event) {
    }
}
