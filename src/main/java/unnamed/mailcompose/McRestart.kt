/*
 * The restart blocks of MailComposeUtils' composables (hd1.d): each composes its function again with
 * the same arguments. ph0 is also, as kind 20, the text of the message details dialog.
 */
package unnamed.mailcompose

import androidx.compose.runtime.Composer
import uniffi.jmail_api.MessageRecord
import unnamed.MailRepository
import unnamed.emit

/**
 * Restart block for BackHandler. Every block here is invoked with the k80 that hd1 wraps around
 * the runtime's composer. Each one ignores the runtime's own changed argument and passes hd1.flags
 * of the changed value it saved, so the runtime is asked to run the body again rather than skip
 * it.
 */
class o(private val onBack: c70, private val changed: Int, private val kind: Byte) : r70 {
    override fun invoke(composer: Any?, ignored: Any?): Any? =
        MailComposeUtils.BackHandler(onBack, composer as k80, hd1.flags(changed))
}

/**
 * Keeps all eight DropdownMenuContent arguments, so a restart rebuilds the menu from the same
 * values. containerColor stays a packed Long.
 */
class nt0(
    private val modifier: av0, private val expandedState: ix0, private val transformOrigin: hx0, private val scrollState: mi1,
    private val shape: em1, private val containerColor: Long, private val shadowElevation: Float, private val content: gn,
    private val changed: Int,
) : r70 {
    override fun invoke(composer: Any?, ignored: Any?): Any? = MailComposeUtils.DropdownMenuContent(modifier, expandedState,
        transformOrigin, scrollState, shape, containerColor, shadowElevation, content, composer as k80, hd1.flags(changed))
}

/**
 * text and leadingIcon are r70 blocks that are stored and handed back as they are, not called
 * here.
 */
class ot0(
    private val text: r70, private val onClick: c70, private val modifier: av0, private val leadingIcon: r70, private val enabled: Boolean,
    private val colors: lt0, private val contentPadding: k51, private val changed: Int,
) : r70 {
    override fun invoke(composer: Any?, ignored: Any?): Any? = MailComposeUtils.DropdownMenuItemContent(text, onClick, modifier,
        leadingIcon, enabled, colors, contentPadding, composer as k80, hd1.flags(changed))
}

/**
 * threadId may be null here, unlike in qc1 and sc1, and is passed through unchanged.
 */
class ff0(
    private val repository: MailRepository, private val threadId: Long?, private val modifier: av0, private val onOpenPrevious: n70,
    private val onOpenNext: n70, private val onReply: r70, private val onForward: r70, private val onClose: c70, private val changed: Int,
    private val kind: Byte,
) : r70 {
    override fun invoke(composer: Any?, ignored: Any?): Any? = MailComposeUtils.ThreadDetailPane(repository, threadId, modifier,
        onOpenPrevious, onOpenNext, onReply, onForward, onClose, composer as k80, hd1.flags(changed))
}

/**
 * Restart block for MailScreen, which takes only the repository and the flags.
 */
class if0(private val repository: MailRepository, private val changed: Int, private val kind: Byte) : r70 {
    override fun invoke(composer: Any?, ignored: Any?): Any? =
        MailComposeUtils.MailScreen(repository, composer as k80, hd1.flags(changed))
}

/**
 * One class serves two composables, chosen by kind. first and second hold either a title String
 * and an n70 action, or a MessageRecord and a pl colour scheme.
 */
class ph0 private constructor(private val kind: Byte, private val changed: Int, private val first: Any?, private val second: Any?) : r70 {
    constructor(kind: Byte, changed: Int, title: String, action: n70) : this(kind, changed, title as Any?, action as Any?)
    /**
     * The message-details form stores changed as 0, because its branch never passes flags on.
     */
    constructor(message: MessageRecord, colors: pl, kind: Byte) : this(kind, 0, message as Any?, colors as Any?)

    /**
     * For example, ph0(message, colors, 20) takes the 20 branch and emits MessageDetails(message,
     * colors) through the runtime Composer. ph0(3, changed, "Inbox", action) falls to else and
     * calls TitledSurface("Inbox", action, k80, hd1.flags(changed)). The casts hold only when kind
     * matches the constructor used.
     */
    override fun invoke(composer: Any?, ignored: Any?): Any? = when (kind.toInt()) {
        20 -> emit(composer as Composer) { MessageDetails(first as MessageRecord, second as pl) }
        else -> MailComposeUtils.TitledSurface(first as String, second as n70, composer as k80, hd1.flags(changed))
    }
}

/**
 * The six c70 callbacks are kept in MessageCard's parameter order: reply, reply all, forward, mark
 * unread, delete, show details.
 */
class oc1(
    private val message: MessageRecord, private val expanded: Boolean, private val onReply: c70, private val onReplyAll: c70,
    private val onForward: c70, private val onMarkUnread: c70, private val onDelete: c70, private val onShowDetails: c70,
    private val changed: Int,
) : r70 {
    override fun invoke(composer: Any?, ignored: Any?): Any? = MailComposeUtils.MessageCard(message, expanded, onReply, onReplyAll,
        onForward, onMarkUnread, onDelete, onShowDetails, composer as k80, hd1.flags(changed))
}

/**
 * Restart block for SelectionSheet. onSelect takes the chosen value and onDismiss takes none.
 */
class m9(private val repository: MailRepository, private val onSelect: n70, private val onDismiss: c70, private val changed: Int,
         private val kind: Byte) : r70 {
    override fun invoke(composer: Any?, ignored: Any?): Any? =
        MailComposeUtils.SelectionSheet(repository, onSelect, onDismiss, composer as k80, hd1.flags(changed))
}

/**
 * threadId is a non-null Long here. qc1 has onBack where sc1 has a modifier and onClose.
 */
class qc1(private val threadId: Long, private val repository: MailRepository, private val onBack: c70, private val onReply: r70,
          private val onForward: r70, private val changed: Int) : r70 {
    override fun invoke(composer: Any?, ignored: Any?): Any? =
        MailComposeUtils.ThreadScreen(threadId, repository, onBack, onReply, onForward, composer as k80, hd1.flags(changed))
}

class sc1(private val threadId: Long, private val repository: MailRepository, private val modifier: av0, private val onClose: c70,
          private val onReply: r70, private val onForward: r70, private val changed: Int) : r70 {
    override fun invoke(composer: Any?, ignored: Any?): Any? = MailComposeUtils.ThreadContent(threadId, repository, modifier, onClose,
        onReply, onForward, composer as k80, hd1.flags(changed))
}
