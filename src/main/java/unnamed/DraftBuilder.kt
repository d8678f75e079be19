package unnamed

/**
 * Prefills a reply or forward draft from the message with [messageId]:
 * subject, quoted body and, for replies, the recipient address.
 */
class DraftBuilder(
    private val messageId: Long?,
    private val isForward: Boolean,
    private val repository: MessageRepository,
    private val accountId: Long?,
    private val subjectState: hx0<String>,
    private val bodyState: hx0<String>,
    private val recipientState: hx0<String>
) {
    suspend fun build() {
        // A missing message id or account id returns before loading, so no state is written.
        val id = messageId ?: return
        val accId = accountId ?: return
        // Any failure while loading leaves the draft untouched.
        val msg = runCatching {
            repository.loadAccountState(accId).find { it.id == id }
        }.getOrNull() ?: return

        if (isForward) {
            subjectState.value = "Fwd: ${msg.subject.orEmpty()}"
            val fwdBody = buildString {
                appendLine()
                appendLine()
                appendLine("---------- Forwarded message ----------")
                appendLine("From: ${msg.fromText}")
                appendLine("Subject: ${msg.subject.orEmpty()}")
                // Falls back to the received time when no sent time is known.
                appendLine("Date: ${formatTimestamp(msg.sentAt ?: msg.receivedAt)}")
                appendLine()
                append(msg.bodyText)
            }
            bodyState.value = fwdBody
        } else {
            subjectState.value = "Re: ${msg.subject.orEmpty()}"
            val quoteBody = buildString {
                appendLine()
                appendLine()
                appendLine("${msg.fromText} ${formatTimestamp(msg.sentAt ?: msg.receivedAt)}:")
                // Only the first three lines are quoted; longer bodies get an ellipsis line.
                msg.bodyText.lineSequence().take(3).forEach { line -> appendLine("> $line") }
                // A trailing newline counts as an extra empty line here, so "a\nb\nc\n" gets the
                // ellipsis while "a\nb\nc" does not.
                if (msg.bodyText.lineSequence().count() > 3) appendLine("> …")
            }
            bodyState.value = quoteBody

            // Address inside angle brackets if present, else the whole trimmed sender text.
            val fromRaw = Regex("<([^>]+)>").find(msg.fromText)?.groupValues?.get(1) ?: msg.fromText.trim()
            recipientState.value = fromRaw
        }
    }
}
