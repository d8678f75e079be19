/*
 * Syncs one account and reports the outcome. The checking flag is cleared either way; then failure
 * publishes error info, while success emits a message and calls back.
 */
package unnamed

class CheckAndNavigateContinuation(
    val repository: MessageRepository,
    val accountKey: Long,
    val onDone: Callback,
    val checkingState: gf1,
    val resultState: gf1,
) {
    suspend fun invoke() {
        val ok = repository.syncAccount(accountKey)
        checkingState.setValue(false)
        if (!ok) {
            val stateValue = repository.stateView.value
            // When the repository state holds no ErrorState, an unknown-error info with an empty
            // detail is published instead.
            val errorInfo = (stateValue.uiState as? ErrorState)?.info ?: ErrorInfo(R.string.error_unknown, "")
            resultState.setValue(errorInfo)
        } else {
            repository.emitMessage(R.string.account_added, null)
            onDone.invoke()
        }
    }
}
