/*
 * The parts of the compose screen (ComposeUtils.composeScreen) that its code builds by
 * name: the initial values of its saved fields, its effects (bind the draft client, keep a valid
 * sender account, load the account's identities, prefill from a draft or from the message replied
 * to), its actions (close with a draft save, field edits with a debounced draft save, the format
 * radios, the menus' choices, attach/remove files, send now, send later), the labels of its
 * buttons and its restart. Beside them, the values the other builds of the job name: the
 * attachment (AttachmentPayload, also Attachment and AttachmentItem), a state for Java code
 * (ParcelableVar), the draft as DraftLoadContinuation reads it, the date format of quotes, and the
 * older nine-value ComposeInput.
 */
package unnamed

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import uniffi.jmail_api.AccountSummaryRecord
import uniffi.jmail_api.ComposeInput
import uniffi.jmail_api.DraftRecord
import uniffi.jmail_api.IdentityRecord
import uniffi.jmail_api.JmailCore
import uniffi.jmail_api.MailAttachment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

typealias Attachment = AttachmentPayload
typealias AttachmentItem = AttachmentPayload
typealias hx0<T> = MutableState<T>

/** A picked file: its size in bytes, name, MIME type and Base64 content. */
class AttachmentPayload(@JvmField val size: Long, @JvmField val name: String, @JvmField val mimeType: String, @JvmField val data: String) {
    val fileName: String get() = name
}

/** The accounts the sender can be chosen from, and the one the main screen shows. */
data class AccountsSnapshot(val accounts: List<AccountSummaryRecord>, val activeAccountId: Long?)

/** A MutableState for the Java lambdas (DialogLambda): the same state, equal to it. */
class ParcelableVar(@JvmField val v: MutableState<Any?>) : MutableState<Any?> by v {
    override fun equals(other: Any?) = other is ParcelableVar && other.v == v || other == v
    override fun hashCode() = v.hashCode()

    companion object {
        @JvmStatic
        fun of(state: MutableState<Any?>) = state as? ParcelableVar ?: ParcelableVar(state)
    }
}

private fun pv(state: MutableValue) = ParcelableVar.of(state)

/** A UI error: a string and its detail. */
class UiError(@JvmField val resId: Int, @JvmField val detail: String)

object UiErrors {
    fun from(error: uniffi.jmail_api.JmailException): UiError = UiError(R.string.error_unknown, error.message ?: error.javaClass.simpleName)
}

/** What saveDraft does with the fields. */
enum class DraftSaveAction { SKIP_EMPTY, INSERT, UPDATE, SKIP_BINDING_PENDING }

/** Inserts a draft (the core's saveDraft), run by ApiCalls (MailCore) on the open core. */
@Suppress("UNUSED_PARAMETER")
class DraftTask(private val input: ComposeInput, completion: Any?, kind: Byte) : suspend (JmailCore) -> Long {
    override suspend fun invoke(core: JmailCore): Long = core.saveDraft(input)
}

/** The draft as DraftLoadContinuation reads it: accountId is the draft's id, senderId its account, replyId its identity, quotedBody its HTML. */
class LoadedDraft(record: DraftRecord) {
    val accountId: Long = record.id
    val senderId: Long = record.accountId
    val replyId: Long? = record.identityId
    val subject: String? = record.subject
    val quotedBody: String? = record.bodyHtml
    val body: String = record.bodyText
    val recipients: List<String> = record.to
}

/** An event for the snackbar: a string and its argument. */
fun MessageEvent(resId: Int, detail: String?): UiEvent = UiEvent.Status(resId, detail ?: "")

/** The nine-value ComposeInput of an older binding: no scheduled time. */
fun ComposeInput(accountId: Long, identityId: Long?, to: List<*>, cc: List<*>, bcc: List<*>, subject: String?, bodyText: String,
                 bodyHtml: String?, encrypt: Boolean): ComposeInput {
    @Suppress("UNCHECKED_CAST")
    return ComposeInput(accountId, identityId, to as List<String>, cc as List<String>, bcc as List<String>, subject, bodyText, bodyHtml, null, encrypt)
}

/** The compose input of another build (ComposeSendJob): to, cc and bcc texts, subject, body, and the sender account's id. */
fun composeInputOf(to: StateCell, cc: StateCell, bcc: StateCell, subject: StateCell, body: StateCell, sender: StateCell): ComposeInput {
    val subjectText = subject.value as String
    return ComposeInput((sender.value as Number).toLong(), null, splitAddresses(to.value as String), splitAddresses(cc.value as String),
        splitAddresses(bcc.value as String), subjectText.ifBlank { null }, body.value as String, null, null, false)
}

object DateFormatter {
    /** A core time (seconds since the epoch) as the quote header shows it. */
    fun formatTimestamp(seconds: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(seconds * 1000))
}

fun formatTimestamp(seconds: Long) = DateFormatter.formatTimestamp(seconds)

/** Every recipient text holds at least one address, each with an @. */
private fun recipientsValid(to: MutableValue): Boolean {
    val addresses = splitAddresses(to.value as String)
    return addresses.isNotEmpty() && addresses.all { it.contains("@") }
}

// --- the saved fields and the effects ---------------------------------------------------------

/** The first value of a saved field: recipients, subject, body, HTML mode, the other body, account, identity, prefill done, draft id. */
class InitialValue(private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = mutableStateOf<Any?>(
        when (kind.toInt()) {
            22, 26 -> false
            24, 25 -> -1L
            27 -> 0L
            else -> ""
        },
    )
}

/** Binds drafts: a draft once saved is updated in place when the core offers updateDraft. */
@Suppress("UNUSED_PARAMETER")
class BindDraftEffect(private val repository: MailRepository, private val draftBound: MutableValue, completion: Any?, kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?) = runBlock(completion) {
        draftBound.value = runCatching { MailCore.call { ComposeDraftSupport.resolveDraftMethods(this).saveDraft != null } }.getOrDefault(false)
    }
}

/** Keeps the sender account one of the accounts: else the one the main screen shows, or the first. */
@Suppress("UNUSED_PARAMETER")
class AccountSyncEffect(private val accountId: MutableValue, private val accounts: State<Any?>, completion: Any?, kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?) = runBlock(completion) {
        val snapshot = accounts.value as AccountsSnapshot
        val ids = snapshot.accounts.map { it.id }
        if ((accountId.value as Long) !in ids) {
            accountId.value = snapshot.activeAccountId?.takeIf { it in ids } ?: ids.firstOrNull() ?: -1L
        }
    }
}

/** Loads the sender account's identities; the chosen one stays if the account has it, else its default (or first). */
@Suppress("UNUSED_PARAMETER")
class IdentityLoadEffect(
    private val repository: MailRepository, private val accountId: MutableValue, private val identities: MutableValue,
    private val identityId: MutableValue, completion: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?) = runBlock(completion) {
        val account = accountId.value as Long
        val list = if (account < 0) emptyList() else runCatching { repository.identities(account) }.getOrElse { emptyList() }
        identities.value = list
        if (list.none { it.id == identityId.value as Long }) {
            identityId.value = (list.firstOrNull { it.isDefault } ?: list.firstOrNull())?.id ?: -1L
        }
    }
}

/** Fills the fields once: from the draft, or from the message replied to or forwarded (DraftLoadContinuation). */
@Suppress("UNCHECKED_CAST")
class PrefillEffect(
    private val draft: Long?, private val replyTo: Long?, private val forward: Boolean, private val done: MutableValue,
    private val repository: MailRepository, private val draftId: MutableValue, private val accountId: MutableValue,
    private val identityId: MutableValue, private val subject: MutableValue, private val body: MutableValue,
    private val alternateBody: MutableValue, private val htmlMode: MutableValue, private val to: MutableValue,
    private val threadId: Long?, completion: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?) = runBlock(completion) {
        DraftLoadContinuation(
            draft, replyTo, forward, done as MutableState<Boolean>, repository, draftId as MutableState<Long?>,
            accountId as MutableState<Long?>, identityId as MutableState<Long>, subject as MutableState<String>,
            body as MutableState<String>, alternateBody as MutableState<String>, htmlMode as MutableState<Boolean?>,
            to as MutableState<String>, threadId,
        ).load()
    }
}

/** One draft save, shortly after the last edit (scheduleDraftSave cancels the one before). */
@Suppress("UNUSED_PARAMETER")
class DraftSaveBlock(
    private val accountId: MutableValue, private val draftId: MutableValue, private val to: MutableValue, private val subject: MutableValue,
    private val body: MutableValue, private val draftBound: MutableValue, private val repository: MailRepository,
    private val identityId: MutableValue, private val htmlMode: MutableValue, completion: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?) = runBlock(completion) {
        delay(600)
        saveDraft(accountId, draftId, to, subject, body, draftBound, repository, identityId, htmlMode)
    }
}

// --- the actions ---------------------------------------------------------------------------------

/**
 * Kind 2 (the close button): saves the draft, then closes. Kinds 0 and 1 (the Plain and HTML
 * radios): switch the format, keeping each format's text (the shown body and the other one swap,
 * unless the other is still empty), then save.
 */
class DraftLambda private constructor(
    private val scope: TaskScope, private val onClose: Callback0?, private val saveJob: MutableValue, private val accountId: MutableValue,
    private val to: MutableValue, private val subject: MutableValue, private val body: MutableValue, private val draftId: MutableValue,
    private val draftBound: MutableValue, private val repository: MailRepository, private val identityId: MutableValue,
    private val htmlMode: MutableValue, private val other: MutableValue?, private val kind: Byte,
) : () -> Any? {
    constructor(
        scope: TaskScope, onClose: Callback0, saveJob: MutableValue, accountId: MutableValue, to: MutableValue, subject: MutableValue,
        body: MutableValue, draftId: MutableValue, draftBound: MutableValue, repository: MailRepository, identityId: MutableValue,
        htmlMode: MutableValue,
    ) : this(scope, onClose, saveJob, accountId, to, subject, body, draftId, draftBound, repository, identityId, htmlMode, null, 2)

    /** The radio of kind 0 gets (body, other body), kind 1 (other body, body). */
    constructor(
        htmlMode: MutableValue, first: MutableValue, second: MutableValue, scope: TaskScope, saveJob: MutableValue, accountId: MutableValue,
        draftId: MutableValue, to: MutableValue, subject: MutableValue, draftBound: MutableValue, repository: MailRepository,
        identityId: MutableValue, kind: Byte,
    ) : this(scope, null, saveJob, accountId, to, subject, if (kind.toInt() == 0) first else second, draftId, draftBound, repository,
        identityId, htmlMode, if (kind.toInt() == 0) second else first, kind)

    override fun invoke(): Any? {
        if (kind.toInt() == 2) {
            (saveJob.value as Job?)?.cancel(null)
            scope.launch {
                saveDraft(accountId, draftId, to, subject, body, draftBound, repository, identityId, htmlMode)
                onClose!!.invoke()
            }
            return Unit
        }
        val html = kind.toInt() == 1
        if (htmlMode.value == html) return Unit
        htmlMode.value = html
        val shown = body.value as String
        val kept = other!!.value as String
        if (kept.isNotBlank()) body.value = kept
        other.value = shown
        scheduleDraftSave(scope, saveJob, accountId, draftId, to, subject, body, draftBound, repository, identityId, htmlMode)
        return Unit
    }
}

/** A recipients edit: clears the recipients error and saves. */
class ToChangeLambda(
    private val to: MutableValue, private val toError: MutableValue, private val scope: TaskScope, private val saveJob: MutableValue,
    private val accountId: MutableValue, private val draftId: MutableValue, private val subject: MutableValue, private val body: MutableValue,
    private val draftBound: MutableValue, private val repository: MailRepository, private val identityId: MutableValue,
    private val htmlMode: MutableValue,
) : Callback1 {
    override fun invoke(text: Any?): Any? {
        to.value = text
        toError.value = false
        scheduleDraftSave(scope, saveJob, accountId, draftId, to, subject, body, draftBound, repository, identityId, htmlMode)
        return Unit
    }
}

/** An edit of the subject (kind 0; a, b are recipients and body) or the body (kind 1; recipients and subject), then a save. */
class FieldChangeLambda(
    private val field: MutableValue, private val scope: TaskScope, private val saveJob: MutableValue, private val accountId: MutableValue,
    private val draftId: MutableValue, private val a: MutableValue, private val b: MutableValue, private val draftBound: MutableValue,
    private val repository: MailRepository, private val identityId: MutableValue, private val htmlMode: MutableValue, private val kind: Byte,
) : Callback1 {
    override fun invoke(text: Any?): Any? {
        field.value = text
        if (kind.toInt() == 0) {
            scheduleDraftSave(scope, saveJob, accountId, draftId, a, field, b, draftBound, repository, identityId, htmlMode)
        } else {
            scheduleDraftSave(scope, saveJob, accountId, draftId, a, b, field, draftBound, repository, identityId, htmlMode)
        }
        return Unit
    }
}

/** Send later: the recipients check, then a date to send on (DialogLambda kind 0, DateChosenListener). */
fun SendLambda(
    context: Context, to: MutableValue, toError: MutableValue, accountId: MutableValue, scope: TaskScope, repository: MailRepository,
    sending: MutableValue, saveJob: MutableValue, identityId: MutableValue, subject: MutableValue, htmlMode: MutableValue, body: MutableValue,
    attachments: MutableValue, onClose: Callback0,
) = DialogLambda(context, pv(to), pv(toError), pv(accountId), scope as? g00 ?: g00(scope), repository, pv(sending), pv(saveJob),
    pv(identityId), pv(subject), pv(htmlMode), pv(body), pv(attachments), Callback { onClose() })

/**
 * Sends the message (and the sending flag) as SaveAndCloseLambda and DateChosenListener do; closes once it is on its way.
 * A sent mail's draft (draftId above 0) is deleted.
 */
private suspend fun send(
    input: ComposeInput, attachments: List<MailAttachment>, repository: MailRepository, sending: MutableState<Any?>, draftId: Long = 0L,
    onClose: () -> Any?,
) {
    val result = runCatching { repository.composeAndSend(composeInput = input, attachments = attachments) }
    sending.value = false
    result.onSuccess {
        if (draftId > 0L) runCatching { MailCore.call { ComposeDraftSupport.Kind5.deleteDraft(this, draftId) } }
        AppLog.log("Compose", "发送入队 outbox=${it.outboxId} state=${it.state}")
        repository.emitMessage(R.string.compose_queued, null)
        onClose()
    }.onFailure {
        AppLog.log("Compose", "发送失败 ${it.javaClass.simpleName}: ${it.message}")
        repository.emitError(it)
    }
}

/** The compose screen's attachments as the core sends them (the Send button and a send later). */
private fun mailAttachments(attachments: MutableValue) = (attachments.value as List<*>).map { (it as Attachment).let { a -> MailAttachment(a.name, a.mimeType, a.data) } }

/** Send (the filled button): the recipients check, then the message with its attachments. */
class SaveAndCloseLambda(
    private val scope: TaskScope, private val to: MutableValue, private val toError: MutableValue, private val accountId: MutableValue,
    private val attachmentError: MutableValue, private val repository: MailRepository, private val sending: MutableValue,
    private val saveJob: MutableValue, private val identityId: MutableValue, private val subject: MutableValue,
    private val htmlMode: MutableValue, private val body: MutableValue, private val attachments: MutableValue, private val onClose: Callback0,
    private val draftId: MutableValue,
) : () -> Any? {
    override fun invoke(): Any? {
        val invalid = !recipientsValid(to)
        toError.value = invalid
        if (invalid || sending.value == true) return Unit
        attachmentError.value = null
        sending.value = true
        (saveJob.value as Job?)?.cancel(null)
        val input = buildComposeInput(accountId, identityId, to, subject, htmlMode, body)
        val files = mailAttachments(attachments)
        val draft = (draftId.value as Number).toLong()
        scope.launch { send(input, files, repository, sending, draft, onClose) }
        return Unit
    }
}

/** The chosen date of a send later: the message goes out on that day, at the time of day it was written. */
class DateChosenListener(
    private val context: Context, private val calendar: Calendar, private val scope: g00, private val repository: MailRepository,
    private val sending: ParcelableVar, private val saveJob: ParcelableVar, private val accountId: ParcelableVar,
    private val identityId: ParcelableVar, private val to: ParcelableVar, private val subject: ParcelableVar,
    private val htmlMode: ParcelableVar, private val body: ParcelableVar, private val attachments: ParcelableVar, private val onClose: Callback,
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        calendar.set(year, month, dayOfMonth)
        sending.value = true
        (saveJob.value as Job?)?.cancel(null)
        val input = buildComposeInput(accountId, identityId, to, subject, htmlMode, body)
        input.scheduledAt = calendar.timeInMillis / 1000
        val files = mailAttachments(attachments)
        scope.launch { send(input, files, repository, sending) { onClose.invoke() } }
    }
}

/**
 * The picked files become attachments: StorageActionHandler kind 2, which takes the error (its
 * value state) before the attachments (its result state).
 */
class PickResultLambda(context: Context, attachmentError: MutableValue, attachments: MutableValue, kind: Byte) : Callback1 {
    private val handler = StorageActionHandler(context, attachmentError, attachments, kind)
    override fun invoke(picked: Any?): Any? = handler.invoke(picked)
}

/** Opens the file picker (any type). */
@Suppress("UNUSED_PARAMETER")
class LaunchLambda(private val launcher: ActivityResultLauncher<String>, kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        launcher.launch("*/*")
        return Unit
    }
}

/** Removes the attachment at index. */
@Suppress("UNUSED_PARAMETER")
class RemoveAttachmentLambda(private val attachments: MutableValue, private val index: Int, kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        attachments.value = (attachments.value as List<*>).filterIndexed { i, _ -> i != index }
        return Unit
    }
}

/** A menu's flag: kinds 9 and 12 (the menus' dismiss) close it, the others (row and button clicks) toggle it. */
class ToggleLambda(private val state: MutableValue, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        state.value = if (kind.toInt() == 9 || kind.toInt() == 12) false else state.value != true
        return Unit
    }
}

/** The items of the account menu or the identity menu; choosing one sets it, closes the menu and saves (DialogLambda kinds 1, 2). */
class MenuItemsBlock private constructor(
    private val items: State<Any?>, private val accountId: MutableValue, private val identityId: MutableValue, private val scope: TaskScope,
    private val draftId: MutableValue, private val to: MutableValue, private val subject: MutableValue, private val body: MutableValue,
    private val repository: MailRepository, private val htmlMode: MutableValue, private val menuOpen: MutableValue,
    private val saveJob: MutableValue, private val draftBound: MutableValue, private val identities: Boolean,
) : (Any?, Any?, Any?) -> Any? {
    constructor(
        accounts: State<Any?>, accountId: MutableValue, scope: TaskScope, draftId: MutableValue, to: MutableValue, subject: MutableValue,
        body: MutableValue, repository: MailRepository, identityId: MutableValue, htmlMode: MutableValue, menuOpen: MutableValue,
        saveJob: MutableValue, draftBound: MutableValue,
    ) : this(accounts, accountId, identityId, scope, draftId, to, subject, body, repository, htmlMode, menuOpen, saveJob, draftBound, false)

    constructor(
        identities: MutableValue, identityId: MutableValue, accountId: MutableValue, scope: TaskScope, draftId: MutableValue,
        to: MutableValue, subject: MutableValue, body: MutableValue, repository: MailRepository, htmlMode: MutableValue,
        menuOpen: MutableValue, saveJob: MutableValue, draftBound: MutableValue,
    ) : this(identities, accountId, identityId, scope, draftId, to, subject, body, repository, htmlMode, menuOpen, saveJob, draftBound, true)

    private fun line(email: String, name: String?) = if (name.isNullOrBlank()) email else "$name <$email>"

    override fun invoke(columnScope: Any?, composer: Any?, changed: Any?): Any? {
        val g = scope as? g00 ?: g00(scope)
        emit(UiComposer.of(composer as Composer)) {
            if (identities) {
                for (identity in items.value as List<*>) {
                    identity as IdentityRecord
                    DropdownMenuItem({ Text(line(identity.email, identity.displayName)) }, {
                        DialogLambda(identity, pv(identityId), pv(menuOpen), g, pv(saveJob), pv(accountId), pv(draftId), pv(to), pv(subject),
                            pv(body), pv(draftBound), repository, pv(htmlMode)).invoke()
                    })
                }
            } else {
                for (account in (items.value as AccountsSnapshot).accounts) {
                    DropdownMenuItem({ Text(line(account.email, account.displayName)) }, {
                        DialogLambda(account, pv(accountId), pv(menuOpen), g, pv(saveJob), pv(draftId), pv(to), pv(subject), pv(body),
                            pv(draftBound), repository, pv(identityId), pv(htmlMode)).invoke()
                    })
                }
            }
        }
        return Unit
    }
}

/** Kind 0: the recipients error under the field; kind 1: the remove icon of an attachment row. */
class ColorIconBlock(private val colors: ThemeColors, private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        emit(UiComposer.of(composer as Composer)) {
            if (kind.toInt() == 0) {
                Text(stringResource(R.string.compose_recipients_invalid), color = Color(colors.error.toULong()))
            } else {
                Icon(Icons.Filled.Close, stringResource(R.string.compose_remove_attachment), tint = Color(colors.muted.toULong()))
            }
        }
        return Unit
    }
}

/** Kind 0: the attach button's label (with the number of files); kind 1: the send button's (while sending, that it is). */
class LabelBlock(private val state: MutableValue, private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        emit(UiComposer.of(composer as Composer)) {
            val count = (state.value as? List<*>)?.size ?: 0
            Text(
                when {
                    kind.toInt() == 1 -> stringResource(if (state.value == true) R.string.compose_sending else R.string.compose_send)
                    count > 0 -> stringResource(R.string.compose_attach_count, count)
                    else -> stringResource(R.string.compose_attach)
                },
            )
        }
        return Unit
    }
}

/** composeScreen again, with the same arguments, when its scope recomposes. */
@Suppress("UNUSED_PARAMETER")
class ComposeRestart(
    private val repository: MailRepository, private val startMessageId: Long?, private val relatedMessageId: Long?,
    private val quoteOriginal: Boolean, private val presetAccountId: Long?, private val onClose: Callback0, private val flags: Int, kind: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composeScreen(repository, startMessageId, relatedMessageId, quoteOriginal, presetAccountId, onClose, UiComposer.of(composer as Composer),
            flags or 1)
        return Unit
    }
}
