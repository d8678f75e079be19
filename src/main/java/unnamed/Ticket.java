/*
 * A pending sheet animation that TicketRunnable runs.
 */
package unnamed;

public interface Ticket {
    Object run(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
