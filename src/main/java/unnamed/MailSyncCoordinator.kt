/*
 * Coordinates mail accounts, folders and thread lists for a UI by calling MailCore and publishing
 * the results through one StateFlow of SyncUiState, with errors and notices emitted as UiEvent
 * values. Most mutating operations end in restartSync, which clears the per-account paging offsets
 * and the thread list and then calls syncThreads to load the first page again. syncThreads pages
 * through each relevant account using offsets and merges new summaries with those already shown.
 * Moves to special folders record a PendingUndo, and flushPendingMoves later sends each recorded
 * message back to the folder id stored with it and clears the record.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import uniffi.jmail_api.AccountConfig
import uniffi.jmail_api.ComposeInput
import uniffi.jmail_api.FolderRecord
import uniffi.jmail_api.MessageRecord
import uniffi.jmail_api.SendReceipt
import uniffi.jmail_api.ThreadSummaryRecord
import uniffi.jmail_model.SpecialUse

open class MailSyncCoordinator {
    /**
     * SupervisorJob keeps one failed child coroutine, such as a launchSync run, from cancelling
     * the others; launched work runs on the main dispatcher.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val _state = MutableStateFlow(SyncUiState())
    val state: StateFlow<SyncUiState> = _state
    protected fun updateState(transform: (SyncUiState) -> SyncUiState) = _state.update(transform)
    /**
     * With no replay, an event emitted while nobody collects is dropped; with collectors, up to 32
     * events are buffered before emit suspends.
     */
    val events = MutableSharedFlow<UiEvent>(extraBufferCapacity = 32)
    val eventQueue: SharedFlow<UiEvent> = events.asSharedFlow()

    // Number of threads already loaded per account id
    private val offsets = HashMap<Long, Int>()

    // Last move that can still be undone: pairs of (message id, original folder id)
    private val pendingUpdates = MutableStateFlow<PendingUndo?>(null)
    val pendingUpdatesView: StateFlow<PendingUndo?> = pendingUpdates

    /**
     * A failure in addAccount is thrown to the caller rather than reported, and the refresh is
     * skipped.
     */
    suspend fun addAccount(config: AccountConfig, name: String): Long {
        val accountId = MailCore.call { addAccount(config, name) }
        refreshThreadSummaries()
        return accountId
    }

    suspend fun syncThreads() {
        // The snapshot is taken before syncing is set, so source.threads holds whatever was shown;
        // after restartSync that list is empty.
        val source = _state.value
        var accounts = source.accounts
        if (accounts.isEmpty()) {
            _state.update { it.copy(threads = emptyList(), syncing = false, hasMore = false) }
            return
        }
        _state.update { it.copy(syncing = true) }

        val accountId = source.selectedAccountId
        // If the selected account id matches no loaded account, the list becomes empty, so no
        // pages are fetched and the thread list keeps only what was already shown.
        if (accountId != null) {
            accounts = accounts.filter { it.id == accountId }
        }

        val summaries = ArrayList<ThreadSummaryRecord>()
        var hasMore = false
        for (account in accounts) {
            val perAccountOffset = offsets[account.id] ?: 0
            val page = runCatching {
                MailCore.call { listThreads(account.id, source.selectedFolderId, perAccountOffset) }
            }.getOrElse {
                reportError(it)
                emptyList()
            }
            // A full page means the server may have more threads
            if (page.size >= 30) {
                hasMore = true
            }
            // For example, offset 0 and a page of 30 gives offset 30 and hasMore true; a next page
            // of 12 gives 42.
            offsets[account.id] = perAccountOffset + page.size
            summaries.addAll(page)
        }

        // distinctBy keeps the first occurrence, so an already shown summary wins over a newly
        // fetched one with the same threadId; the merged list is newest first by lastAt.
        val deduped = (source.threads + summaries)
            .distinctBy { it.threadId }
            .sortedByDescending { it.lastAt }
        _state.update {
            it.copy(
                threads = deduped,
                syncing = false,
                hasMore = hasMore,
            )
        }
    }

    suspend fun reportError(e: Throwable) {
        events.emit(UiEvent.Failure(e.toUserMessage()))
    }

    suspend fun markFolderRead(folderId: Long) {
        val result = runCatching { MailCore.call { markFolderRead(folderId) } }
        result.onSuccess {
            events.emit(UiEvent.Status(R.string.mail_add_failed, it.affected.toString()))
        }
        result.exceptionOrNull()?.let { reportError(it) }
        // The resync runs whether or not the call succeeded.
        restartSync()
    }

    /**
     * Unlike the special-folder moves, this records no undo and does not resync; failures are only
     * reported.
     */
    suspend fun moveThread(threadId: Long, accountId: Long) {
        runCatching { MailCore.call { moveThread(threadId, accountId) } }
            .exceptionOrNull()?.let { reportError(it) }
    }

    suspend fun moveToSpecialFolder(threadId: Long, accountId: Long, specialUse: SpecialUse, undoLabel: Int): Boolean {
        // The folders are reloaded from the accounts already in state.
        loadFolders()
        // The thread's own account's folder with this special use, taken from the list just reloaded.
        val folder = _state.value.folders.firstOrNull { it.specialUse == specialUse && it.accountId == accountId }
        if (folder == null) {
            events.emit(UiEvent.Status(R.string.account_none_saved, specialUse.name))
            return false
        }
        // Original folders are read before the move so the undo can put each message back.
        val messages = fetchThreadMessages(threadId)
        // The undo record is written only after a successful move, holding the prior folder of
        // every message read before it.
        val result = runCatching { MailCore.call { moveMessageToFolder(threadId, folder) } }
        if (result.isSuccess) {
            pendingUpdates.value = PendingUndo(undoLabel, messages.size, messages.map { it.id to it.folderId })
            restartSync()
        }
        result.exceptionOrNull()?.let { reportError(it) }
        return result.isSuccess
    }

    suspend fun moveMessagesToSpecialFolder(threadIds: List<Long>, specialUse: SpecialUse, undoLabel: Int): Boolean {
        loadFolders()
        val folders = _state.value.folders.filter { it.specialUse == specialUse }
        var missing = false
        // Each message goes to the special folder of its own account.
        val moved = collectMessagePairs(threadIds, { message ->
            folders.firstOrNull { it.accountId == message.accountId }?.id.also { if (it == null) missing = true }
        }, undoLabel)
        if (missing) {
            events.emit(UiEvent.Status(R.string.account_none_saved, specialUse.name))
        }
        return moved
    }

    /**
     * Each message moves on its own, to the folder that folderOf gives it; a message without one
     * stays. A failure is reported and skipped, and only successful moves go into the undo record
     * with the message's prior folder id. If nothing moved, there is no undo and no resync.
     */
    suspend fun collectMessagePairs(threadIds: List<Long>, folderOf: (MessageRecord) -> Long?, undoLabel: Int): Boolean {
        val result = ArrayList<Pair<Long, Long>>()
        for (threadId in threadIds) {
            for (message in fetchThreadMessages(threadId)) {
                val folderId = folderOf(message) ?: continue
                val moved = runCatching { MailCore.call { moveMessage(message, folderId) } }
                if (moved.isSuccess) {
                    result.add(message.id to message.folderId)
                }
                moved.exceptionOrNull()?.let { reportError(it) }
            }
        }
        if (result.isEmpty()) {
            return false
        }
        pendingUpdates.value = PendingUndo(undoLabel, result.size, result)
        restartSync()
        return true
    }

    /**
     * A listAccounts failure is thrown to the caller; folder sync failures for single accounts are
     * dropped without a report, leaving those accounts without folders.
     */
    suspend fun refreshThreadSummaries() {
        val accounts = MailCore.call { listAccounts() }
        val folders = ArrayList<FolderRecord>()
        for (account in accounts) {
            val list = runCatching { MailCore.call { syncFolders(account) } }.getOrElse { emptyList() }
            folders.addAll(list)
        }
        _state.update { it.copy(accounts = accounts, folders = folders) }
        restartSync()
    }

    suspend fun loadFolders() {
        val accounts = _state.value.accounts
        val folders = ArrayList<FolderRecord>()
        for (account in accounts) {
            val list = runCatching { MailCore.call { listFolders(account) } }.getOrElse { emptyList() }
            folders.addAll(list)
        }
        _state.update { it.copy(folders = folders) }
    }

    /**
     * Offsets must be cleared before syncThreads, otherwise paging would resume after the old
     * pages while the list starts empty.
     */
    suspend fun restartSync() {
        offsets.clear()
        _state.update { it.copy(threads = emptyList(), syncing = true, hasMore = false) }
        syncThreads()
    }

    suspend fun fetchMessages(accountName: String, accountId: Long): List<MessageRecord> {
        return runCatching { MailCore.call { fetchMessages(accountId, accountName) } }.getOrElse {
            reportError(it)
            emptyList()
        }
    }

    suspend fun selectFolder(folderId: Long?) {
        // An id with no matching folder, or a null id, leaves selectedAccountId null, so
        // syncThreads then covers all accounts.
        val folder = folderId?.let { id ->
            _state.value.folders.firstOrNull { it.id == id }
        }
        _state.update {
            it.copy(
                selectedFolderId = folderId,
                selectedAccountId = folder?.accountId,
            )
        }
        restartSync()
    }

    /**
     * A send failure is thrown; a failure to save the sent copy is only reported, and the receipt
     * is still returned.
     */
    suspend fun sendMessage(input: ComposeInput, attachments: List<String>): SendReceipt {
        val receipt = MailCore.call { send(input, attachments) }
        runCatching { MailCore.call { saveSent(input) } }
            .exceptionOrNull()?.let { reportError(it) }
        return receipt
    }

    suspend fun flushPendingMoves() {
        // Each message goes back to the folder id recorded with it; failures are reported and
        // skipped, and the record is cleared either way.
        val pending = pendingUpdatesView.value ?: return
        for ((messageId, folderId) in pending.moves) {
            runCatching { MailCore.call { moveMessage(messageId, folderId) } }
                .exceptionOrNull()?.let { reportError(it) }
        }
        pendingUpdates.value = null
        restartSync()
    }

    suspend fun deleteThread(threadId: Long, accountId: Long) {
        runCatching { MailCore.call { deleteThread(threadId, accountId) } }
            .exceptionOrNull()?.let { reportError(it) }
    }

    suspend fun updateMessageFlags(threadIds: List<Long>, flag: Long, enabled: Boolean): Boolean {
        var changed = false
        for (threadId in threadIds) {
            for (message in fetchThreadMessages(threadId)) {
                val current = message.flags
                // For example, flags 0b0101 with flag 0b0010 enabled gives 0b0111; disabling
                // 0b0100 gives 0b0001. Messages whose flags would not change are not written.
                val updated = if (enabled) {
                    current or flag
                } else {
                    current and (flag.inv())
                }
                if (updated != current) {
                    val result = runCatching { MailCore.call { setMessageFlags(message, updated) } }
                    if (result.isSuccess) {
                        changed = true
                    }
                    result.exceptionOrNull()?.let { reportError(it) }
                }
            }
        }
        // The resync happens only when at least one write succeeded.
        if (changed) {
            restartSync()
        }
        return changed
    }

    /**
     * Returns null without launching when no accounts are loaded. The account list is read before
     * the coroutine starts, so accounts added meanwhile are not synced by this run.
     */
    fun launchSync(): Job? {
        val accounts = _state.value.accounts
        if (accounts.isEmpty()) {
            return null
        }
        return scope.launch {
            for (account in accounts) {
                runCatching { MailCore.call { syncAccount(account) } }
                    .exceptionOrNull()?.let { reportError(it) }
            }
            restartSync()
        }
    }

    suspend fun fetchThreadMessages(threadId: Long): List<MessageRecord> {
        // Failures give an empty list with no report, so callers simply see a thread without
        // messages.
        return runCatching { MailCore.call { listThreadMessages(threadId) } }.getOrElse { emptyList() }
    }

    companion object {
        /**
         * The account value is returned untyped as Any?.
         */
        suspend fun loadAccountState(accountId: Long): Any? = MailCore.call { getAccount(accountId) }
    }
}
