/*
 * Something that holds a session and closes it (SetupCoroutine kind 2).
 */
package unnamed;

public interface SessionHolder {
    void close();

    static void close(SessionHolder holder) {
        holder.close();
    }
}
