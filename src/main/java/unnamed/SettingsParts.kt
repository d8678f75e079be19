/*
 * The parts that SettingsUi.SettingsScreen builds: the settings list (SettingsListContent), its two
 * effects (SettingsEffect), the language dialog's content, the dialog's dismiss (StateSetter), the
 * restart blocks of SettingsScreen and SettingsSection, the theme modes, and the enum-entry walk and
 * equality that the screen's language lookup uses.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.coroutines.Continuation
import uniffi.jmail_api.AccountSummaryRecord

/** The theme modes (theme_mode holds the name). */
enum class ThemeMode { SYSTEM, LIGHT, DARK }

/** Walks a list of enum entries. */
class EntryIterator(entries: List<*>, private val kind: Byte) : Iterator<Any?> by entries.iterator()

object Equality {
    @JvmStatic fun areEqual(first: Any?, second: Any?): Boolean = first == second
}

/** Closes the language dialog (its visibility state goes false). */
class StateSetter(private val state: MutableState<Any?>, private val kind: Byte) : Callback {
    override fun invoke(): Any? {
        state.value = false
        return Unit
    }
}

/** SettingsSection composed again with the same arguments. */
class RadioRowRestart(private val title: String, private val checked: Boolean, private val onToggle: Callback, private val changed: Int,
                      private val kind: Byte) : ComposeLambda {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        SettingsUi.SettingsSection(title, checked, onToggle, composer as Composer, ComposeHelpers.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** SettingsScreen composed again with the same arguments. */
class SettingsScreenRestart(
    private val repository: MailRepository, private val onBack: Callback, private val onAddAccount: Callback, private val onSync: Callback,
    private val onEditAccount: Callback, private val onRemoveAccount: Callback, private val onExportBackup: Callback,
    private val onImportBackup: Callback, private val onOpenLicenses: Callback, private val onOpenPrivacy: Callback,
    private val onOpenAbout: Callback, private val onDemo: Callback, private val onClearAllData: Callback, private val onClearCache: Callback,
    private val changed: Int,
) : ComposeLambda {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        SettingsUi.SettingsScreen(repository, onBack, onAddAccount, onSync, onEditAccount, onRemoveAccount, onExportBackup, onImportBackup,
            onOpenLicenses, onOpenPrivacy, onOpenAbout, onDemo, onClearAllData, onClearCache, composer as Composer,
            ComposeHelpers.updateChangedFlags(changed or 1))
        return Unit
    }
}

/**
 * The screen's effects, run as LaunchedEffect blocks: kind 1 keeps the repository's latest message
 * (a status or a failure, UiEvent) in the state while the screen is shown; kind 2 keeps the
 * selected account's index inside the account list when the list changes.
 */
class SettingsEffect(private val repository: MailRepository, private val state: MutableState<Any?>, completion: Continuation<*>?,
                     private val kind: Byte) : ComposeLambda {
    override fun invoke(scope: Any?, continuation: Any?): Any? = callSuspending(continuation as Continuation<*>) {
        if (kind.toInt() == 1) {
            repository.eventQueue.collect { state.value = it }
        } else {
            val index = state.value as Int
            if (index >= repository.state.value.accounts.size) {
                state.value = 0
            }
        }
    }
}

/** The language dialog's text: one radio row per language; a pick applies it and closes the dialog. */
class LanguageDialogContent(private val context: Context, private val languageState: MutableState<Any?>,
                            private val dialogVisible: MutableState<Any?>) : ComposeLambda {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composeIn(composer as Composer) {
            Column {
                for (language in AppLanguage.entries) {
                    SettingsUi.SettingsSection(stringResource(language.label), languageState.value == language, object : Callback {
                        override fun invoke(): Any? {
                            SettingsUi.applyLanguage(context, languageState, dialogVisible, language)
                            return Unit
                        }
                    }, Composer.of(currentComposer), 0)
                }
            }
        }
        return Unit
    }
}

/**
 * The settings list (LazyColumn content): accounts (one radio row each, the selected one is the one
 * Edit and Remove are about; add, sync now, the repository's latest message), notifications and
 * realtime mail, the sync interval, theme, language, swipe gestures, app lock, secure screen,
 * backup export/import, licences, privacy, about, demo, and clearing the cache or all data. The
 * switches write their preference through PreferenceWriter; the headers of accounts, notifications
 * and appearance open their page.
 */
class SettingsListContent(
    private val context: Context, private val onAddAccount: Callback, private val notifyEnabled: MutableState<Any?>,
    private val themeLabel: String, private val onSync: Callback, private val languageLabel: String,
    private val languageDialogVisible: MutableState<Any?>, private val listGesturesEnabled: MutableState<Any?>,
    private val onClearCache: Callback, private val lastMessage: MutableState<Any?>, private val onClearAllData: Callback,
    private val mailState: MutableState<Any?>, private val syncState: MutableState<Any?>, private val onEditAccount: Callback,
    private val accountIndex: MutableState<Any?>, private val onDemo: Callback, private val onOpenLicenses: Callback,
    private val onOpenPrivacy: Callback, private val onOpenAbout: Callback, private val onImportBackup: Callback,
    private val realtimeEnabled: MutableState<Any?>, private val syncInterval: MutableState<Any?>, private val appLockEnabled: MutableState<Any?>,
    private val secureScreenEnabled: MutableState<Any?>, private val onRemoveAccount: Callback, private val onExportBackup: Callback,
) : ValueCallback {
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).content()
        return Unit
    }

    private fun LazyListScope.content() {
        val accounts = (mailState.value as MailState).accounts
        item { Header(R.string.settings_accounts, "settings/accounts") }
        if (accounts.isEmpty()) {
            item { Line(stringResource(R.string.settings_no_accounts)) }
        }
        itemsIndexed(accounts) { index, account ->
            val name = account.displayName?.takeIf { it.isNotBlank() }?.let { "$it <${account.email}>" } ?: account.email
            SettingsUi.SettingsSection(name, accountIndex.value == index, callback { accountIndex.value = index }, Composer.of(currentComposer), 0)
        }
        item {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                Button(R.string.add_account, onAddAccount)
                if (accounts.isNotEmpty()) {
                    val selected = accounts[(accountIndex.value as Int).coerceIn(0, accounts.size - 1)]
                    Button(R.string.settings_edit_account, onEditAccount, selected)
                    Button(R.string.settings_remove_account, onRemoveAccount, selected)
                }
            }
        }
        item {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Button(R.string.settings_sync_now, onSync)
                if (syncState.value == true) {
                    Text(stringResource(R.string.settings_syncing), style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
        val message = when (val event = lastMessage.value) {
            is UiEvent.Failure -> event.message
            is UiEvent.Status -> context.getString(event.resId, event.detail)
            else -> null
        }
        if (message != null) {
            item { Line(message, Modifier.clickable { lastMessage.value = null }) }
        }

        item { Header(R.string.settings_notifications, "settings/notifications") }
        item { Toggle(R.string.settings_notify_enabled, notifyEnabled, 0) }
        item { Toggle(R.string.settings_realtime, realtimeEnabled, 5) }
        item { Line(stringResource(R.string.settings_sync_interval, syncInterval.value as Int)) }

        item { Header(R.string.settings_appearance, "settings/appearance") }
        item { Line(stringResource(R.string.settings_theme, themeLabel)) }
        item { Line(stringResource(R.string.settings_language_row, languageLabel), Modifier.clickable { languageDialogVisible.value = true }) }
        item { Toggle(R.string.settings_list_gestures, listGesturesEnabled, 4) }

        item { Header(R.string.settings_security) }
        item { Toggle(R.string.settings_app_lock, appLockEnabled, 7) }
        item { Toggle(R.string.settings_secure_screen, secureScreenEnabled, 6) }

        item { Header(R.string.settings_backup) }
        item { Action(R.string.settings_export_backup, onExportBackup) }
        item { Action(R.string.settings_import_backup, onImportBackup) }

        item { Header(R.string.settings_about_section) }
        item { Action(R.string.settings_licenses, onOpenLicenses) }
        item { Action(R.string.settings_privacy, onOpenPrivacy) }
        item { Action(R.string.settings_about, onOpenAbout) }
        item { Action(R.string.settings_demo, onDemo) }

        item { Header(R.string.settings_storage) }
        item { Action(R.string.settings_clear_cache, onClearCache) }
        item { Action(R.string.settings_clear_all_data, onClearAllData) }
    }

    /** A section's title; with a route, a tap opens that page (LocalSettingsNavigator). */
    @Composable
    private fun Header(title: Int, route: String? = null) {
        HorizontalDivider()
        val navigator = LocalSettingsNavigator.current
        val open = if (route != null && navigator != null) Modifier.clickable { InboxScreenKt.navigateTo(navigator, route) } else Modifier
        Text(stringResource(title), open.fillMaxWidth().padding(start = 16.dp, top = 16.dp, bottom = 4.dp), color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.titleSmall)
    }

    @Composable
    private fun Line(text: String, modifier: Modifier = Modifier) {
        Text(text, modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp))
    }

    @Composable
    private fun Action(title: Int, action: Callback) = Line(stringResource(title), Modifier.clickable { action.invoke() })

    /** A button; for an account action (AccountCallback), about the selected account. */
    @Composable
    private fun Button(title: Int, action: Callback, account: AccountSummaryRecord? = null) {
        TextButton({
            (action as? AccountCallback)?.account = account
            action.invoke()
        }) { Text(stringResource(title)) }
    }

    /** A switch row; a change goes through PreferenceWriter of that mode (it sets the state and the preference). */
    @Composable
    private fun Toggle(title: Int, state: MutableState<Any?>, mode: Int) {
        val writer = PreferenceWriter(context, gf1(state), mode.toByte())
        Row(Modifier.fillMaxWidth().clickable { writer.invoke(state.value != true) }.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(title), Modifier.weight(1f))
            Switch(state.value == true, { writer.invoke(it) })
        }
    }

    private fun callback(action: () -> Unit) = object : Callback {
        override fun invoke(): Any? {
            action()
            return Unit
        }
    }
}
