/*
 * Helpers of the mail screens: the threads before and after one in the list (findAdjacentThreads),
 * a thread's messages (MessageList: each message's sender, date and text, with reply and forward;
 * an empty thread closes the view) and equality of two values that may be null (safeEquals).
 */
package unnamed

import android.text.format.DateUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uniffi.jmail_api.MessageRecord
import uniffi.jmail_api.ThreadSummaryRecord

/** A pair (e first, f second). */
class qo1(@JvmField val e: Any?, @JvmField val f: Any?)

object MailComposables {
    @JvmStatic
    fun safeEquals(a: Any?, b: Any?): Boolean = a == b

    /** The ids of the threads before (e) and after (f) threadId in the list; null at either end. */
    @JvmStatic
    fun findAdjacentThreads(threads: List<ThreadSummaryRecord>, threadId: Long?): qo1 {
        val index = threads.indexOfFirst { it.threadId == threadId }
        if (index < 0) return qo1(null, null)
        return qo1(threads.getOrNull(index - 1)?.threadId, threads.getOrNull(index + 1)?.threadId)
    }

    @JvmStatic
    fun MessageList(threadId: Long, repository: MailRepository, modifier: Any?, onBack: mi0, onReply: cj0, onForward: cj0, composer: Composer, changed: Int) =
        emit(composer) {
            val context = androidx.compose.ui.platform.LocalContext.current
            var messages by remember(threadId) { mutableStateOf<List<MessageRecord>?>(null) }
            LaunchedEffect(threadId) {
                messages = runCatching { MailCore.call { listThreadMessages(threadId) } }.getOrElse { emptyList() }
                if (messages!!.isEmpty()) onBack.invoke()
            }
            LazyColumn(modifierOf(modifier).fillMaxWidth()) {
                items(messages.orEmpty(), key = { it.id }) { message ->
                    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        Text(message.fromText, style = MaterialTheme.typography.titleSmall)
                        Text(DateUtils.formatDateTime(context, message.receivedAt * 1000, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME),
                            style = MaterialTheme.typography.labelSmall)
                        Text(message.bodyText.ifEmpty { message.snippet })
                        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                            TextButton({ onReply.invoke(threadId, message.id) }) { Text(stringResource(R.string.reply)) }
                            TextButton({ onForward.invoke(threadId, message.id) }) { Text(stringResource(2131623995)) }
                        }
                    }
                    HorizontalDivider()
                }
            }
        }
}
