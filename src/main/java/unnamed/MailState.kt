/*
 * What the mail screens show (MailRepository.stateView; SyncUiState in MailSyncCoordinator): the
 * accounts (also under `a`) and their folders, the selected account (`c`) or folder, the loaded
 * threads newest first, whether a page is loading or more can be loaded, and how the last sync of
 * one account ended.
 */
package unnamed

import uniffi.jmail_api.AccountSummaryRecord
import uniffi.jmail_api.FolderRecord
import uniffi.jmail_api.ThreadSummaryRecord

data class MailState(
    @JvmField val threads: List<ThreadSummaryRecord> = emptyList(),
    @JvmField val syncing: Boolean = false,
    @JvmField val hasMore: Boolean = false,
    @JvmField val accounts: List<AccountSummaryRecord> = emptyList(),
    @JvmField val folders: List<FolderRecord> = emptyList(),
    @JvmField val selectedFolderId: Long? = null,
    @JvmField val selectedAccountId: Long? = null,
    /** How the last sync of one account (MailRepository.syncAccount) ended: null, or an ErrorState. */
    @JvmField val syncStatus: Any? = null,
) {
    @JvmField val a: List<AccountSummaryRecord> = accounts
    @JvmField val c: Long? = selectedAccountId
    val isBusy: Boolean get() = syncing
    val isReady: Boolean get() = JmailCoreHolder.coreState.value != null
}

typealias SyncUiState = MailState

sealed class UiEvent {
    data class Failure(val message: String) : UiEvent()
    data class Status(val resId: Int, val detail: String) : UiEvent()
}

/** The last move, to undo: its label, how many messages, and each message's folder before. */
data class PendingUndo(val label: Int, val count: Int, val moves: List<Pair<Long, Long>>)
