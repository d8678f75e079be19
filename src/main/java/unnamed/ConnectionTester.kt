/*
 * Tests the connection for one account config against the server name currently held in state. It
 * stores the resulting record, or a failed record built from any thrown error, and then clears the
 * loading flag.
 */
package unnamed

import uniffi.jmail_api.AccountConfig
import uniffi.jmail_api.ConnectionTestRecord

class ConnectionTester(
    private val session: MailSession,
    private val accountConfig: AccountConfig,
    private val serverNameSource: MutableState<String>,
    private val resultState: MutableState<ConnectionTestRecord?>,
    private val loadingState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        val result = runCatching {
            val name = serverNameSource.value
            CoreAccess.withCore { core -> core.testConnection(accountConfig, name) }
        }
        // A failure is reported as a failed test record carrying the error message
        resultState.value = result.getOrElse { t ->
            ConnectionTestRecord(false, false, t.message.toString(), t.message.toString())
        }
        // The flag is cleared after either outcome, because runCatching absorbs the error.
        loadingState.value = false
    }
}
