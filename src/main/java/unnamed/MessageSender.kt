/*
 * Shows short messages in the main screen's snackbar host (send waits while the message shows; offer
 * adds an action such as undo);
 * g92 is that host as the main screen creates it.
 */
package unnamed

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

open class MessageSender {
    @JvmField val host = SnackbarHostState()

    suspend fun send(message: String) {
        host.showSnackbar(message)
    }

    /** Shows a message with an action; true when the action was taken. */
    suspend fun offer(message: String, action: String): Boolean =
        host.showSnackbar(message, action, withDismissAction = true) == SnackbarResult.ActionPerformed
}

class g92 : MessageSender()
