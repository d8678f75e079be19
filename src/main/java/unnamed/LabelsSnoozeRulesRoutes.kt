/*
 * The screens of routes settings/labels, settings/snooze, settings/rules and settings/identities
 * (RouteContent 0-3), and a thread's label and snooze dialogs (the reader route). Each shows the
 * route's data and joins the tree's handlers: LabelCreator, MutableBooleanLaunch (LabelUpdater),
 * SnoozeReminderContinuation, ActionRunnable 11 (SnoozeJob), CoroutineTask 19-21, RuleEditorContent
 * and runRuleFlow (RuleFlowLambda). Labels, rules and identities belong to the selected account
 * (else the first).
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import uniffi.jmail_api.FolderRecord
import uniffi.jmail_api.IdentityInput
import uniffi.jmail_api.IdentityRecord
import uniffi.jmail_api.LabelRecord
import uniffi.jmail_api.RuleActionSpec
import uniffi.jmail_api.RuleConditionSpec
import uniffi.jmail_api.RuleInput
import uniffi.jmail_api.RuleRecord
import uniffi.jmail_api.SnoozeRecord
import java.text.DateFormat
import java.util.Date

/**
 * Every screen cell is created untyped (Any?), null unless a start value is given, so each read
 * below casts to the type its writers store.
 */
private fun state(v: Any? = null) = mutableStateOf(v)

@Composable
private fun accountId(repository: MailRepository): Long? {
    val s by repository.state.collectAsState()
    return s.selectedAccountId ?: s.accounts.firstOrNull()?.id
}

@Composable
private fun Page(title: Int, content: @Composable () -> Unit) {
    // Scrolls as a whole, so long lists of labels, rules or identities push the form controls down
    // rather than clipping them.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(title), style = MaterialTheme.typography.titleLarge)
        content()
    }
}

@Composable
private fun Field(value: MutableState<Any?>, label: Int) =
    OutlinedTextField(value.value as String, { value.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(label)) }, singleLine = true)

/** Route settings/labels: the accounts' labels and a new one (LabelCreator, then loadLabelsForAccounts). */
@Composable
fun LabelsRoute(repository: MailRepository) {
    val account = accountId(repository)
    val scope = rememberCoroutineScope()
    // Destructuring is by position, so the five cells are failure, busy, error, labels and loaded
    // in this order, all starting null.
    val cells = remember { List(5) { state() } }
    val (failure, busy, error, labels, loaded) = cells
    val name = remember { state("") }
    // Read during composition because stringResource is composable and cannot be called inside the
    // launched coroutine.
    val failText = stringResource(R.string.label_create_failed)
    // Keyed on Unit, so the labels load once each time the route enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { MailComposables.loadLabelsForAccounts(repository, busy, error, labels, loaded) }
    Page(R.string.labels_title) {
        Field(name, R.string.label_name)
        Button({
            val text = (name.value as String).trim()
            // A blank name or a missing account makes the tap do nothing; e.g. "  Work " is sent
            // as "Work".
            if (account != null && text.isNotEmpty()) scope.launch {
                LabelCreator(repository, account, text, failText, failure, busy, error, labels, loaded).run()
                // The field is cleared only when LabelCreator left failure null, so a refused name
                // stays editable.
                if (failure.value == null) name.value = ""
            }
        }, enabled = busy.value != true) { Text(stringResource(R.string.label_create)) }
        (failure.value ?: error.value)?.let { Text(it.toString(), color = MaterialTheme.colorScheme.error) }
        @Suppress("UNCHECKED_CAST")
        val list = (labels.value as List<LabelRecord>?).orEmpty()
        // The empty message waits for loaded, so it does not show before the first load finishes.
        if (loaded.value == true && list.isEmpty()) Text(stringResource(R.string.labels_none))
        list.forEach { Text(it.name, Modifier.padding(vertical = 4.dp)) }
    }
}

/** Route settings/snooze: the snoozed threads, each with its time and an unsnooze button (ActionRunnable 11). */
@Composable
fun SnoozeRoute(repository: MailRepository) {
    val scope = rememberCoroutineScope()
    val list = remember { state() }
    LaunchedEffect(Unit) {
        // On failure the error goes to the repository and list stays null, which keeps the page at
        // its title.
        runCatching { MailCore.call { listSnoozed() } }.onSuccess { list.value = it }.onFailure { repository.reportError(it) }
    }
    Page(R.string.snoozed_title) {
        @Suppress("UNCHECKED_CAST")
        val records = list.value as List<SnoozeRecord>? ?: return@Page
        if (records.isEmpty()) Text(stringResource(R.string.snoozed_none))
        records.forEach { record ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(record.subject)
                    // snoozedUntil is treated as seconds and multiplied by 1000 into the
                    // milliseconds Date expects.
                    Text("${record.fromText} · ${DateFormat.getDateTimeInstance().format(Date(record.snoozedUntil * 1000))}",
                        style = MaterialTheme.typography.bodySmall)
                }
                /**
                 * The unsnooze is handed to ActionRunnable with the shared scope, the record and
                 * the list cell.
                 */
                TextButton({ ActionRunnable(scope, repository, record, list).invoke() }) { Text(stringResource(R.string.unsnooze)) }
            }
            HorizontalDivider()
        }
    }
}

/** Route settings/rules: the rules (CoroutineTask 20) with their switches (RuleFlowLambda), and the editor (RuleEditorContent, saved by CoroutineTask 19). */
@Composable
fun RulesRoute(repository: MailRepository) {
    val account = accountId(repository)
    val scope = rememberCoroutineScope()
    val cells = remember { List(5) { state() } }
    // The order rules, busy, error, editing, folders matters: reloadCells passes them to
    // runRuleFlow by index 0 to 4.
    val (rules, busy, error, editing, folders) = cells
    // Unlike folders, labels starts as an empty list, so target and the editor can cast it without
    // a null check.
    val labels = remember { state(emptyList<LabelRecord>()) }
    // The key flips to true whenever rules is reset to null (after a save), restarting the effect
    // to reload. When the load fills rules, the key flips to false and the restarted effect
    // returns at once.
    LaunchedEffect(rules.value == null) {
        if (rules.value != null) return@LaunchedEffect
        runCatching { MailCore.call { runTask(CoroutineTask(this, null, null, 20), this) } }
            .onSuccess { rules.value = it }.onFailure { error.value = it.toUserMessage() }
        // busy is cleared after success and failure alike.
        busy.value = false
    }
    LaunchedEffect(account) {
        if (account == null) return@LaunchedEffect
        // Folders and labels are reloaded whenever the account changes; with no account they keep
        // their last values.
        runCatching { MailCore.call { folders.value = listFolders(account); labels.value = listLabels(account) } }
            .onFailure { error.value = it.toUserMessage() }
    }
    // Rebuilt on each recomposition; each Cell reads and writes through to the same state, in the
    // same order as cells.
    val reloadCells = cells.map { Cell(it) }
    @Suppress("UNCHECKED_CAST")
    fun target(action: RuleActionSpec) = when (action.kind) {
        "move_to_folder" -> (folders.value as List<FolderRecord>?)?.firstOrNull { it.id.toString() == action.param }?.displayName
        "add_label" -> (labels.value as List<LabelRecord>).firstOrNull { it.id.toString() == action.param }?.name
        else -> null
    } ?: action.param.orEmpty()
    Page(R.string.rules_title) {
        error.value?.let { Text(it.toString(), color = MaterialTheme.colorScheme.error) }
        @Suppress("UNCHECKED_CAST")
        val list = (rules.value as List<RuleRecord>?).orEmpty()
        if (rules.value != null && list.isEmpty()) Text(stringResource(R.string.rules_none))
        list.forEach { rule ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(rule.name)
                    // Gives one line such as "subject contains invoice → move_to_folder Archive";
                    // a condition without a value ends in a blank.
                    Text((rule.conditions.map { "${it.field} ${it.op} ${it.value.orEmpty()}" } + rule.actions.map { "→ ${it.kind} ${target(it)}" })
                        .joinToString(" "), style = MaterialTheme.typography.bodySmall)
                }
                Switch(rule.enabled, { on ->
                    scope.launch {
                        // The switch passes the new on state; a failure of the flow lands in the
                        // page's error cell.
                        runCatching { runRuleFlow(repository, rule, on, reloadCells[0], reloadCells[1], reloadCells[2], reloadCells[3], reloadCells[4]) }
                            .onFailure { error.value = it.toUserMessage() }
                    }
                })
            }
            HorizontalDivider()
        }
        // The editor shows only while editing is true; both save and close reset it to null.
        if (editing.value != true) {
            Button({ editing.value = true }, enabled = account != null) { Text(stringResource(R.string.rule_new)) }
        } else {
            @Suppress("UNCHECKED_CAST")
            RuleEditor(repository, account, folders.value as List<FolderRecord>? ?: emptyList(), labels.value as List<LabelRecord>, editing, rules, error)
        }
    }
}

@Composable
private fun RuleEditor(repository: MailRepository, account: Long?, folders: List<FolderRecord>, labels: List<LabelRecord>, editing: MutableState<Any?>,
                       rules: MutableState<Any?>, error: MutableState<Any?>) {
    val scope = rememberCoroutineScope()
    val form = remember {
        // Ten start values in the order name, priority, trigger, open, field, op, value, action,
        // target, enabled; the two destructurings below take the first five and then the next
        // five.
        listOf("", "0", "incoming", "", "subject", "contains", "", "move_to_folder", "", true).map { WritableState(state(it)) }
    }
    val (name, priority, trigger, open, field) = form
    val (op, value, action, target, enabled) = form.drop(5)
    RuleEditorContent(
        listOf("from", "to", "subject", "body", "has_attachment"), listOf("contains", "not_contains", "equals", "starts_with", "ends_with", "is_set"),
        listOf("move_to_folder", "add_label", "mark_read"), folders, labels, account, ColorScheme(MaterialTheme.colorScheme),
        name, priority, trigger, open, field, op, value, action, target, enabled,
    ).invoke(Composer.of(currentComposer), 0)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Button({
            // is_set and has_attachment conditions are sent without a value; e.g. field "from"
            // with op "equals" keeps it, op "is_set" drops it.
            val takesValue = op.value != "is_set" && field.value != "has_attachment"
            // An unparseable priority becomes 0 (e.g. "high" → 0), and an empty target becomes
            // null.
            val input = RuleInput(
                account, (name.value as String).trim(), (priority.value as String).toLongOrNull() ?: 0L, trigger.value as String,
                listOf(RuleConditionSpec(field.value as String, op.value as String, (value.value as String).takeIf { takesValue })),
                listOf(RuleActionSpec(action.value as String, (target.value as String).ifEmpty { null })), false,
            )
            scope.launch {
                runCatching {
                    MailCore.call {
                        val rule = runTask(CoroutineTask(this, input, null, 19), this) as RuleRecord
                        // When the form's enabled switch is off, the rule is disabled right after
                        // it is created, inside the same core call.
                        if (enabled.value != true) repository.setFlagOnMessages(rule.id, false)
                    }
                }.onSuccess { editing.value = null; rules.value = null }.onFailure { error.value = it.toUserMessage() }
            }
        }, enabled = (name.value as String).isNotBlank()) { Text(stringResource(R.string.rule_save)) }
        TextButton({ editing.value = null }) { Text(stringResource(R.string.close)) }
    }
}

/** Route settings/identities: the account's identities (listIdentities); a tap edits one; save upserts it (CoroutineTask 21). */
@Composable
fun IdentitiesRoute(repository: MailRepository) {
    val account = accountId(repository)
    val scope = rememberCoroutineScope()
    val list = remember { state(emptyList<IdentityRecord>()) }
    // A counter used only as an effect key; bumping it after a save refetches the identities.
    val reload = remember { state(0) }
    val form = remember { List(5) { state("") } }
    // error is one of the five String cells, so it must stay a String: the display check below
    // casts it.
    val (email, display, replyTo, signature, error) = form
    // Holds the id of the identity being edited; null means the save creates a new one.
    val editing = remember { state() }
    val isDefault = remember { state(false) }
    // Reruns when the account changes or reload is bumped; with no account the list keeps its last
    // value.
    LaunchedEffect(account, reload.value) {
        if (account != null) runCatching { list.value = repository.identities(account) }.onFailure { error.value = it.toUserMessage() }
    }
    Page(R.string.identities_title) {
        @Suppress("UNCHECKED_CAST")
        (list.value as List<IdentityRecord>).forEach { identity ->
            val text = identity.displayName?.let { "$it <${identity.email}>" } ?: identity.email
            Text(if (identity.isDefault) "$text · ${stringResource(R.string.compose_identity_default)}" else text,
                Modifier.fillMaxWidth().clickable {
                    // A tap copies the identity into the form, turning absent optional fields into
                    // "".
                    editing.value = identity.id
                    email.value = identity.email; display.value = identity.displayName.orEmpty(); replyTo.value = identity.replyTo.orEmpty()
                    signature.value = identity.signatureText.orEmpty(); isDefault.value = identity.isDefault
                }.padding(vertical = 8.dp))
            HorizontalDivider()
        }
        Field(email, R.string.identity_email)
        Field(display, R.string.identity_name)
        Field(replyTo, R.string.identity_reply_to)
        Field(signature, R.string.identity_signature)
        Row(Modifier.clickable { isDefault.value = isDefault.value != true }, verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.identity_default), Modifier.weight(1f))
            Switch(isDefault.value == true, { isDefault.value = it })
        }
        (error.value as String).takeIf { it.isNotEmpty() }?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Button({
            // Trims a field and maps an empty result to null, so blank optional fields are sent as
            // null.
            fun text(s: MutableState<Any?>) = (s.value as String).trim().ifEmpty { null }
            // With no account or an empty email the tap returns silently without saving.
            val input = IdentityInput(editing.value as Long?, account ?: return@Button, text(email) ?: return@Button, text(display), text(replyTo),
                null, text(signature), isDefault.value == true)
            scope.launch {
                runCatching { MailCore.call { runTask(CoroutineTask(this, input, null, 21), this) } }
                    .onSuccess { form.forEach { it.value = "" }; editing.value = null; isDefault.value = false; reload.value = reload.value as Int + 1 }
                    .onFailure { error.value = it.toUserMessage() }
            }
        }, enabled = account != null) { Text(stringResource(R.string.identity_save)) }
    }
}

/** The reader's label and snooze buttons for a thread; a snoozed thread's reader closes (onSnoozed). */
@Composable
fun ThreadLabelsAndSnooze(repository: MailRepository, threadId: Long, onSnoozed: () -> Unit) {
    val scope = rememberCoroutineScope()
    // Holds "labels", "snooze" or null, which picks the open dialog.
    val dialog = remember { state() }
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.End) {
        TextButton({ dialog.value = "labels" }) { Text(stringResource(R.string.thread_labels)) }
        TextButton({ dialog.value = "snooze" }) { Text(stringResource(R.string.snooze)) }
    }
    val close = { dialog.value = null }
    when (dialog.value) {
        "labels" -> LabelDialog(repository, threadId, scope, close)
        "snooze" -> {
            // Remembered inside the snooze branch, so loading and message are dropped when the
            // dialog closes and start fresh when it reopens.
            val loading = remember { gf1(state(false)) }
            val message = remember { gf1(state()) }
            val failText = stringResource(R.string.snooze_failed)
            AlertDialog(close, { TextButton(close) { Text(stringResource(R.string.close)) } },
                title = { Text(stringResource(R.string.snooze)) },
                text = {
                    Column {
                        // The index passed as kind is 0 for an hour, 1 for tomorrow and 2 for a
                        // week.
                        listOf(R.string.snooze_hour, R.string.snooze_tomorrow, R.string.snooze_week).forEachIndexed { kind, text ->
                            TextButton({
                                // Set before the launch so all three buttons disable at once and a
                                // second tap cannot start another snooze.
                                loading.value = true
                                scope.launch {
                                    SnoozeReminderContinuation(repository, threadId, kind, object : Callback {
                                        override fun invoke(): Any? = onSnoozed()
                                    }, failText, loading, message).invoke()
                                }
                            }, enabled = loading.value != true) { Text(stringResource(text)) }
                        }
                        message.value?.let { Text(it.toString(), color = MaterialTheme.colorScheme.error) }
                    }
                })
        }
    }
}

/** The labels of the thread's account, checked as the thread has them; apply sets them (MutableBooleanLaunch). */
@Composable
private fun LabelDialog(repository: MailRepository, threadId: Long, scope: kotlinx.coroutines.CoroutineScope, close: () -> Unit) {
    val labels = remember { state(emptyList<LabelRecord>()) }
    val selection = remember { ParcelableVar(state(emptySet<Long>())) }
    val pending = remember { ParcelableVar(state(false)) }
    val status = remember { ParcelableVar(state()) }
    // The thread's account is taken from its first message; an empty thread makes first() throw,
    // and the error lands in status.
    LaunchedEffect(threadId) {
        runCatching {
            MailCore.call {
                val account = listThreadMessages(threadId).first().accountId
                labels.value = listLabels(account)
            }
            // The checked set starts from the labels of the thread's first message (threadLabels).
            selection.value = repository.threadLabels(threadId)
        }.onFailure { status.value = it.toUserMessage() }
    }
    @Suppress("UNCHECKED_CAST")
    val chosen = selection.value as Set<Long>
    AlertDialog(close,
        {
            // The apply click runs MutableBooleanLaunch with the selection, pending and status
            // cells and a callback that closes the dialog; it stays disabled while pending is
            // true.
            TextButton(MutableBooleanLaunch(g00(scope), pending, repository, threadId, selection, object : Callback {
                override fun invoke(): Any? = close()
            }, status)::invoke, enabled = pending.value != true) { Text(stringResource(R.string.thread_labels_apply)) }
        },
        dismissButton = { TextButton(close) { Text(stringResource(R.string.close)) } },
        title = { Text(stringResource(R.string.thread_labels)) },
        text = {
            Column {
                @Suppress("UNCHECKED_CAST")
                (labels.value as List<LabelRecord>).forEach { label ->
                    Row(Modifier.fillMaxWidth().toggleable(label.id in chosen) { selection.value = if (it) chosen + label.id else chosen - label.id },
                        verticalAlignment = Alignment.CenterVertically) {
                        // The checkbox takes no handler of its own, so the whole row's toggleable
                        // handles the tap.
                        Checkbox(label.id in chosen, null)
                        Text(label.name)
                    }
                }
                status.value?.let { Text(it.toString(), color = MaterialTheme.colorScheme.error) }
            }
        })
}
