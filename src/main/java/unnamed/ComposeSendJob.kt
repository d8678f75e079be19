/*
 * Runs one manual send: it builds the compose input from the field cells, turns the attachments
 * into MailAttachment values, and has the repository enqueue them. Any exception is caught, so the
 * sending flag is cleared before the success or failure handling runs.
 */
package unnamed

import uniffi.jmail_api.MailAttachment

/**
 * 手动发送：组装 ComposeInput 与附件，交给 [MessageRepository.composeAndSend] 入队；
 * 成功时记录并提示后回调 onSent，失败时记录并上报错误。
 */
class ComposeSendJob(
    private val mailService: MessageRepository,
    private val recipients: StateCell,
    private val ccRecipients: StateCell,
    private val bccRecipients: StateCell,
    private val subject: StateCell,
    private val body: StateCell,
    private val sender: StateCell,
    private val attachments: StateCell,
    private val sendingFlag: StateCell,
    private val onSent: () -> Unit,
) {
    suspend fun run() {
        val result = runCatching {
            val composeInput = ComposeUtils.buildComposeInput(recipients, ccRecipients, bccRecipients, subject, body, sender)
            // If the attachments value is not a list, or an element is not an AttachmentItem, this
            // throws and the job takes the failure branch.
            val mailAttachments = (attachments.value as List<*>).map {
                val item = it as AttachmentItem
                MailAttachment(item.fileName, item.mimeType, item.data)
            }
            mailService.composeAndSend(composeInput = composeInput, attachments = mailAttachments)
        }
        // The flag is cleared on both outcomes, before onSent or emitError runs.
        sendingFlag.value = false
        result.onSuccess { receipt ->
            AppLog.log("Compose", "发送入队 outbox=${receipt.outboxId} state=${receipt.state}")
            mailService.emitMessage(R.string.compose_queued, null)
            onSent()
        }.onFailure { error ->
            AppLog.log("Compose", "发送失败 ${error::class.java.simpleName}: ${error.message}")
            mailService.emitError(error)
        }
    }
}
