/*
 * Helpers of the mail screens: the threads before and after one in the list (findAdjacentThreads),
 * a thread's messages and attachments (MessageList) and equality of two values that may be null
 * (safeEquals).
 */
package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import uniffi.jmail_api.AttachmentRecord
import uniffi.jmail_api.ThreadSummaryRecord
import unnamed.mailcompose.MailComposeUtils
import unnamed.mailcompose.action
import unnamed.mailcompose.av0
import unnamed.mailcompose.k80
import unnamed.mailcompose.r70

/** A pair (e first, f second). */
class qo1(@JvmField val e: Any?, @JvmField val f: Any?)

object MailComposables {
    /**
     * Kotlin's == gives true when both are null, false when only one is, and otherwise calls
     * a.equals(b).
     */
    @JvmStatic
    fun safeEquals(a: Any?, b: Any?): Boolean = a == b

    /** The ids of the threads before (e) and after (f) threadId in the list (MailComposeUtils.findAdjacentThreadIds). */
    @JvmStatic
    fun findAdjacentThreads(threads: List<ThreadSummaryRecord>, threadId: Long): qo1 =
        MailComposeUtils.findAdjacentThreadIds(threads, threadId).let { qo1(it.e, it.f) }

    /**
     * A thread's messages (MailComposeUtils.ThreadContent: they load and are marked read; an empty
     * thread closes the view), then the thread's attachments, each opened in another app
     * (DispatchLambda 2) or saved to a chosen document (DispatchLambda 3, StorageActionHandler 0).
     */
    @JvmStatic
    fun MessageList(threadId: Long, repository: MailRepository, modifier: Any?, onBack: () -> Any?, onReply: (Any?, Any?) -> Any?, onForward: (Any?, Any?) -> Any?, composer: Composer, changed: Int) =
        emit(composer) {
            Column(modifierOf(modifier)) {
                // The weight(1f) modifier lets the thread take the column's height left over after
                // the attachment rows below it.
                MailComposeUtils.ThreadContent(
                    threadId, repository, av0(Modifier.weight(1f)), action { onBack.invoke() },
                    object : r70 { override fun invoke(thread: Any?, message: Any?) = onReply.invoke(thread, message) },
                    object : r70 { override fun invoke(thread: Any?, message: Any?) = onForward.invoke(thread, message) },
                    k80.of(currentComposer), 0,
                )
                // The attachment rows sit under the thread content and load on their own, keyed
                // only by threadId.
                Attachments(threadId, repository)
            }
        }

    @Composable
    private fun Attachments(threadId: Long, repository: MailRepository) {
        // The context is passed to DispatchLambda 2 for opening and to StorageActionHandler for
        // saving.
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // Keying remember on threadId resets the list to empty when the thread changes, so the
        // previous thread's attachments are not shown while the new ones load.
        var attachments by remember(threadId) { mutableStateOf(emptyList<AttachmentRecord>()) }
        // The effect restarts on a new threadId, cancelling any fetch still running, and flattens
        // each message's attachments into one list in message order.
        LaunchedEffect(threadId) {
            attachments = repository.fetchThreadMessages(threadId).flatMap { it.attachments }
        }
        // Holds a String or null; the Text at the end shows it in the error colour.
        val error = remember { mutableStateOf<Any?>(null) }
        // This same state is passed to DispatchLambda 3 when saving and to StorageActionHandler
        // when the document is chosen.
        val pending = remember { mutableStateOf<Any?>(null) }
        val saver = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("*/*")) { uri ->
            StorageActionHandler(context, pending, error, 0.toByte()).invoke(uri)
        }
        for (attachment in attachments) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                // The weight(1f) text takes the row's free width, pushing both buttons to the end.
                Text("${attachment.filename} (${ComposeDraftSupport.formatFileSize(attachment.size)})", Modifier.weight(1f))
                TextButton({
                    // Launched in the composition's scope, so the load is cancelled if these rows
                    // leave the composition.
                    scope.launch {
                        // A failed load sets error to the throwable's message, or its class name
                        // when it has none.
                        runCatching { MailCore.call { loadAttachmentBytes(attachment.id, 0L) } }
                            .onSuccess { DispatchLambda(attachment, context, error, 2.toByte()).invoke(it) }
                            .onFailure { error.value = it.toUserMessage() }
                    }
                }) { Text(stringResource(R.string.attachment_open)) }
                // Save loads the same bytes, then hands them with the launcher and pending to
                // DispatchLambda 3; the picker's result later reaches StorageActionHandler with
                // that same pending.
                TextButton({
                    scope.launch {
                        runCatching { MailCore.call { loadAttachmentBytes(attachment.id, 0L) } }
                            .onSuccess { DispatchLambda(attachment, DocumentLauncher(saver), pending, 3.toByte()).invoke(it) }
                            .onFailure { error.value = it.toUserMessage() }
                    }
                }) { Text(stringResource(R.string.attachment_save)) }
            }
        }
        (error.value as String?)?.let { Text(it, Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.error) }
    }
}
