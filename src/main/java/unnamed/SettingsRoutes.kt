/*
 * The settings routes (NavRoutes): the hub `settings` (SettingsUi.SettingsScreen with its callbacks
 * joined to what they name), `settings/notifications` (RouteContent 10), `settings/appearance`
 * (AppearanceRouteContent 0) and `settings/accounts` (RouteContent 9, with each account's drafts to reopen). The switches write through
 * PreferenceWriter, the quiet hours through StorageActionHandler, the muted accounts through
 * DispatchLambda 21; removing an account is ActionRunnable 0 (AccountJob), syncing one RepositoryIdJob.
 * LocalSettingsNavigator lets the hub's section headers open their page.
 * The pages `settings/vip` (RouteContent 4: the licence status through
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
import android.app.TimePickerDialog
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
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
import uniffi.jmail_api.AccountSummaryRecord
import uniffi.jmail_api.DraftRecord
import uniffi.jmail_api.FolderRecord
import uniffi.jmail_api.JmailCore
import uniffi.jmail_api.LicenseVerifyResult
import uniffi.jmail_api.OutboxRecord
import java.io.File
import kotlin.coroutines.Continuation

/** The nav controller of the hub, for its section headers (null outside the hub). */
val LocalSettingsNavigator = staticCompositionLocalOf<ug1?> { null }

private fun callback(action: () -> Unit) = object : Callback {
    override fun invoke(): Any? {
        action()
        return Unit
    }
}

/** A hub callback about the account selected in the hub's list (SettingsListContent sets it before the call). */
class AccountCallback(private val action: (AccountSummaryRecord) -> Unit) : Callback {
    @JvmField var account: AccountSummaryRecord? = null
    override fun invoke(): Any? {
        account?.let(action)
        return Unit
    }
}

/** Asks before removing an account (ActionRunnable 0 clears the state and removes it with its mail). */
@Composable
private fun RemoveAccountDialog(repository: MailRepository, removing: MutableState<Any?>) {
    val account = removing.value as? AccountSummaryRecord ?: return
    AlertDialog(
        onDismissRequest = { removing.value = null },
        confirmButton = {
            TextButton({ ActionRunnable(account, repository.scope, removing, repository, 0.toByte()).invoke() }) {
                Text(stringResource(R.string.settings_remove_account))
            }
        },
        dismissButton = { TextButton({ removing.value = null }) { Text(stringResource(R.string.cancel)) } },
        text = { Text(stringResource(R.string.settings_remove_account_confirm, accountName(account))) },
    )
}

/** Route `settings`: the hub. */
@Composable
fun SettingsHub(
    scope: g00, repository: MailRepository, showPrivacyDialog: gf1, navController: ug1, messageHost: MessageSender,
    context: Context, accountLimitReached: Boolean,
) {
    val removing = remember { mutableStateOf<Any?>(null) }
    val go = { route: String -> InboxScreenKt.navigateTo(navController, route) }
    val onClearAllData = remember(repository) {
        callback {
            for (account in repository.state.value.accounts) {
                ActionRunnable(account, repository.scope, removing, repository, 0.toByte()).invoke()
            }
            context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE).edit().clear().apply()
            RegexUtils.privacyAccepted = false
            clearFiles(context.cacheDir)
        }
    }
    val callbacks = remember(repository, navController, accountLimitReached) {
        listOf(
            callback { navController.navigateBack() },
            callback { InboxScreenKt.navigate(accountLimitReached, scope, context, navController, messageHost as g92, showPrivacyDialog) },
            callback { repository.refresh() },
            AccountCallback { go("settings/accounts") },
            AccountCallback { removing.value = it },
            callback { requestBackup(navController, true) },
            callback { requestBackup(navController, false) },
            callback { go("settings/vip") },
            callback { showPrivacyDialog.value = true },
            callback { go("settings/about") },
            // Demo: the tree holds no demo content to show, and no fake data is made up for it.
            callback { },
            onClearAllData,
            callback { clearFiles(context.cacheDir) },
        )
    }
    CompositionLocalProvider(LocalSettingsNavigator provides navController) {
        val c = callbacks
        SettingsUi.SettingsScreen(repository, c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11], c[12],
            Composer.of(currentComposer), 0)
    }
    RemoveAccountDialog(repository, removing)
}

@Composable
private fun Title(title: Int) {
    Text(stringResource(title), Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
}

@Composable
private fun Section(title: Int) {
    HorizontalDivider()
    Text(stringResource(title), Modifier.padding(start = 16.dp, top = 16.dp, bottom = 4.dp), color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.titleSmall)
}

/** A switch row holding a stored flag; a change goes to write (a PreferenceWriter or DispatchLambda). */
@Composable
private fun SwitchRow(title: String, checked: Boolean, write: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().clickable { write(!checked) }.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f))
        Switch(checked, { write(it) })
    }
}

@Composable
private fun PrefSwitch(title: Int, key: String, default: Boolean, mode: Int) {
    val context = LocalContext.current
    val state = remember { mutableStateOf<Any?>(context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE).getBoolean(key, default)) }
    val writer = remember { PreferenceWriter(context, gf1(state), mode.toByte()) }
    SwitchRow(stringResource(title), state.value == true) { writer.invoke(it) }
}

/** A time of day (minutes since midnight) that a tap changes through the time chooser; the choice goes to handler. */
@Composable
private fun TimeRow(title: Int, minutes: MutableState<Any?>, handler: ValueCallback) {
    val context = LocalContext.current
    val value = minutes.value as Int
    Text(stringResource(title, "%02d:%02d".format(value / 60, value % 60)),
        Modifier.fillMaxWidth().clickable {
            TimePickerDialog(context, { _, hour, minute -> handler.invoke(hour * 60 + minute) }, value / 60, value % 60, true).show()
        }.padding(horizontal = 16.dp, vertical = 12.dp))
}

private fun mutedAccounts(context: Context): Set<Long> =
    context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE).getStringSet("notify_muted_accounts", emptySet()).orEmpty()
        .mapNotNull { it.toLongOrNull() }.toSet()

/** Route `settings/notifications`: what NotificationHelper.canNotify and the IDLE service read. */
@Composable
fun NotificationSettings(repository: MailRepository) {
    val context = LocalContext.current
    val prefs = context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE)
    val start = remember { mutableStateOf<Any?>(prefs.getInt("quiet_hours_start", 22 * 60)) }
    val end = remember { mutableStateOf<Any?>(prefs.getInt("quiet_hours_end", 8 * 60)) }
    val muted = remember { mutableStateOf<Any?>(mutedAccounts(context)) }
    val state by repository.state.collectAsState()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Title(R.string.settings_notifications)
        PrefSwitch(R.string.settings_notify_enabled, "notify_enabled", true, 0)
        PrefSwitch(R.string.settings_lock_preview, "notify_lock_preview", false, 2)
        PrefSwitch(R.string.settings_smart_pro, "notify_smart_pro", false, 3)
        PrefSwitch(R.string.settings_realtime, "realtime_enabled", true, 5)
        Section(R.string.settings_quiet_hours)
        PrefSwitch(R.string.settings_quiet_hours, "quiet_hours_enabled", false, 1)
        TimeRow(R.string.settings_quiet_from, start, remember { StorageActionHandler(context, start, end, 5.toByte()) })
        TimeRow(R.string.settings_quiet_until, end, remember { StorageActionHandler(context, end, start, 4.toByte()) })
        Section(R.string.settings_muted_accounts)
        for (account in state.accounts) {
            SwitchRow(accountName(account), account.id in (muted.value as Set<*>)) {
                DispatchLambda(context, account, muted, 21.toByte()).invoke(it)
            }
        }
    }
}

/** Route `settings/appearance`: the theme mode (theme_mode, which MainActivity applies), the language, list gestures. */
@Composable
fun AppearanceSettings() {
    val context = LocalContext.current
    val prefs = context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE)
    val theme = remember { mutableStateOf(runCatching { ThemeMode.valueOf(prefs.getString("theme_mode", null)!!) }.getOrDefault(ThemeMode.SYSTEM)) }
    val language = remember {
        mutableStateOf<Any?>(AppLanguage.entries.firstOrNull { it.name == prefs.getString("app_language", null) } ?: AppLanguage.SYSTEM)
    }
    val languageDialog = remember { mutableStateOf<Any?>(false) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Title(R.string.settings_appearance)
        Section(R.string.settings_theme_section)
        for (mode in ThemeMode.entries) {
            SettingsUi.SettingsSection(stringResource(THEME_LABELS[mode.ordinal]), theme.value == mode, callback {
                theme.value = mode
                prefs.edit().putString("theme_mode", mode.name).apply()
            }, Composer.of(currentComposer), 0)
        }
        Section(R.string.settings_language)
        for (entry in AppLanguage.entries) {
            SettingsUi.SettingsSection(stringResource(entry.label), language.value == entry, callback {
                SettingsUi.applyLanguage(context, language, languageDialog, entry)
            }, Composer.of(currentComposer), 0)
        }
        HorizontalDivider()
        PrefSwitch(R.string.settings_list_gestures, "list_gestures_enabled", true, 4)
    }
}

/** The theme modes' labels by ordinal (SettingsUi's). */
private val THEME_LABELS = intArrayOf(R.string.theme_system, R.string.theme_light, R.string.theme_dark)

/** What the accounts page shows of one account: its outbox, its folders and its drafts (AccountSummaryOperation 1, 3 and 0). */
private class AccountDetails(val outbox: List<OutboxRecord>, val folders: List<FolderRecord>, val drafts: List<DraftRecord>)

/** Route `settings/accounts`: each account with its outbox and folders; sync it, remove it; a draft opens in compose. */
@Composable
fun AccountSettings(repository: MailRepository, navController: ug1) {
    val state by repository.state.collectAsState()
    val removing = remember { mutableStateOf<Any?>(null) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Title(R.string.settings_accounts)
        if (state.accounts.isEmpty()) Text(stringResource(R.string.settings_no_accounts), Modifier.padding(16.dp))
        for (account in state.accounts) {
            val details = remember(account.id) { mutableStateOf<AccountDetails?>(null) }
            LaunchedEffect(account.id, state.syncing, state.threads.size) {
                details.value = runCatching {
                    MailCore.call {
                        @Suppress("UNCHECKED_CAST")
                        AccountDetails(AccountSummaryOperation(1, account).invoke(this) as List<OutboxRecord>,
                            AccountSummaryOperation(3, account).invoke(this) as List<FolderRecord>,
                            AccountSummaryOperation(0, account).invoke(this) as List<DraftRecord>)
                    }
                }.getOrNull()
            }
            HorizontalDivider()
            Text(accountName(account), Modifier.padding(start = 16.dp, top = 12.dp), style = MaterialTheme.typography.titleMedium)
            Text(account.email, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodySmall)
            details.value?.let {
                Text(stringResource(R.string.settings_account_summary, it.folders.size, it.outbox.size), Modifier.padding(horizontal = 16.dp),
                    style = MaterialTheme.typography.bodySmall)
                for (draft in it.drafts) {
                    Text(stringResource(R.string.settings_account_draft, draft.subject?.takeIf(String::isNotBlank) ?: draft.to.joinToString(", ")),
                        Modifier.fillMaxWidth().clickable {
                            InboxScreenKt.navigateTo(navController, ComposeDraftSupport.buildComposeUri(draftId = draft.id))
                        }.padding(horizontal = 16.dp, vertical = 8.dp))
                }
            }
            Row(Modifier.padding(horizontal = 8.dp)) {
                TextButton({ CoroutineLauncher.B(repository.scope, null, RepositoryIdJob(repository, account.id, null, 2.toByte()), 3) }) {
                    Text(stringResource(R.string.settings_sync_now))
                }
                TextButton({ removing.value = account }) { Text(stringResource(R.string.settings_remove_account)) }
            }
        }
    }
    RemoveAccountDialog(repository, removing)
}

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
