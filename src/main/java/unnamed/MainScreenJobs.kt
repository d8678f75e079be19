/*
 * The suspend blocks that the main screen launches or keys its effects on, each a (scope,
 * continuation) function as launch and LaunchedEffect take it: the start effects (privacy, the
 * thread a notification asks for, the first load, the messages of the repository), the account
 * limit and privacy notices, and the actions on threads.
 */
package unnamed

import android.content.Context
import com.bellafen.app.service.IdleForegroundService
import com.bellafen.app.work.SyncScheduler
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import uniffi.jmail_api.AccountSummaryRecord
import uniffi.jmail_api.SnoozeRecord
import uniffi.jmail_model.SpecialUse
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Runs body as the coroutine that completion continues. */
fun runBlock(completion: Any?, body: suspend () -> Unit): Any? {
    @Suppress("UNCHECKED_CAST")
    return body.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}

/** With privacy accepted, a start keeps the periodic sync scheduled and the IDLE service running. */
class PrivacyLambda(private val context: Context, completion: Continuation<*>?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?) = runBlock(completion) {
        val prefs = context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE)
        if (prefs.getBoolean("privacy_accepted", false)) {
            SyncScheduler.schedule(context)
            if (NotificationHelper.areNotificationsEnabled(context) && prefs.getBoolean("realtime_enabled", true)) {
                IdleForegroundService.start(context)
            }
        }
    }
}

/** Opens the thread that a notification tap asked for, once the core is open, then clears the request. */
class LimitSyncLambda(private val navController: ug1, private val request: gf1, completion: Continuation<*>?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?) = runBlock(completion) {
        val threadId = request.value as Long?
        if (threadId != null && threadId > 0) {
            JmailCoreHolder.coreState.first { it != null }
            navController.a("read/$threadId", null)
            request.value = null
        }
    }
}

/** Once the core is open: loads the accounts and the list, and reloads when an account's mail changes. */
class SyncLambda(private val repository: MailRepository, completion: Continuation<*>?, private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?) = runBlock(completion) {
        JmailCoreHolder.coreState.first { it != null }
        runCatching { repository.refreshAccountList() }.exceptionOrNull()?.let { repository.reportError(it) }
        UiEventHub.accountChanges.collect { repository.restartSync() }
    }
}

/** Shows the repository's messages and failures in the snackbar, each move with its undo (a newer move replaces it), and a notification for a send the outbox keeps. */
class DispatchBlock(
    private val repository: MailRepository, private val context: Context, private val host: MessageSender,
    completion: Continuation<*>?, private val kind: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?) = runBlock(completion) {
        coroutineScope {
            launch {
                repository.pendingUpdatesView.filterNotNull().collectLatest { undo ->
                    if (host.offer(context.getString(undo.label), context.getString(R.string.undo))) repository.flushPendingMoves()
                }
            }
            launch {
                repository.sendFailures.collect { NotificationHelper.showSendFailedNotification(context, it.id, it.lastError ?: "") }
            }
            repository.eventQueue.collect { event ->
                when (event) {
                    is UiEvent.Failure -> host.send(event.message)
                    is UiEvent.Status -> host.send(context.getString(event.resId, event.detail))
                }
            }
        }
    }
}

/** Why adding an account was turned away: 1 the account limit, 2 privacy not accepted. */
class AccountLimitBlock(private val host: MessageSender, private val context: Context, completion: Continuation<*>?, private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?) = runBlock(completion) {
        host.send(context.getString(if (kind.toInt() == 1) R.string.account_limit_reached else R.string.privacy_required))
    }
}

/** The sync-started message after privacy is accepted (StringMessageContinuation). */
class SenderJob(private val sender: MessageSender, private val context: Context, completion: Continuation<*>?, private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?) = runBlock(completion) {
        StringMessageContinuation(sender, context, kind).invoke()
    }
}

/** The action on the selected threads (the act of the main screen and its keys): archive them. */
class ActionBlock(private val repository: MailRepository, private val ids: List<Long>, completion: Continuation<*>?, private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?) = runBlock(completion) {
        repository.moveMessagesToSpecialFolder(ids, SpecialUse.ARCHIVE, R.string.undo_archived)
    }
}

/** Stars (star true) or unstars the threads: flag bit 4. */
class StarActionBlock(
    private val repository: MailRepository, private val ids: List<Long>, private val star: Boolean,
    completion: Continuation<*>?, private val kind: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?) = runBlock(completion) {
        repository.updateMessageFlags(ids, 4L, star)
    }
}

/** The ActionRunnable jobs: remove an account (AccountJob), sync one (RepositoryIdJob), a repository action (RepositoryJob). */
class AccountJob(private val repository: MailRepository, private val account: AccountSummaryRecord, completion: Continuation<*>?, private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?) = runBlock(completion) {
        runCatching { MailCore.call { deleteAccount(account.id, false) } }.exceptionOrNull()?.let { repository.reportError(it) }
        repository.refreshAccountList()
    }
}

class RepositoryIdJob(private val repository: MailRepository, private val accountId: Long, completion: Continuation<*>?, private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?) = runBlock(completion) {
        val account = repository.state.value.accounts.firstOrNull { it.id == accountId } ?: return@runBlock
        runCatching { MailCore.call { syncAccount(account) } }.exceptionOrNull()?.let { repository.reportError(it) }
        repository.restartSync()
    }
}

class RepositoryJob(private val repository: MailRepository, completion: Continuation<*>?, private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?) = runBlock(completion) {
        repository.actionCoroutine(kind)
    }
}

/** Takes a thread out of the snoozed list again (the state holds the list shown). */
class SnoozeJob(
    private val repository: MailRepository, private val record: SnoozeRecord, private val state: androidx.compose.runtime.MutableState<Any?>,
    completion: Continuation<*>?, private val kind: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?) = runBlock(completion) {
        runCatching { MailCore.call { unsnoozeThread(record.threadId) } }
            .onSuccess { state.value = (state.value as? List<*>)?.filter { it != record } }
            .exceptionOrNull()?.let { repository.reportError(it) }
        repository.restartSync()
    }
}

/**
 * A thread action. Built with an id and onAction (the thread header's previous and next buttons),
 * it runs onAction(id) when there is such a thread; built with threads (the K and Q keys), it
 * marks them read (kind 0) or unread (kind 3).
 */
class ThreadActionLambda private constructor(
    private val id: Long?, private val onAction: ((Any?) -> Any?)?, private val repository: MailRepository?, private val ids: List<Long>?,
    private val kind: Byte,
) : () -> Any?, (Any?, Any?) -> Any?, kotlin.jvm.internal.FunctionBase<Any?> {
    constructor(id: Long?, onAction: (Any?) -> Any?, kind: Byte) : this(id, onAction, null, null, kind)

    /** Kotlin's function casts ask which of the two it is. */
    override val arity: Int get() = if (repository == null) 0 else 2
    constructor(repository: MailRepository, ids: List<Long>, completion: Continuation<*>?, kind: Byte) : this(null, null, repository, ids, kind)

    override fun invoke(): Any? {
        if (id != null) onAction!!.invoke(id)
        return Unit
    }

    override fun invoke(scope: Any?, completion: Any?) = runBlock(completion) {
        repository!!.updateMessageFlags(ids!!, 1L, kind.toInt() == 0)
    }
}
