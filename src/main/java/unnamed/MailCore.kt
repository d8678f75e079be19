/*
 * MailCore.call runs a block against the open core (JmailCoreHolder). The blocks of the repository
 * (MailSyncCoordinator) name some core operations by the records they act on; the extensions below
 * hand those calls to the core's own operations.
 */
package unnamed

import uniffi.jmail_api.AccountSummaryRecord
import uniffi.jmail_api.ComposeInput
import uniffi.jmail_api.FolderRecord
import uniffi.jmail_api.JmailCore
import uniffi.jmail_api.MailAttachment
import uniffi.jmail_api.MessageRecord
import uniffi.jmail_api.SyncEventRecord
import uniffi.jmail_api.SyncProgressCallback
import uniffi.jmail_api.ThreadSummaryRecord
import uniffi.jmail_model.SpecialUse
import java.io.File
import java.util.Base64

object MailCore {
    suspend fun <T> call(block: suspend JmailCore.() -> T): T = JmailCoreHolder.withCore { it.block() }
}

/** One page (30 threads) from offset. */
suspend fun JmailCore.listThreads(accountId: Long, folderId: Long?, offset: Int): List<ThreadSummaryRecord> =
    listThreads(accountId, folderId, offset.toLong(), 30L)

suspend fun JmailCore.listFolders(account: AccountSummaryRecord): List<FolderRecord> = listFolders(account.id)

suspend fun JmailCore.syncFolders(account: AccountSummaryRecord): List<FolderRecord> = listFolders(account.id)

suspend fun JmailCore.syncAccount(account: AccountSummaryRecord) = syncAccount(account.id, object : SyncProgressCallback {
    override fun onEvent(event: SyncEventRecord) {}
})

/** The messages of a thread (the core takes thread id, limit, offset). */
suspend fun JmailCore.listThreadMessages(threadId: Long): List<MessageRecord> = listThreadMessages(threadId, 1000L, 0L)

suspend fun JmailCore.moveMessage(message: MessageRecord, folderId: Long) = moveMessage(message.id, folderId)

suspend fun JmailCore.setMessageFlags(message: MessageRecord, flags: Long) = setMessageFlags(message.id, flags)

/** Moves every message of a thread to a folder. */
suspend fun JmailCore.moveThread(threadId: Long, folderId: Long) {
    for (message in listThreadMessages(threadId)) moveMessage(message.id, folderId)
}

suspend fun JmailCore.moveMessageToFolder(threadId: Long, folder: FolderRecord) = moveThread(threadId, folder.id)

/** Moves a thread to its account's trash folder. */
suspend fun JmailCore.deleteThread(threadId: Long, accountId: Long) {
    val trash = listFolders(accountId).firstOrNull { it.specialUse == SpecialUse.TRASH } ?: error("no trash folder")
    moveThread(threadId, trash.id)
}

/** The messages of the account's folder of that name. */
suspend fun JmailCore.fetchMessages(accountId: Long, folderName: String): List<MessageRecord> {
    val folder = listFolders(accountId).firstOrNull { it.remoteName == folderName } ?: return emptyList()
    return listMessages(folder.id, 1000L, 0L)
}

suspend fun JmailCore.getAccount(accountId: Long): AccountSummaryRecord? = listAccounts().firstOrNull { it.id == accountId }

/** Sends with the files at the given paths attached. */
suspend fun JmailCore.send(input: ComposeInput, attachments: List<String>) = if (attachments.isEmpty()) {
    sendMail(input)
} else {
    sendMailWithAttachments(input, attachments.map { path ->
        val file = File(path)
        MailAttachment(file.name, "application/octet-stream", Base64.getEncoder().encodeToString(file.readBytes()))
    })
}

/** The core keeps the sent copy when it sends; there is nothing more to store. */
@Suppress("UNUSED_PARAMETER")
fun JmailCore.saveSent(input: ComposeInput) = Unit

fun Throwable.toUserMessage(): String = message ?: javaClass.simpleName

/** AccountSummaryOperation's calls, whose counts are unsigned in its source. */
suspend fun JmailCore.listOutbox(accountId: Long, offset: UInt, limit: UInt) = listOutbox(accountId, offset.toLong(), limit.toLong())

suspend fun JmailCore.processOutbox(accountId: Long, limit: UInt) = processOutbox(accountId, limit.toLong())

/** The drafts of an account (AccountSummaryOperation 0). */
object DraftLoader {
    suspend fun fetchDrafts(core: JmailCore, accountId: Long) = core.listDrafts(accountId)
}
