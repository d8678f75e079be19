/*
 * The sheet jobs of ActionRunnable 8: SheetJob settles a sheet holder's value (kind 0 partly
 * expanded, 1 hidden), TicketRunnable runs a pending sheet animation.
 */
package unnamed

import androidx.compose.material3.SheetValue
import kotlin.coroutines.Continuation

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class SheetJob(private val holder: ActionHolder, completion: Continuation<*>?, private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?) = runBlock(completion) {
        holder.c.g.value = if (kind.toInt() == 0) SheetValue.PartiallyExpanded else SheetValue.Hidden
    }
}

class TicketRunnable(private val ticket: Ticket, completion: Continuation<*>?, private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?) = runBlock(completion) { ticket.run() }
}
