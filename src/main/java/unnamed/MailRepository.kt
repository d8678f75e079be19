/*
 * The program's one mail repository: MainActivity creates it and hands it to the main screen
 * (InboxScreenKt.renderMainScreen); the Kotlin screens call it MessageRepository. It is the
 * MailSyncCoordinator (paging by 30, account and folder selection, moves with undo, flags, sync)
 * with the views that the screens collect: stateView (MailState), errorStateView (the store's
 * opening error) and outboxFailureView (the account limit that the core answers).
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import uniffi.jmail_api.ComposeInput
import uniffi.jmail_api.DraftRecord
import uniffi.jmail_api.IdentityRecord
import uniffi.jmail_api.JmailException
import uniffi.jmail_api.MailAttachment
import uniffi.jmail_api.MessageRecord
import uniffi.jmail_api.OutboxRecord
import uniffi.jmail_api.SendReceipt
import uniffi.jmail_api.SyncEventRecord
import uniffi.jmail_api.SyncProgressCallback
import uniffi.jmail_model.SpecialUse
import unnamed.mailcompose.MailUiState
import unnamed.mailcompose.dq1

class MailRepository : MailSyncCoordinator() {
    @JvmField val stateView = yb2(state)
    @JvmField val errorStateView = yb2(JmailCoreHolder.initErrorState)
    private val accountLimit = MutableStateFlow<Long?>(null)
    @JvmField val outboxFailureView = yb2(accountLimit)
    /** The mail state as the settings read it (stateView). */
    @JvmField val mailState = stateView
    /** Whether a page of threads is being synced (MailState.syncing), as the settings read it. */
    @JvmField val syncState = yb2(state.map { it.syncing }.stateIn(scope, SharingStarted.Eagerly, state.value.syncing))

    /** The same state and the store's opening error, as the k80 screens (MailComposeUtils) collect them. */
    @JvmField val uiState = dq1(state, MailUiState::of)
    @JvmField val statusState = dq1(JmailCoreHolder.initErrorState)

    /** Reads the accounts, their folders and the account limit again, and reloads the list. */
    suspend fun refreshAccountList() {
        accountLimit.value = runCatching { MailCore.call { effectiveAccountLimitFfi() } }.getOrNull()
        refreshThreadSummaries()
    }

    /** Shows one account's inbox, or every account's mail for null. */
    suspend fun selectAccount(accountId: Long?) {
        val inbox = state.value.folders.firstOrNull { it.accountId == accountId && it.specialUse == SpecialUse.INBOX }
            ?: state.value.folders.firstOrNull { it.accountId == accountId && it.remoteName.equals("INBOX", ignoreCase = true) }
        selectFolder(inbox?.id)
    }

    /** The next page of the list. */
    fun loadMore() {
        scope.launch { syncThreads() }
    }

    /** Syncs every account, then reloads the list, saying so in the snackbar. */
    fun refresh() {
        scope.launch {
            emitMessage(R.string.sync_toast_started)
            syncAccountsInBatches()
            emitMessage(R.string.sync_toast_finished)
        }
    }

    val stateFlow get() = state

    suspend fun syncAccountsInBatches() {
        launchSync()?.join()
    }

    /** A message for the snackbar: a string and its argument (a link, for one). */
    suspend fun emitMessage(resId: Int, url: String? = null) {
        events.emit(UiEvent.Status(resId, url ?: ""))
    }

    /** Sends what each account's outbox still holds. */
    suspend fun drainFailedOutbox() {
        for (account in state.value.accounts) {
            runCatching { MailCore.call { processOutbox(account.id, 100L) } }.exceptionOrNull()?.let { reportError(it) }
        }
    }

    // --- the compose screen ---

    /** The accounts a message can be sent from, and the one the main screen shows. */
    val accountsFlow: StateFlow<AccountsSnapshot> = state.map { AccountsSnapshot(it.accounts, it.selectedAccountId) }
        .stateIn(scope, SharingStarted.Eagerly, AccountsSnapshot(state.value.accounts, state.value.selectedAccountId))

    /** The messages that failed to go out and that the outbox keeps (for the send-failed notification). */
    val sendFailures = MutableSharedFlow<OutboxRecord>(extraBufferCapacity = 8)

    /**
     * Sends (the core keeps the sent copy, or queues the message for its scheduled time). When the
     * send fails and the outbox keeps the message, sendFailures carries its outbox record.
     */
    suspend fun composeAndSend(composeInput: ComposeInput, attachments: List<MailAttachment>): SendReceipt {
        val outbox = suspend { MailCore.call { listOutbox(composeInput.accountId, 0L, 100L) } }
        val known = runCatching { outbox().maxOfOrNull { it.id } }.getOrNull() ?: 0L
        try {
            return MailCore.call { if (attachments.isEmpty()) sendMail(composeInput) else sendMailWithAttachments(composeInput, attachments) }
        } catch (e: Exception) {
            if (e !is CancellationException) {
                runCatching { outbox() }.getOrNull()?.firstOrNull { it.id > known && it.state == "failed" }?.let { sendFailures.emit(it) }
            }
            throw e
        }
    }

    /** Calls the core's draft methods by reflection (ComposeDraftSupport: listDrafts, updateDraft). */
    private val drafts = ComposeDraftSupport(0)

    /** Saves the fields over a saved draft; true when the core updated that draft. */
    suspend fun updateDraft(draftId: Long, input: ComposeInput): Boolean =
        MailCore.call { drafts.updateDraft(this, draftId, input) } == draftId

    /** A saved draft by its id (from any account), as DraftLoadContinuation reads it. */
    suspend fun findAccountById(draftId: Long): LoadedDraft? {
        for (account in MailCore.call { listAccounts() }) {
            val list = MailCore.call { drafts.listDrafts(this, account.id) } ?: return null
            list.firstOrNull { (it as DraftRecord).id == draftId }?.let { return LoadedDraft(it as DraftRecord) }
        }
        return null
    }

    /** The identities (sender addresses) of an account. */
    suspend fun identities(accountId: Long): List<IdentityRecord> = MailCore.call { listIdentities(accountId) }

    /** The messages of a thread (DraftBuilder finds the message replied to among them). */
    suspend fun loadAccountState(threadId: Long): List<MessageRecord> = MailCore.call { listThreadMessages(threadId) }

    /** An error for the snackbar: the core's with its title (ErrorMapper), any other with its message. */
    suspend fun emitError(error: Throwable) {
        if (error is JmailException) errorInfo(error).let { events.emit(UiEvent.Status(it.resId, it.detail)) } else reportError(error)
    }

    private fun errorInfo(error: Throwable) = if (error is JmailException) ErrorMapper.a(error) else ErrorInfo(R.string.error_unknown, error.toUserMessage())

    /**
     * Syncs one account (the wizard's first sync and its retry), then reloads the list; false when
     * the sync failed, with its error in the state's syncStatus (an ErrorState).
     */
    suspend fun syncAccount(accountId: Long): Boolean {
        val result = runCatching { MailCore.call { syncAccount(accountId, object : SyncProgressCallback { override fun onEvent(event: SyncEventRecord) {} }) } }
        val error = result.exceptionOrNull()
        updateState { it.copy(syncStatus = error?.let { e -> ErrorState(errorInfo(e)) }) }
        if (error == null) refreshThreadSummaries()
        return error == null
    }

    /**
     * Sets (read) or clears the read flag (1) of those messages that differ (MessageFlagUpdater 0 and
     * 1); the list reloads when one changed.
     */
    suspend fun markMessages(messages: List<MessageRecord>, read: Boolean) {
        var changed = false
        for (message in messages) {
            val flags = if (read) message.flags or 1L else message.flags and 1L.inv()
            if (flags != message.flags) {
                val update = if (read) MessageFlagUpdater(message.id, message.flags, 0) else MessageFlagUpdater(message.id, flags, 1)
                val result = runCatching { MailCore.call { update(this) } }
                result.exceptionOrNull()?.let { reportError(it) }
                changed = changed || result.isSuccess
            }
        }
        if (changed) restartSync()
    }

    /** Moves one message to its account's trash folder (MessageFlagUpdater 2). */
    suspend fun trashMessage(message: MessageRecord): Boolean {
        loadFolders()
        val trash = state.value.folders.firstOrNull { it.accountId == message.accountId && it.specialUse == SpecialUse.TRASH }
        if (trash == null) {
            events.emit(UiEvent.Status(R.string.account_none_saved, SpecialUse.TRASH.name))
            return false
        }
        val result = runCatching { MailCore.call { MessageFlagUpdater(message.id, trash.id, 2)(this) } }
        result.exceptionOrNull()?.let { reportError(it) }
        if (result.isSuccess) restartSync()
        return result.isSuccess
    }

    // --- ThreadSpecialUseAction's names for MailSyncCoordinator's moves and flags ---

    /** moveMessagesToSpecialFolder, for a caller that passes its continuation itself. */
    fun moveThreads(threadIds: List<*>, specialUse: SpecialUse, undoLabel: Int, continuation: kotlin.coroutines.Continuation<*>): Any? =
        callSuspending(continuation) { moveMessagesToSpecialFolder(threadIds.map { it as Long }, specialUse, undoLabel) }

    /** updateMessageFlags, for a caller that passes its continuation itself. */
    fun updateThreads(threadIds: List<*>, flag: Long, enabled: Boolean, continuation: kotlin.coroutines.Continuation<*>): Any? =
        callSuspending(continuation) { updateMessageFlags(threadIds.map { it as Long }, flag, enabled) }

    companion object {
        /** The messages of a thread, for a caller that passes its continuation itself. */
        @JvmStatic
        fun loadMessages(threadId: Long, continuation: kotlin.coroutines.Continuation<*>): Any? =
            callSuspending(continuation) { MailCore.call { listThreadMessages(threadId) } }

        /** The messages of a thread (DraftLoadContinuation finds the message replied to among them). */
        suspend fun deleteMessageRecord(threadId: Long): List<MessageRecord> = MailCore.call { listThreadMessages(threadId) }
    }
}

typealias MessageRepository = MailRepository
