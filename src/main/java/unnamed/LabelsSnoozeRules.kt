/*
 * The names that the label, snooze, rule and export jobs (LabelCreator, LabelUpdater,
 * MutableBooleanLaunch, SnoozeReminderContinuation, RuleFlowLambda, FolderSyncContinuation) call:
 * the repository's operations under the names those files give them (each one core call),
 * MailComposables.loadLabelsForAccounts, the folder exports, and the launch of a LabelUpdater as a
 * (scope, continuation) block. (MutableState, gf1.setValue and Lists are in WizardScreen.kt and AppParts.kt.)
 */
@file:JvmName("LabelsSnoozeRules")

package unnamed

import android.content.Context
import android.net.Uri
import uniffi.jmail_api.FolderRecord
import uniffi.jmail_api.LabelRecord
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** A StateCell over a state of the screen. */
class Cell(private val state: MutableState<Any?>) : StateCell {
    override var value: Any?
        get() = state.value
        set(v) {
            state.value = v
        }
}

/** Runs a (receiver, continuation) block such as a CoroutineTask as a suspending call. */
suspend fun runTask(task: (Any?, Any?) -> Any?, receiver: Any?): Any? = suspendCoroutineUninterceptedOrReturn { task.invoke(receiver, it) }

/** MutableBooleanLaunch's launch of a LabelUpdater. */
fun updaterBlock(updater: LabelUpdater): (Any?, Any?) -> Any? = object : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?) = runBlock(completion) { updater.run() }
}

/** Creates a label (createLabel); null when the core refuses it (the error goes to the messages). */
suspend fun MailRepository.loadLabelRecord(accountId: Long, name: String): LabelRecord? =
    runCatching { MailCore.call { createLabel(accountId, name, null) } }.onFailure { reportError(it) }.getOrNull()

/** Sets the label set on every message of a thread (setMessageLabels); the number of messages. */
suspend fun MailRepository.applyFlagsToThread(threadId: Long, labelIds: List<*>): Int = MailCore.call {
    val ids = labelIds.map { it as Long }
    listThreadMessages(threadId).sumOf { setMessageLabels(it.id, ids).toInt() }
}

/** Snoozes a thread until untilMillis (snoozeThread); the list then leaves it out. False when the core refuses. */
suspend fun MailRepository.resyncAccount(threadId: Long, untilMillis: Long): Boolean {
    val done = runCatching { MailCore.call { snoozeThread(threadId, untilMillis) } }.isSuccess
    if (done) restartSync()
    return done
}

/** Enables or disables a rule (setRuleEnabled). */
suspend fun MailRepository.setFlagOnMessages(ruleId: Long, enabled: Boolean) = MailCore.call { setRuleEnabled(ruleId, enabled) }

/** The labels of the thread's first message (messageLabels). */
suspend fun MailRepository.threadLabels(threadId: Long): Set<Long> = MailCore.call {
    listThreadMessages(threadId).firstOrNull()?.let { messageLabels(it.id).toSet() } ?: emptySet()
}

/**
 * Loads the labels of every account (listLabels) into labels, with busy set meanwhile and the
 * error text in error; loaded goes true.
 */
suspend fun MailComposables.loadLabelsForAccounts(
    repository: MailRepository, busy: MutableState<Any?>, error: MutableState<Any?>, labels: MutableState<Any?>, loaded: MutableState<Any?>,
) {
    busy.value = true
    runCatching { MailCore.call { repository.state.value.accounts.flatMap { listLabels(it.id) } } }
        .onSuccess { labels.value = it; error.value = null }
        .onFailure { error.value = it.toUserMessage() }
    busy.value = false
    loaded.value = true
}

/** Writes the folder as one mbox file (exportMbox) to the document at uri; result: the number of messages. */
suspend fun exportMboxFolder(context: Context, repository: MailRepository, loading: gf1, error: gf1, result: gf1, uri: Uri, folder: FolderRecord) =
    export(context, loading, error, result, uri) { dir ->
        val file = File(dir, "folder.mbox")
        val count = MailCore.call { exportMbox(folder.id, file.path) }
        context.contentResolver.openOutputStream(uri)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
        count
    }

/** Writes the folder's messages as EML files (exportEml) into a zip at the document uri; result: their number. */
suspend fun exportEmlMessages(context: Context, repository: MailRepository, loading: gf1, error: gf1, result: gf1, uri: Uri, folder: FolderRecord) =
    export(context, loading, error, result, uri) { dir ->
        val paths = MailCore.call { exportEml(listMessages(folder.id, 100_000L, 0L).map { it.id }, dir.path) }
        ZipOutputStream(context.contentResolver.openOutputStream(uri)!!).use { zip ->
            for (path in paths) {
                zip.putNextEntry(ZipEntry(File(path).name))
                File(path).inputStream().use { it.copyTo(zip) }
                zip.closeEntry()
            }
        }
        paths.size.toLong()
    }

private suspend fun export(context: Context, loading: gf1, error: gf1, result: gf1, uri: Uri, body: suspend (File) -> Long) {
    loading.value = true
    val dir = File(context.cacheDir, "export-${System.nanoTime()}").apply { mkdirs() }
    runCatching { body(dir) }.onSuccess { result.value = it }.onFailure { error.value = it.toUserMessage() }
    dir.deleteRecursively()
    loading.value = false
}
