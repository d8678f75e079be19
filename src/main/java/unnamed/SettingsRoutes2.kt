/*
 * The settings pages (NavRoutes): `settings/vip` (RouteContent 4: the licence status through
 * UpdateChecker's checkLicense, the account limit, ActionCoroutine's renewal message), `settings/about`
 * (AppearanceRouteContent 1: the version and checkForUpdate), `settings/outbox` (RouteContent 11: listOutbox,
 * processOutbox, MailRepository.drainFailedOutbox), `settings/diagnostics` (RouteContent 12: AppLog's lines
 * through StorageActionHandler 3) and `settings/backup` (RouteContent 13: the core's backup, written through
 * StorageActionHandler 0, and restore of a file picked through StorageActionHandler 1), which the hub's export
 * and import callbacks open (requestBackup).
 * Also the names that UpdateChecker.kt calls: CoreRunner and its core calls `e`, VipState, w71 (the host
 * activity), parseVersion, processFile/processUri, and the channel names of launchForEachItem (pp, aq, tc, s9).
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uniffi.jmail_api.JmailCore
import uniffi.jmail_api.LicenseVerifyResult
import uniffi.jmail_api.OutboxRecord
import java.io.File
import kotlin.coroutines.Continuation

// ---- the names UpdateChecker.kt calls ----

/** The core calls UpdateChecker hands to CoreRunner: kind 0 the release file (fetchLatestUpdateJson), 7 the licence status (proStatusFfi). */
class e(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Int) {
    suspend fun run(core: JmailCore): Any? = when (kind) {
        0 -> core.fetchLatestUpdateJson(CoreRunner.updateUrl ?: error("no release file address"))
        7 -> core.proStatusFfi()
        else -> error("no core call of kind $kind")
    }
}

/** Runs an `e` call on the open core; updateUrl is the release file's address (the about page sets it from updateUrl(context)). */
object CoreRunner {
    @Volatile var updateUrl: String? = null

    /** The system property jmail.update.url, else the resource string update_url. */
    fun updateUrl(context: Context): String = System.getProperty("jmail.update.url") ?: context.getString(R.string.update_url)

    suspend fun withCore(call: e): Any? = MailCore.call { call.run(this) }
}

/** The licence page's state: checking, the free tier, licensed, or the status could not be read. */
enum class VipState { CHECKING, FREE, LICENSED, ERROR }

/** The activity hosting a licence check. */
typealias w71 = Activity

/** A version's numbers: "v1.10.2-beta" gives [1, 10, 2]; a part without leading digits counts as 0. */
fun parseVersion(version: String): List<Int> =
    version.trim().removePrefix("v").split('.').map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }

/** A licence file: its text goes to the core's verifyLicenseFfi; the answer's message is shown, a refusal also as the error. */
suspend fun processFile(host: w71, context: Context, loading: MutableState<Boolean>, error: MutableState<String?>, status: MutableState<String>, file: File) =
    verifyLicence(loading, error, status) { file.readText() }

/** The same for a picked document. */
suspend fun processUri(context: Context, host: w71, loading: MutableState<Boolean>, error: MutableState<String?>, status: MutableState<String>, uri: Uri) =
    verifyLicence(loading, error, status) { context.contentResolver.openInputStream(uri)!!.use { it.reader().readText() } }

private suspend fun verifyLicence(loading: MutableState<Boolean>, error: MutableState<String?>, status: MutableState<String>, read: () -> String) {
    val outcome = runCatching {
        val key = withContext(Dispatchers.IO) { read() }.trim()
        MailCore.call { verifyLicenseFfi(key) }
    }
    loading.value = false
    outcome.onSuccess {
        status.value = it.message
        error.value = if (it.valid) null else it.message
    }
    outcome.onFailure { error.value = it.message ?: it.javaClass.simpleName }
}

/** launchForEachItem's channel; d() takes a value that is already waiting (aq.a: the value, or null). */
typealias pp = ReceiveChannel<Any?>

fun pp.d(): ChannelResult<Any?> = tryReceive()

object aq {
    fun a(result: ChannelResult<Any?>): Any? = result.getOrNull()
}

/** What launchForEachItem hands each value to, with its two states. */
fun interface tc {
    suspend fun take(item: Any?, first: MutableState<*>, second: MutableState<*>)
}

/** One value's coroutine of launchForEachItem: hands the value to the target. */
class s9(
    private val item: Any?, private val target: tc, private val first: MutableState<*>, private val second: MutableState<*>,
    completion: Continuation<*>?, @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?) = runBlock(completion) { target.take(item, first, second) }
}

// ---- the pages ----

@Composable
private fun PageTitle(title: Int) {
    Text(stringResource(title), Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
}

@Composable
private fun Line(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp))
}

@Composable
private fun Action(title: Int, onClick: () -> Unit) {
    TextButton(onClick, Modifier.padding(horizontal = 8.dp)) { Text(stringResource(title)) }
}

private tailrec fun Context.activity(): Activity = if (this is Activity) this else (this as ContextWrapper).baseContext.activity()

/** Route `settings/vip`: the licence status the core answers, the account limit, the renewal message. */
@Composable
fun VipSettings(repository: MailRepository) {
    val context = LocalContext.current
    val status = remember { mutableStateOf<LicenseVerifyResult?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val vip = remember { mutableStateOf(VipState.CHECKING) }
    val loading = remember { mutableStateOf(true) }
    val limit by repository.outboxFailureView.v.collectAsState()
    val state by repository.state.collectAsState()
    LaunchedEffect(Unit) {
        checkLicense(context.activity(), status, error, vip, loading)
        status.value?.let { vip.value = if (it.valid && !it.expired) VipState.LICENSED else VipState.FREE }
        if (limit == null) repository.refreshAccountList()
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        PageTitle(R.string.vip_title)
        when (vip.value) {
            VipState.CHECKING -> Line(stringResource(R.string.vip_checking))
            VipState.FREE -> Line(stringResource(R.string.vip_free))
            VipState.LICENSED -> Line(stringResource(R.string.vip_licensed, status.value?.payload?.tier ?: ""))
            VipState.ERROR -> Line(stringResource(R.string.vip_error, error.value ?: ""))
        }
        status.value?.takeIf { !it.valid }?.let { Line(stringResource(R.string.vip_refused, it.message)) }
        (limit as? Long)?.let { Line(stringResource(R.string.vip_accounts, state.accounts.size, it)) }
        Action(R.string.vip_renew) { CoroutineLauncher.B(repository.scope, null, RepositoryJob(repository, null, 5.toByte()), 3) }
    }
}

/** Route `settings/about`: the version and the update check; the outbox and diagnostics pages open from here. */
@Composable
fun AboutSettings(navController: ug1) {
    val context = LocalContext.current
    val version = remember { context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "" }
    val status = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(false) }
    val failed = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        PageTitle(R.string.settings_about)
        Line(stringResource(R.string.about_version, version))
        Action(R.string.about_check) {
            if (!loading.value) {
                loading.value = true
                CoreRunner.updateUrl = CoreRunner.updateUrl(context)
                scope.launch { checkForUpdate(context, status, loading, failed, version) }
            }
        }
        if (loading.value) Line(stringResource(R.string.about_checking)) else if (status.value.isNotEmpty()) Line(status.value)
        HorizontalDivider()
        Line(stringResource(R.string.outbox_title), Modifier.clickable { InboxScreenKt.navigateTo(navController, "settings/outbox") })
        Line(stringResource(R.string.diagnostics_title), Modifier.clickable { InboxScreenKt.navigateTo(navController, "settings/diagnostics") })
    }
}

/** Route `settings/outbox`: each account's queued and failed sends; send the queue, retry the failed ones. */
@Composable
fun OutboxSettings(repository: MailRepository) {
    val state by repository.state.collectAsState()
    val reload = remember { mutableIntStateOf(0) }
    val outboxes = remember { mutableStateOf<Map<Long, List<OutboxRecord>?>>(emptyMap()) }
    LaunchedEffect(state.accounts, reload.intValue) {
        outboxes.value = state.accounts.associate { account ->
            @Suppress("UNCHECKED_CAST")
            account.id to runCatching { MailCore.call { AccountSummaryOperation(1, account).invoke(this) } as List<OutboxRecord> }
                .onFailure { if (it is CancellationException) throw it else repository.reportError(it) }
                .getOrNull()?.filter { it.state == "queued" || it.state == "failed" }
        }
    }
    val scope = rememberCoroutineScope()
    fun act(block: suspend () -> Unit) {
        scope.launch {
            block()
            reload.intValue++
        }
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        PageTitle(R.string.outbox_title)
        for (account in state.accounts) {
            HorizontalDivider()
            Text(accountName(account), Modifier.padding(start = 16.dp, top = 12.dp), style = MaterialTheme.typography.titleMedium)
            val listed = outboxes.value[account.id]
            if (listed?.isEmpty() == true) Line(stringResource(R.string.outbox_empty))
            for (item in listed.orEmpty()) {
                Line(stringResource(R.string.outbox_item, item.recipients.joinToString(), item.state, item.attempts.toInt()))
                item.lastError?.let { Line(stringResource(R.string.outbox_last_error, it)) }
            }
            if (listed?.isEmpty() != true && account.id in outboxes.value) {
                Action(R.string.outbox_send) {
                    act { runCatching { MailCore.call { AccountSummaryOperation(2, account).invoke(this) } }.exceptionOrNull()?.let { repository.reportError(it) } }
                }
            }
        }
        HorizontalDivider()
        Action(R.string.outbox_retry_failed) { act { repository.actionCoroutine(2.toByte()) } }
    }
}

/** Route `settings/diagnostics`: AppLog's lines, written to a chosen document (StorageActionHandler 3). */
@Composable
fun DiagnosticsSettings() {
    val context = LocalContext.current
    val text = remember { mutableStateOf<Any?>(AppLog.text()) }
    val error = remember { mutableStateOf<Any?>(null) }
    val saver = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/plain")) { uri ->
        StorageActionHandler(context, text, error, 3.toByte()).invoke(uri)
    }
    val lines = (text.value as String).lines().filter { it.isNotEmpty() }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        PageTitle(R.string.diagnostics_title)
        Line(stringResource(R.string.diagnostics_lines, lines.size))
        Action(R.string.diagnostics_export) {
            text.value = AppLog.text()
            saver.launch("jmail-diagnostics-${BackupStore.currentTimestamp()}.txt")
        }
        (error.value as? String)?.let { Line(it) }
        for (line in lines.takeLast(50)) Text(line, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodySmall)
    }
}

/** What the hub asked the backup page to start: export (true) or import (false). */
private val backupRequest = mutableStateOf<Boolean?>(null)

/** The hub's export and import callbacks: the backup page opens and starts it. */
fun requestBackup(navController: ug1, export: Boolean) {
    backupRequest.value = export
    InboxScreenKt.navigateTo(navController, "settings/backup")
}

/**
 * Route `settings/backup`: the core's backup of the store, saved to a chosen document (StorageActionHandler
 * 0); a picked backup is copied to the cache (StorageActionHandler 1) and, once confirmed, restored by the core.
 */
@Composable
fun BackupSettings(repository: MailRepository) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val pending = remember { mutableStateOf<Any?>(null) }
    val message = remember { mutableStateOf<Any?>(null) }
    val picked = remember { mutableStateOf<Any?>(null) }
    val saver = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/zip")) { uri ->
        val saved = uri != null && pending.value != null
        StorageActionHandler(context, pending, message, 0.toByte()).invoke(uri)
        if (saved && message.value == null) message.value = context.getString(R.string.backup_saved)
    }
    val opener = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        StorageActionHandler(context, message, picked, 1.toByte()).invoke(uri)
    }
    val export = {
        scope.launch {
            val outcome = runCatching {
                val file = File(context.cacheDir, "backup/jmail-backup-${BackupStore.currentTimestamp()}.zip")
                val path = MailCore.call { backup(file.path, null) }
                withContext(Dispatchers.IO) { File(path).readBytes().also { File(path).delete() } }
            }
            outcome.onSuccess {
                pending.value = PendingWrite(null, it)
                saver.launch("jmail-backup-${BackupStore.currentTimestamp()}.zip")
            }
            outcome.onFailure { message.value = context.getString(R.string.backup_failed, it.message ?: it.javaClass.simpleName) }
        }
    }
    LaunchedEffect(Unit) {
        when (backupRequest.value) {
            true -> export()
            false -> opener.launch(arrayOf("*/*"))
            null -> {}
        }
        backupRequest.value = null
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        PageTitle(R.string.settings_backup)
        Action(R.string.settings_export_backup) { export() }
        Action(R.string.settings_import_backup) { opener.launch(arrayOf("*/*")) }
        (message.value as? String)?.let { Line(it) }
    }
    val file = picked.value as? File ?: return
    val close = {
        picked.value = null
        file.delete()
    }
    AlertDialog(
        onDismissRequest = { close() },
        title = { Text(stringResource(R.string.backup_restore_title)) },
        text = { Text(stringResource(R.string.backup_restore_body)) },
        confirmButton = {
            TextButton({
                scope.launch {
                    val outcome = runCatching { MailCore.call { restore(file.path, null) } }
                    close()
                    outcome.onSuccess { report ->
                        val accounts = report.manifest.counts.firstOrNull { it.table == "accounts" }?.count ?: 0L
                        message.value = context.getString(R.string.backup_restored, accounts.toInt(), report.messages.toInt())
                        repository.refreshAccountList()
                    }
                    outcome.onFailure { message.value = context.getString(R.string.backup_failed, it.message ?: it.javaClass.simpleName) }
                }
            }) { Text(stringResource(R.string.backup_restore)) }
        },
        dismissButton = { TextButton({ close() }) { Text(stringResource(R.string.cancel)) } },
    )
}
