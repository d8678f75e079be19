/*
 * Maps a byte action index to a repository step: emitting a message, draining the failed outbox,
 * or batch-syncing accounts.
 */
package unnamed

suspend fun MessageRepository.actionCoroutine(index: Byte) {
    when (index.toInt()) {
        0 -> emitMessage(R.string.mailbox_guide_desc)
        1 -> emitMessage(R.string.go_inbox)
        2 -> drainFailedOutbox()
        3 -> {
            val current = stateFlow.value as MailState
            // Index 3 syncs only when the state is ready and not busy; otherwise it does nothing.
            val blocked = current.isBusy || !current.isReady
            if (!blocked) {
                syncAccountsInBatches()
            }
        }
        4 -> emitMessage(R.string.manage_accounts)
        else -> {
            emitMessage(R.string.renew, url = "https://provider.example/renew.html")
        }
    }
}
