/*
 * The settings routes (NavRoutes): the hub `settings` (SettingsUi.SettingsScreen with its callbacks
 * joined to what they name), `settings/notifications` (RouteContent 10), `settings/appearance`
 * (AppearanceRouteContent 0) and `settings/accounts` (RouteContent 9, with each account's drafts to reopen). The switches write through
 * PreferenceWriter, the quiet hours through StorageActionHandler, the muted accounts through
 * DispatchLambda 21; removing an account is ActionRunnable 0 (AccountJob), syncing one RepositoryIdJob.
 * LocalSettingsNavigator lets the hub's section headers open their page.
 */
package unnamed

import android.app.TimePickerDialog
import android.content.Context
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uniffi.jmail_api.AccountSummaryRecord
import uniffi.jmail_api.DraftRecord
import uniffi.jmail_api.FolderRecord
import uniffi.jmail_api.OutboxRecord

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
