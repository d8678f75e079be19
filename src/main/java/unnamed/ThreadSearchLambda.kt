/*
 * Searches threads in the given core for the query, up to the stored limit.
 */
package unnamed

import uniffi.jmail_api.JmailCore

class ThreadSearchLambda(limit: Long, private val query: String) : suspend (JmailCore) -> Any? {
    /**
     * Narrowing to a Byte keeps only values from -128 to 127 as given; a limit of 200 becomes -56.
     */
    private val limit: Byte = limit.toByte()

    override suspend fun invoke(core: JmailCore): Any? {
        return core.searchThreads(query, null, 0L, limit.toLong())
    }
}
