/*
 * The add-account wizard (route `wizard`, RouteContent 8) and the names its job files miss. The form
 * holds display name, address, password, IMAP and SMTP host, port and security, and the sync
 * window (the settings' default window to start with). "Test connection" runs ConnectionTester and
 * shows what each server answered; "Add" (ClickHandler 1: enabled once the address is not blank)
 * runs AccountSetupWorker: addAccount, the account's sync window, its first sync; a failed add goes
 * to the snackbar, a failed first sync shows its error with "Sync again" (ClickHandler 0: enabled
 * while an added account waits, runs CheckAndNavigateContinuation); done, it returns to the list.
 * ButtonAction is those buttons' action; FormButtonContent and DialogButtonContent their labels;
 * ErrorState a failed sync's error in MailState.syncStatus; ThreadIdPair the pair ErrorMapper
 * builds; CoroutineErrors.unexpected the failure of a `when` that matched nothing; MailSession is
 * the repository (ConnectionTester holds it); CoreAccess is JmailCoreHolder.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import uniffi.jmail_api.AccountConfig
import uniffi.jmail_api.ConnectionTestRecord
import uniffi.jmail_model.AuthType
import uniffi.jmail_model.Provider
import uniffi.jmail_model.Security

@Composable
fun WizardScreen(repository: MailRepository, navController: ug1) {
    val context = LocalContext.current
    val scope = g00(rememberCoroutineScope())
    fun field(initial: Any?) = ParcelableVar(mutableStateOf(initial))
    val name = remember { field("") }
    val address = remember { field("") }
    val password = remember { field("") }
    val imapHost = remember { field("") }
    val imapPort = remember { field("") }
    val imapSecurity = remember { field(Security.TLS) }
    val smtpHost = remember { field("") }
    val smtpPort = remember { field("") }
    val smtpSecurity = remember { field(Security.TLS) }
    val syncDays = remember {
        val window = context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE).getLong("sync_window_default", SyncWindow.windows[1].durationMillis)
        field(window / 86_400_000L)
    }
    val testing = remember { field(false) }
    val testResult = remember { field(null) }
    val busy = remember { field(false) }
    val accountId = remember { field(null) }
    val syncing = remember { field(false) }
    val error = remember { field(null) }
    val done = remember { field(false) }
    LaunchedEffect(done.value) {
        if (done.value == true && !navController.v.popBackStack("mail", false)) InboxScreenKt.navigateTo(navController, "mail")
    }
    val onTest = remember { WizardJob(context, scope, repository, password, testing, testResult, busy, accountId, syncing, error, done, 0) }
    val onAdd = remember { WizardJob(context, scope, repository, password, testing, testResult, busy, accountId, syncing, error, done, 1) }

    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.wizard_title), style = MaterialTheme.typography.titleLarge)
        TextField(name, R.string.wizard_name)
        TextField(address, R.string.wizard_address, KeyboardType.Email)
        TextField(password, R.string.wizard_password, KeyboardType.Password)
        TextField(imapHost, R.string.wizard_imap_host, KeyboardType.Uri)
        TextField(imapPort, R.string.wizard_imap_port, KeyboardType.Number)
        SecurityChoice(imapSecurity, R.string.wizard_imap_security)
        TextField(smtpHost, R.string.wizard_smtp_host, KeyboardType.Uri)
        TextField(smtpPort, R.string.wizard_smtp_port, KeyboardType.Number)
        SecurityChoice(smtpSecurity, R.string.wizard_smtp_security)
        Text(stringResource(R.string.wizard_sync_window))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (window in SyncWindow.windows) {
                FilterChip(syncDays.value == window.days.toLong(), { syncDays.value = window.days.toLong() }, { Text(stringResource(R.string.wizard_days, window.days)) })
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            val form = ButtonAction(onTest, syncDays.value as Long, address, name, imapHost, imapPort, imapSecurity, smtpHost, smtpPort, smtpSecurity, password)
            Button({ form.invoke() }, enabled = !(address.value as String).isBlank() && testing.value != true) { Text(stringResource(R.string.wizard_test)) }
            content2(ClickHandler(onAdd, syncDays.value as Long, address, name, imapHost, imapPort, imapSecurity, smtpHost, smtpPort, smtpSecurity, password))()
        }
        if (testing.value == true) Text(stringResource(R.string.wizard_testing))
        (testResult.value as ConnectionTestRecord?)?.let { result ->
            TestLine("IMAP", result.imapOk, result.imapDetail)
            TestLine("SMTP", result.smtpOk, result.smtpDetail)
        }
        if (busy.value == true) Text(stringResource(R.string.wizard_adding))
        if (syncing.value == true) Text(stringResource(R.string.wizard_first_sync))
        (error.value as ErrorInfo?)?.let { info ->
            Text(stringResource(info.resId, info.detail), color = MaterialTheme.colorScheme.error)
            content2(ClickHandler(scope, repository, done, address, accountId, syncing, error, busy, testing, testResult, name.value as String))()
        }
    }
}

@Composable
private fun TextField(state: ParcelableVar, label: Int, type: KeyboardType = KeyboardType.Text) {
    OutlinedTextField(
        state.value as String, { state.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(label)) }, singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = type),
        visualTransformation = if (type == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None,
    )
}

@Composable
private fun SecurityChoice(state: ParcelableVar, label: Int) {
    Text(stringResource(label))
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for ((security, text) in listOf(Security.TLS to R.string.security_tls, Security.STARTTLS to R.string.security_starttls, Security.NONE to R.string.security_none)) {
            FilterChip(state.value == security, { state.value = security }, { Text(stringResource(text)) })
        }
    }
}

@Composable
private fun TestLine(server: String, ok: Boolean, detail: String) {
    Text(
        stringResource(if (ok) R.string.wizard_test_ok else R.string.wizard_test_failed, server, detail),
        color = if (ok) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
    )
}

/** The wizard's jobs for a built AccountConfig: 0 tests the connection (ConnectionTester), 1 adds the account (AccountSetupWorker). */
private class WizardJob(
    private val context: Context, private val scope: g00, private val repository: MailRepository, private val password: ParcelableVar,
    private val testing: ParcelableVar, private val testResult: ParcelableVar, private val busy: ParcelableVar, private val accountId: ParcelableVar,
    private val syncing: ParcelableVar, private val error: ParcelableVar, private val done: ParcelableVar, private val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(config: Any?): Any? {
        config as AccountConfig
        if (kind == 0) {
            testing.value = true
            testResult.value = null
            scope.launch { ConnectionTester(repository, config, password as MutableState<String>, testResult as MutableState<ConnectionTestRecord?>, testing as MutableState<Boolean>).invoke() }
        } else if (busy.value != true && accountId.value == null) {
            // An added account whose first sync failed waits for "Sync again", not for a second add.
            busy.value = true
            error.value = null
            val finished = object : Callback {
                override fun invoke(): Any? {
                    done.value = true
                    return Unit
                }
            }
            scope.launch { AccountSetupWorker(context, config, repository, finished, password, busy, accountId, syncing, error).run() }
        }
        return Unit
    }
}

/**
 * The wizard's button actions, as ClickHandler builds them. Kind 0 ("Sync again") runs the first
 * sync of the added account (accountId) again: syncing shows it runs, error takes its failure, done
 * is set when it went through. Kind 1 turns the form's fields into an AccountConfig (an IMAP account
 * with a password; a blank port or SMTP host is left to the core's default) and hands it to onConfig.
 */
class ButtonAction private constructor(
    private val scope: g00?, private val repository: MailRepository?, private val onConfig: ((Any?) -> Any?)?, private val syncDays: Long?,
    private val vars: List<ParcelableVar>, private val text: String?,
) : Callback {
    /** Kind 0, with the wizard's states and the account's name as ClickHandler holds them. */
    constructor(
        scope: g00, repository: MailRepository, address: ParcelableVar, accountId: ParcelableVar, syncing: ParcelableVar, error: ParcelableVar,
        done: ParcelableVar, busy: ParcelableVar, testing: ParcelableVar, testResult: ParcelableVar, name: String,
    ) : this(scope, repository, null, null, listOf(address, accountId, syncing, error, done, busy, testing, testResult), name)

    /** Kind 1: the form's fields and its sync window in days. */
    constructor(
        onConfig: (Any?) -> Any?, syncDays: Long?, address: ParcelableVar, name: ParcelableVar, imapHost: ParcelableVar, imapPort: ParcelableVar,
        imapSecurity: ParcelableVar, smtpHost: ParcelableVar, smtpPort: ParcelableVar, smtpSecurity: ParcelableVar, password: ParcelableVar,
    ) : this(null, null, onConfig, syncDays, listOf(address, name, imapHost, imapPort, imapSecurity, smtpHost, smtpPort, smtpSecurity, password), null)

    override fun invoke(): Any? {
        if (onConfig == null) {
            val (_, accountId, syncing, error, done) = vars
            val id = accountId.value as Long? ?: return Unit
            if (syncing.value == true) return Unit
            syncing.value = true
            error.value = null
            AppLog.log("Wizard", "账户 $id ($text) 重试首同步")
            val onDone = object : Callback {
                override fun invoke(): Any? {
                    done.value = true
                    return Unit
                }
            }
            scope!!.launch { CheckAndNavigateContinuation(repository!!, id, onDone, gf1(syncing.v), gf1(error.v)).invoke() }
        } else {
            val (address, name, imapHost, imapPort, imapSecurity) = vars
            val (smtpHost, smtpPort, smtpSecurity) = vars.drop(5)
            fun text(state: ParcelableVar) = (state.value as String).trim()
            onConfig.invoke(
                AccountConfig(
                    Provider.IMAP, AuthType.PASSWORD, text(address), text(name).ifEmpty { null }, null,
                    text(imapHost), text(imapPort).toLongOrNull(), imapSecurity.value as Security,
                    text(smtpHost).ifEmpty { null }, text(smtpPort).toLongOrNull(), smtpSecurity.value as Security,
                    null, null, null, syncDays ?: SyncWindow.windows[1].days.toLong(),
                ),
            )
        }
        return Unit
    }
}

/** A button's label (ClickHandler's FormButtonContent and DialogButtonContent): one string. */
class ButtonLabel(private val resId: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        emit(composer as androidx.compose.runtime.Composer) { Text(stringResource(resId)) }
        return Unit
    }
}

object FormButtonContent {
    @JvmField val label = ButtonLabel(R.string.wizard_retry)
}

object DialogButtonContent {
    @JvmField val label = ButtonLabel(R.string.wizard_add)
}

/** A failed sync's error, as MailState.syncStatus holds it. */
class ErrorState(@JvmField val info: ErrorInfo)

/** Two values (ErrorMapper: a title's string id and the detail). */
class ThreadIdPair(@JvmField val first: Any?, @JvmField val second: Any?)

object CoroutineErrors {
    /** A `when` over a closed set of kinds that matched none. */
    @JvmStatic fun unexpected(): Nothing = throw NoWhenBranchMatchedException()
}

typealias MailSession = MailRepository

internal typealias CoreAccess = JmailCoreHolder

/** The current value of a state view (stateView.value), as the Kotlin jobs read it. */
val ValueFlow.value: Any? get() = getValue()

/** The sync status of a mail state (MailState.syncStatus), as CheckAndNavigateContinuation reads it. */
val Any?.uiState: Any? get() = (this as? MailState)?.syncStatus

/** The runtime's MutableState, as the wizard's job files name it. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

/** Sets a state (gf1), as CheckAndNavigateContinuation writes it. */
fun gf1.setValue(value: Any?) {
    this.value = value
}
