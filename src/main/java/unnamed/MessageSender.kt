/*
 * Shows short messages in the main screen's snackbar host (send waits while the message shows);
 * g92 is that host as the main screen creates it.
 */
package unnamed

import androidx.compose.material3.SnackbarHostState

open class MessageSender {
    @JvmField val host = SnackbarHostState()

    suspend fun send(message: String) {
        host.showSnackbar(message)
    }
}

class g92 : MessageSender()
