/*
 * Fills a compose screen's mutable states either from a saved draft or from a message being
 * replied to or forwarded, then sets loadingState to true. A true loadingState makes load return
 * at once, so a successful fill happens only once. With a messageId the draft fields are copied
 * straight across. Otherwise accountId and timestamp must both be present to find a record, and
 * the subject, quoted body and, for replies, the address are derived from it. Lookup exceptions
 * become null, so a failed lookup changes no state and leaves the flag false.
 */
package unnamed

import androidx.compose.runtime.MutableState
import uniffi.jmail_api.MessageRecord
import java.util.regex.Pattern

class DraftLoadContinuation(
    private val messageId: Long?,
    private val accountId: Long?,
    private val forward: Boolean,
    private val loadingState: MutableState<Boolean>,
    private val repository: MessageRepository,
    private val accountState: MutableState<Long?>,
    private val senderState: MutableState<Long?>,
    private val replyIdState: MutableState<Long>,
    private val subjectState: MutableState<String>,
    private val bodyState: MutableState<String>,
    private val fromTextState: MutableState<String>,
    private val flagState: MutableState<Boolean?>,
    private val addressState: MutableState<String>,
    private val timestamp: Long?,
) {
    suspend fun load() {
        if (loadingState.value) return

        val draftId = messageId
        if (draftId != null) {
            val draft = try {
                repository.findAccountById(draftId)
            } catch (_: Throwable) {
                null
            }
            if (draft != null) {
                accountState.value = draft.accountId
                senderState.value = draft.senderId
                // replyIdState holds a non-null Long, so a missing replyId is stored as -1.
                replyIdState.value = draft.replyId ?: -1L
                subjectState.value = draft.subject ?: ""
                val quotedBody = draft.quotedBody
                // A quoted body takes the place of body, is also copied into fromTextState and
                // sets flagState true. Without one, fromTextState becomes empty and the flag
                // false.
                bodyState.value = quotedBody ?: draft.body
                fromTextState.value = quotedBody ?: ""
                flagState.value = quotedBody != null
                addressState.value = draft.recipients.joinToString(", ")
                loadingState.value = true
            }
            return
        }

        // Both values must be non-null for this path; a missing one returns with no state changed.
        val fallbackId = accountId ?: return
        val fallbackTimestamp = timestamp ?: return
        val record: MessageRecord? = try {
            MessageRepository.deleteMessageRecord(fallbackTimestamp).firstOrNull { it.id == fallbackId }
        } catch (_: Throwable) {
            null
        }

        if (record != null) {
            // A non-positive account id is skipped, so senderState keeps its earlier value.
            if (record.accountId > 0L) {
                senderState.value = record.accountId
            }

            if (forward) {
                subjectState.value = "Fwd: " + (record.subject ?: "")
                val quote = buildString {
                    appendLine("\n\n---------- Forwarded message ----------")
                    appendLine("From: " + record.fromText)
                    appendLine("Subject: " + (record.subject ?: ""))
                    appendLine("Date: " + DateFormatter.formatTimestamp(record.sentAt ?: record.receivedAt))
                    appendLine()
                    append(record.bodyText)
                }
                bodyState.value = quote
            } else {
                subjectState.value = "Re: " + (record.subject ?: "")
                val quote = buildString {
                    append("\n\n")
                    append(record.fromText + " " + DateFormatter.formatTimestamp(record.sentAt ?: record.receivedAt) + ":")
                    appendLine()

                    // Quote only the first lines of the original message.
                    for (line in record.bodyText.lineSequence().take(3)) {
                        appendLine("> $line")
                    }

                    // The ellipsis line is added only past three lines. A five-line body shows
                    // three quoted lines plus "> …", while a three-line body gets no ellipsis.
                    if (record.bodyText.lineSequence().count() > 3) {
                        appendLine("> …")
                    }
                }
                bodyState.value = quote

                // The address is the text inside the first pair of angle brackets in fromText, so
                // "Name <box>" gives "box". Without brackets the trimmed fromText is used.
                val regex = Pattern.compile("<([^>]+)>")
                val matcher = regex.matcher(record.fromText)
                addressState.value = if (matcher.find(0)) {
                    matcher.group(1)
                } else {
                    record.fromText.trim()
                }
            }

            loadingState.value = true
        }
    }
}
