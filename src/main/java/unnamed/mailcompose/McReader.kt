/*
 * The parts of the reader (MailComposeUtils.ThreadContent, MessageCard, ThreadScreen) that the
 * screen creates: its effects (sq loads the thread's messages, vc1 marks them read, xr0 closes an
 * empty thread, lg0 loads the shown thread's subject), the list of message cards (tc1), a card's
 * content (nc1), the bar's actions (kc1 reply, reply all or forward of the latest message, lc1
 * moves the thread to the trash), the overflow menu (rc1: mark unread, archive), the details
 * dialog (g6 its close button, ph0 kind 20 its text), state setters (l9, jc1 the thread shown,
 * jf0 open a neighbour), the buttons' icons (icon, for re0), and the LazyColumn and clickable
 * facades.
 */
package unnamed.mailcompose

import android.content.Context
import android.text.format.DateUtils
import android.text.format.Formatter
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import uniffi.jmail_api.MessageRecord
import unnamed.ComposableLambda
import unnamed.MailRepository
import unnamed.MoveMessageWithCallback
import unnamed.R
import unnamed.emit
import unnamed.runBlock

/** Loads the thread's messages, oldest first, into the screen's state (an empty list closes it). */
class sq(private val threadId: Long, completion: Any?, private val repository: MailRepository, private val messages: hx0) : r70 {
    override fun invoke(scope: Any?, completion: Any?) = runBlock(completion) {
        messages.value = repository.fetchThreadMessages(threadId)
    }
}

/** Once the messages are shown, marks those still unread as read. */
class vc1(private val messages: hx0, private val repository: MailRepository, completion: Any?) : r70 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?) = runBlock(completion) {
        val shown = messages.value as List<MessageRecord>? ?: return@runBlock
        repository.markMessages(shown, true)
    }
}

/** Closes the view (its thread has no messages). */
class xr0(private val onClose: c70, completion: Any?, private val kind: Byte) : r70 {
    override fun invoke(scope: Any?, completion: Any?) = runBlock(completion) {
        onClose.invoke()
    }
}

/** The shown thread's subject, for the title. */
class lg0(private val threadId: Long, completion: Any?, private val repository: MailRepository, private val subject: hx0) : r70 {
    override fun invoke(scope: Any?, completion: Any?) = runBlock(completion) {
        subject.value = repository.fetchThreadMessages(threadId).firstOrNull()?.subject
    }
}

/** The thread's messages as cards; the latest is open, a tap opens or closes another. */
class tc1(
    private val shown: List<*>, private val onReply: r70, private val threadId: Long, private val onForward: r70,
    private val scope: rs, private val repository: MailRepository, private val messages: hx0, private val onClose: c70,
    private val viewedMessage: hx0,
) : n70 {
    override fun invoke(list: Any?): Any? {
        (list as LazyListScope).itemsIndexed(shown, key = { _, message -> (message as MessageRecord).id }) { index, item ->
            val message = item as MessageRecord
            var expanded by rememberSaveable(message.id) { mutableStateOf(index == shown.lastIndex) }
            Box(Modifier.clickable { expanded = !expanded }) {
                MailComposeUtils.MessageCard(
                    message, expanded, kc1(onReply, message, threadId, 2), kc1(onReply, message, threadId, 0),
                    kc1(onForward, message, threadId, 1), action { markUnread(message) }, action { trash(message) },
                    action { viewedMessage.value = message }, k80.of(currentComposer), 0,
                )
            }
        }
        return Unit
    }

    private fun markUnread(message: MessageRecord) = scope.launch {
        repository.markMessages(listOf(message), false)
        onClose.invoke()
    }

    private fun trash(message: MessageRecord) = scope.launch {
        if (repository.trashMessage(message)) {
            @Suppress("UNCHECKED_CAST")
            messages.value = (messages.value as List<MessageRecord>?)?.filter { it.id != message.id }
        }
    }
}

fun action(block: () -> Unit): c70 = object : c70 {
    override fun invoke(): Any? = block()
}

/** Reply (kind 2), reply all (0) or forward (1): the callback gets the thread and the message. */
class kc1(private val onAction: r70, private val message: MessageRecord, private val threadId: Long, private val kind: Byte) : c70 {
    override fun invoke(): Any? = onAction.invoke(threadId, message.id)
}

/** Moves the thread to the trash (with undo) and closes the view (MoveMessageWithCallback). */
class lc1(private val scope: rs, private val repository: MailRepository, private val threadId: Long, private val onClose: c70) : c70 {
    override fun invoke(): Any? = scope.launch {
        MoveMessageWithCallback(repository, threadId, ComposableLambda { onClose.invoke() }, true).run()
    }
}

/** Sets a state: 17 opens a menu, 22 clears the message shown in the details; other kinds hide. */
class l9(private val state: hx0, private val kind: Byte) : c70 {
    override fun invoke(): Any? {
        state.value = when (kind.toInt()) {
            17 -> true
            22 -> null
            else -> false
        }
        return Unit
    }
}

/** Shows another thread (the previous one, or the next) in the reader. */
class jc1(private val threadId: Long?, private val shown: hx0, private val kind: Byte) : c70 {
    override fun invoke(): Any? {
        if (threadId != null) shown.value = threadId
        return Unit
    }
}

/** Opens a neighbouring thread through the pane's callback. */
class jf0(private val threadId: Long?, private val open: n70, private val kind: Byte) : c70 {
    override fun invoke(): Any? = if (threadId != null) open.invoke(threadId) else Unit
}

/** The overflow menu of the reader's bar: mark the latest message unread, archive the thread. */
class rc1(
    private val threadId: Long, private val scope: rs, private val onClose: c70, private val repository: MailRepository,
    private val menuExpanded: hx0, private val latest: MessageRecord,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(column: Any?, composer: Any?, changed: Any?): Any? = emit(composer as androidx.compose.runtime.Composer) {
        DropdownMenuItem({ Text(stringResource(R.string.action_mark_unread)) }, {
            menuExpanded.value = false
            scope.launch {
                repository.markMessages(listOf(latest), false)
                onClose.invoke()
            }
        })
        DropdownMenuItem({ Text(stringResource(R.string.action_archive)) }, {
            menuExpanded.value = false
            scope.launch {
                MoveMessageWithCallback(repository, threadId, ComposableLambda { onClose.invoke() }, false).run()
            }
        })
    }
}

/** The details dialog's button: closes it. */
class g6(private val viewedMessage: hx0, private val kind: Byte) : r70 {
    override fun invoke(composer: Any?, changed: Any?): Any? = emit(composer as androidx.compose.runtime.Composer) {
        TextButton({ viewedMessage.value = null }) { Text(stringResource(R.string.close)) }
    }
}

/** The details of a message: sender, recipients, date, subject and size. */
@Composable
fun MessageDetails(message: MessageRecord, colors: pl) {
    val context = androidx.compose.ui.platform.LocalContext.current
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        for (line in listOf(
            stringResource(R.string.details_from, message.fromText),
            stringResource(R.string.details_to, message.recipients),
            stringResource(R.string.details_date, dateOf(context, message)),
            stringResource(R.string.details_subject, message.subject ?: stringResource(R.string.no_subject)),
            stringResource(R.string.details_size, Formatter.formatShortFileSize(context, message.totalSize)),
        )) {
            Text(line, color = colorOf(colors.s))
        }
    }
}

fun dateOf(context: Context, message: MessageRecord): String =
    DateUtils.formatDateTime(context, message.receivedAt * 1000, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)

/** A message card's content: sender and date with the message's menu, then its text (all of it when expanded). */
class nc1(
    private val message: MessageRecord, private val colors: pl, private val context: Context, private val expanded: Boolean,
    private val menuExpanded: hx0, private val onReply: c70, private val onReplyAll: c70, private val onForward: c70,
    private val onMarkUnread: c70, private val onDelete: c70, private val onShowDetails: c70,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(column: Any?, composer: Any?, changed: Any?): Any? = emit(composer as androidx.compose.runtime.Composer) {
        Row(Modifier.fillMaxWidth().padding(start = 16.dp, top = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(message.fromText, style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(dateOf(context, message), style = MaterialTheme.typography.labelSmall, color = colorOf(colors.s))
            }
            Box {
                IconButton({ menuExpanded.value = true }) { Icon(Icons.Filled.MoreVert, stringResource(R.string.reader_more)) }
                DropdownMenu(menuExpanded.value == true, { menuExpanded.value = false }) {
                    for ((label, action) in listOf(
                        R.string.reply to onReply, R.string.reply_all to onReplyAll, R.string.action_forward to onForward,
                        R.string.action_mark_unread to onMarkUnread, R.string.action_delete to onDelete,
                        R.string.message_details to onShowDetails,
                    )) {
                        DropdownMenuItem({ Text(stringResource(label)) }, {
                            menuExpanded.value = false
                            action.invoke()
                        })
                    }
                }
            }
        }
        Text(
            if (expanded) message.bodyText.ifEmpty { message.snippet } else message.snippet,
            Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            maxLines = if (expanded) Int.MAX_VALUE else 2, overflow = TextOverflow.Ellipsis,
        )
    }
}

/** LazyColumn(modifier, verticalArrangement) { content } */
fun lazyColumn(composer: androidx.compose.runtime.Composer, modifier: Any?, arrangement: Arrangement.Vertical, content: n70) = emit(composer) {
    LazyColumn(modifierOf(modifier), verticalArrangement = arrangement) { content.invoke(this) }
}

fun clickableOf(modifier: Any?, interactionSource: Any?, indication: Any?, enabled: Boolean, onClick: c70): av0 =
    av0(modifierOf(modifier).clickable(interactionSource as MutableInteractionSource?, indication as Indication?, enabled) { onClick.invoke() })

/** Material's reply, reply all and forward glyphs (24 × 24). */
private val glyphs = listOf(
    "M10 9V5l-7 7 7 7v-4.1c5 0 8.5 1.6 11 5.1-1-5-4-10-11-11z",
    "M7 8V5l-7 7 7 7v-3l-4-4 4-4zm6 1V5l-7 7 7 7v-4.1c5 0 8.5 1.6 11 5.1-1-5-4-10-11-11z",
    "M12 8V4l8 8-8 8v-4H4V8z",
)

private fun glyph(index: Int): ImageVector = ImageVector.Builder("glyph$index", 24.dp, 24.dp, 24f, 24f, autoMirror = true)
    .addPath(PathParser().parsePathString(glyphs[index]).toNodes(), fill = SolidColor(Color.Black))
    .build()

private val replyGlyph by lazy { glyph(0) }
private val replyAllGlyph by lazy { glyph(1) }
private val forwardGlyph by lazy { glyph(2) }

/** The content of a reader button: 0 back, 1 previous, 2 next, 3 reply, 4 reply all, 5 forward, 6 delete, 7 more, 8 details title. */
fun icon(kind: Int): r70 = object : r70 {
    override fun invoke(composer: Any?, changed: Any?): Any? = emit(composer as androidx.compose.runtime.Composer) { content(kind) }
}

@Composable
private fun content(kind: Int) {
    when (kind) {
        0 -> Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.reader_back))
        1 -> Icon(Icons.Filled.KeyboardArrowUp, stringResource(R.string.reader_previous))
        2 -> Icon(Icons.Filled.KeyboardArrowDown, stringResource(R.string.reader_next))
        3 -> Icon(replyGlyph, stringResource(R.string.reply))
        4 -> Icon(replyAllGlyph, stringResource(R.string.reply_all))
        5 -> Icon(forwardGlyph, stringResource(R.string.action_forward))
        6 -> Icon(Icons.Filled.Delete, stringResource(R.string.action_delete))
        7 -> Icon(Icons.Filled.MoreVert, stringResource(R.string.reader_more))
        else -> Text(stringResource(R.string.message_details))
    }
}
