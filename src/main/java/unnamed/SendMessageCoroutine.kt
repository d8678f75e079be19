/*
 * Builds a compose input from the account, the attachments and the subject and body states, and
 * sends it through the repository. The sending flag is then cleared, and only a send that did not
 * throw goes on to emit an event and run the completion callback.
 */
package unnamed

import uniffi.jmail_api.ComposeInput

class SendMessageCoroutine(
    private val sender: MessageRepository,
    private val onComplete: Callback0,
    private val accountId: Long,
    private val attachments: ArrayList<Any?>,
    private val subjectState: EditableState,
    private val bodyState: EditableState,
    private val sendingState: EditableState,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val outcome: Any = try {
            val noItems = EmptyValues.instance
            // A subject that is blank or whitespace only is passed as null.
            val s = (subjectState.value as String).takeUnless { StringUtils.isBlank(it) }
            val composeInput = ComposeInput(
                accountId,
                null,
                attachments,
                noItems,
                noItems,
                s,
                bodyState.value as String,
                null,
                false,
            )
            sender.sendMessage(composeInput, noItems)
        } catch (e: Throwable) {
            ResultFailure(e)
        }

        val failed = outcome is ResultFailure
        // This is cleared before the failure check, so a failed send also ends the sending state.
        sendingState.value = false
        if (failed) return

        sender.events.emit(MessageEvent(2131296305, null))
        onComplete.invoke()
    }
}
