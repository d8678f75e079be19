/*
 * Lifecycle callbacks for a drag: start, per-move updates, end, cancel, pause and resume.
 */
package unnamed;

public interface DragHandler {
    void onCancel();

    void onDragEnd();

    void onDragStart(long j, Preconditions pt);

    void onDragUpdate(long j);

    void onPause();

    void onResume();
}
