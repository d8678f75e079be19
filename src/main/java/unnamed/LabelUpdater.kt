/*
 * Applies the selected label set to a thread through the repository and clears busy in either
 * case. On success it logs the number of affected messages and calls onDone; on failure it puts
 * the error text in errorFlow.
 */
package unnamed

class LabelUpdater(
    private val api: MailRepository,
    private val sessionId: Long,
    private val labelsFlow: MutableState<Any?>,
    private val busyFlow: MutableState<Any?>,
    private val onDone: Callback,
    private val errorFlow: MutableState<Any?>
) {
    suspend fun run() {
        val result = kotlin.runCatching {
            val list = Lists.toList(this.labelsFlow.value as Set<*>)
            this.api.applyFlagsToThread(this.sessionId, list)
        }
        this.busyFlow.value = false
        if (result.isSuccess) {
            val intValue = result.getOrThrow() as Int
            AppLog.log("Labels", "会话 ${this.sessionId} 标签更新，影响 $intValue 封")
            this.onDone.invoke()
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            val message = error.message
            // An exception with no message shows its class name instead.
            val text = message ?: error.javaClass.simpleName
            this.errorFlow.value = text
        }
    }
}
