/*
 * The main screen's parts that renderMainScreen builds: its body (MainContentLambda: the drawer
 * with the accounts and their folders, the top bar or the selection bar, the snackbar host, the
 * store's opening error and the NavHost over NavRoutes), the privacy dialog's buttons
 * (ContentSurfaceLambda accepts through ActionRunnable 4, ContentActionLambda closes it), the
 * confirm dialog's and the lock overlay's contents, and the action sheet's rows.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import kotlinx.coroutines.launch
import uniffi.jmail_api.AccountSummaryRecord

/**
 * Each class is a composable function object: invoke casts its composer argument to Composer and
 * emits a body through emit, ignoring the changed flags. MainContentLambda reads a MailState
 * snapshot from mailState on every composition and builds the drawer, the two top bars and the
 * NavHost from it. It shares state holders (gf1) with the other classes. selectedIds holds a
 * LongArray that the selection bar reads and replaces. privacyState and showPrivacyDialog are
 * flags that the dialogs and their buttons set to false. Drawer clicks first close the drawer,
 * then launch a repository call on coroutineScope, then navigate to "mail".
 */
class MainContentLambda(
    private val selectionMode: gf1, private val selectedIds: gf1, private val hardwareKeyboard: Boolean, private val listState: gf1,
    private val privacyState: gf1, private val gesturesState: gf1, private val controller: k80, private val repository: MailRepository,
    private val coroutineScope: g00, private val navController: ug1, private val accountLimitReached: Boolean, private val appContext: Context,
    private val messageHost: g92, private val showPrivacyDialog: gf1, private val topLevelRoute: Boolean, private val selectionActive: Boolean,
    private val allSelected: Boolean, private val anyUnreadSelected: Boolean, private val anyUnstarredSelected: Boolean, private val mailState: gf1,
    private val focusedThreadId: ap1, private val showActionSheet: gf1, private val route: String, private val errorState: gf1,
    private val threadIdState: ap1, private val gesturesEnabled: Boolean,
) : (Any?, Any?) -> Any? {
    /**
     * If composer is not a Composer, the cast throws ClassCastException; changed is not read, so
     * every call emits the whole body.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        emit(composer as Composer) { Content() }
        return Unit
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Content() {
        // One snapshot per composition serves the title, the drawer and select-all, so they all
        // agree. The cast fails if mailState holds anything other than a MailState.
        val state = mailState.value as MailState
        // This scope belongs to the composition and is cancelled when it leaves. It drives the
        // drawer's open and close animations and markFolderRead, while the drawer items launch
        // their repository calls on the constructor's coroutineScope.
        val scope = rememberCoroutineScope()
        // Swiping the drawer is allowed only while topLevelRoute is true. The close callback
        // handed to Drawer animates controller.v shut on the remembered scope.
        ModalNavigationDrawer(
            drawerState = controller.v,
            gesturesEnabled = topLevelRoute,
            drawerContent = { ModalDrawerSheet { Drawer(state) { scope.launch { controller.v.close() } } } },
        ) {
            Scaffold(
                topBar = {
                    if (selectionActive) {
                        // Shown while selectionActive is true. The title counts the ids in
                        // selectedIds: three selected threads gives a count of 3.
                        TopAppBar(
                            title = { Text(stringResource(R.string.selection_count, (selectedIds.value as LongArray).size)) },
                            navigationIcon = {
                                IconButton({ InboxScreenKt.clearSelection(selectionMode, selectedIds) }) {
                                    // The close icon ends selection through
                                    // InboxScreenKt.clearSelection, the same call
                                    // BottomSheetActions makes after an action.
                                    Icon(Icons.Filled.Close, stringResource(R.string.selection_end))
                                }
                            },
                            actions = {
                                TextButton({
                                    // allSelected is fixed when this object is built. When it is
                                    // true, the button empties the array. Otherwise it selects the
                                    // ids of the threads loaded in the snapshot only. With 40
                                    // threads loaded and hasMore true, it selects those 40.
                                    if (allSelected) selectedIds.value = LongArray(0)
                                    else selectedIds.value = state.threads.map { it.threadId }.toLongArray()
                                }) { Text(stringResource(if (allSelected) R.string.selection_none else R.string.selection_all)) }
                                IconButton({ showActionSheet.value = true }) { Icon(Icons.Filled.MoreVert, stringResource(R.string.selection_actions)) }
                            },
                        )
                    } else {
                        // Outside selection the title comes from title(state). The menu icon
                        // appears only on top-level routes, and "mark all read" appears only while
                        // a folder is selected. Refresh calls repository.refresh directly rather
                        // than launching a coroutine.
                        TopAppBar(
                            title = { Text(title(state)) },
                            navigationIcon = {
                                if (topLevelRoute) {
                                    IconButton({ scope.launch { controller.v.open() } }) { Icon(Icons.Filled.Menu, stringResource(R.string.drawer_open)) }
                                }
                            },
                            actions = {
                                state.selectedFolderId?.let { folder ->
                                    TextButton({ scope.launch { repository.markFolderRead(folder) } }) { Text(stringResource(R.string.mark_all_read)) }
                                }
                                IconButton({ InboxScreenKt.navigateTo(navController, "search") }) { Icon(Icons.Filled.Search, stringResource(R.string.search_hint)) }
                                IconButton({ repository.refresh() }) { Icon(Icons.Filled.Refresh, stringResource(R.string.refresh)) }
                            },
                        )
                    }
                },
                snackbarHost = { SnackbarHost(messageHost.host) },
            ) { padding ->
                Column(Modifier.padding(padding).fillMaxSize()) {
                    (errorState.value as ErrorInfo?)?.let { error ->
                        Column(Modifier.padding(16.dp)) {
                            // The error block sits above the NavHost only while errorState holds
                            // an ErrorInfo: resId as a heading in the error colour, detail below
                            // it. When errorState is null, the NavHost takes the whole column.
                            Text(stringResource(error.resId), style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.error)
                            Text(error.detail)
                        }
                    }
                    // The graph starts at "mail" on the controller wrapped by navController.v.
                    // NavRoutes receives the shared state holders and the builder wrapped in qg1.
                    // gesturesState.value == true turns both null and false into false.
                    NavHost(navController.v, "mail", Modifier.fillMaxSize()) {
                        NavRoutes(
                            coroutineScope, controller, repository, selectionMode, selectedIds, showPrivacyDialog, navController,
                            focusedThreadId, threadIdState, messageHost, appContext, hardwareKeyboard, selectionActive,
                            accountLimitReached, gesturesState.value == true,
                        ).invoke(qg1(this))
                    }
                }
            }
        }
        // The privacy notice opened by ComposeEventLambda is drawn outside the drawer and
        // Scaffold. Both dismissing it and the close button set privacyState to false.
        if (privacyState.value == true) {
            AlertDialog(
                onDismissRequest = { privacyState.value = false },
                confirmButton = { TextButton({ privacyState.value = false }) { Text(stringResource(R.string.close)) } },
                title = { content2(wq0.m)() },
                text = { content2(wq0.n)() },
            )
        }
    }

    /**
     * Composable only because its fallback goes through stringResource.
     */
    @Composable
    private fun title(state: MailState): String {
        // Both lookups search the snapshot's own lists, so an id missing from them yields null.
        val folder = state.folders.firstOrNull { it.id == state.selectedFolderId }
        val account = state.accounts.firstOrNull { it.id == state.selectedAccountId }
        // The combined title needs both matches. With accountName "Work" and folder "Inbox" it
        // reads "Work · Inbox". A folder selected while no account id matches falls back to the
        // all-mail string.
        return when {
            folder != null && account != null -> "${accountName(account)} · ${folder.displayName}"
            else -> stringResource(R.string.all_mail)
        }
    }

    /**
     * The column scrolls, so many accounts and folders stay reachable. Every item calls close
     * before acting, so the drawer is shut before the list or route changes.
     */
    @Composable
    private fun Drawer(state: MailState, close: () -> Unit) {
        Column(Modifier.verticalScroll(rememberScrollState()).padding(12.dp)) {
            Text(stringResource(R.string.app_name), Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
            // Highlighted whenever no folder is selected, whichever account is selected. Clicking
            // it clears the account selection and shows the list.
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.all_mail)) },
                selected = state.selectedFolderId == null,
                onClick = {
                    close()
                    coroutineScope.launch { repository.selectAccount(null) }
                    InboxScreenKt.navigateTo(navController, "mail")
                },
            )
            // Each account gets a divider, its accountName as a header, and then only the folders
            // whose accountId equals its id. A folder whose accountId matches no listed account is
            // not shown anywhere.
            for (account in state.accounts) {
                HorizontalDivider(Modifier.padding(vertical = 4.dp))
                Text(accountName(account), Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.titleSmall)
                for (folder in state.folders.filter { it.accountId == account.id }) {
                    // Selecting a folder switches the repository to it and navigates to "mail",
                    // even if that route is already showing.
                    NavigationDrawerItem(
                        label = { Text(folder.displayName) },
                        selected = folder.id == state.selectedFolderId,
                        onClick = {
                            close()
                            coroutineScope.launch { repository.selectFolder(folder.id) }
                            InboxScreenKt.navigateTo(navController, "mail")
                        },
                    )
                }
            }
            // The entries below are never shown as selected.
            HorizontalDivider(Modifier.padding(vertical = 4.dp))
            // Passes the account-limit flag, context, message host and privacy dialog state on to
            // InboxScreenKt.navigate, which handles the rest.
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.add_account)) },
                selected = false,
                onClick = {
                    close()
                    InboxScreenKt.navigate(accountLimitReached, coroutineScope, appContext, navController, messageHost, showPrivacyDialog)
                },
            )
            // Opens the settings hub through the same single-top navigation as the other entries.
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.menu_settings)) },
                selected = false,
                onClick = {
                    close()
                    InboxScreenKt.navigateTo(navController, "settings")
                },
            )
            // The settings routes that the hub (SettingsUi.SettingsScreen) has no entry for.
            for ((route, title) in listOf("settings/labels" to R.string.labels_title, "settings/snooze" to R.string.snoozed_title,
                    "settings/rules" to R.string.rules_title, "settings/identities" to R.string.identities_title)) {
                // Each pair gives the route to open and the string resource for its label; the
                // four entries keep the list's order.
                NavigationDrawerItem(label = { Text(stringResource(title)) }, selected = false, onClick = {
                    close()
                    InboxScreenKt.navigateTo(navController, route)
                })
            }
        }
    }
}

/**
 * Uses displayName when it is non-null and has a non-blank character; otherwise uses email. A
 * displayName of "  " therefore shows the email.
 */
fun accountName(account: AccountSummaryRecord): String = account.displayName?.takeIf { it.isNotBlank() } ?: account.email

/** The privacy dialog's accept button: ActionRunnable 4. */
class ContentSurfaceLambda(
    private val context: Context, private val scope: g00, private val showPrivacyDialog: gf1, private val messageHost: g92,
) : (Any?, Any?) -> Any? {
    /**
     * Emits a single button; the changed flags are not read.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        emit(composer as Composer) {
            // Each click builds a fresh ActionRunnable of kind 4 with the dialog flag and message
            // host, and runs it at once on the click.
            Button({ ActionRunnable(context, scope, showPrivacyDialog, messageHost, 4.toByte()).invoke() }) {
                content2(StringResourceLambda(8.toByte()))()
            }
        }
        return Unit
    }
}

/** The privacy dialog's other button: closes it for now (kind 5). */
class ContentActionLambda(private val showPrivacyDialog: gf1, private val kind: Byte) : (Any?, Any?) -> Any? {
    /**
     * Only clears showPrivacyDialog and stores nothing, so the dialog can be shown again later.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        emit(composer as Composer) {
            TextButton({ showPrivacyDialog.value = false }) { content2(StringResourceLambda(23.toByte()))() }
        }
        return Unit
    }
}

/** The confirm dialog's content: title, body and message, and the confirm button. */
class ConfirmTextLambda(
    private val message: String, private val title: String, private val onConfirm: (Any?) -> Any?, private val body: String, private val confirmLabel: String,
) : (Any?, Any?) -> Any? {
    /**
     * Title, body and message are stacked in that order, 12dp apart.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        emit(composer as Composer) {
            Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(title, style = MaterialTheme.typography.titleLarge)
                Text(body)
                Text(message)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    // The confirm button is this content's only button and always passes true to
                    // onConfirm.
                    TextButton({ onConfirm.invoke(true) }) { Text(confirmLabel) }
                }
            }
        }
        return Unit
    }
}

/** The lock overlay's content: it fills the screen, says the app is locked and offers unlocking. */
class LabelMenuContent(private val colorScheme: fs, private val onUnlock: () -> Any?, private val message: String?, private val kind: Byte) : (Any?, Any?) -> Any? {
    /**
     * The surface fills the screen in the scheme's surface colour, covering whatever is drawn
     * behind it.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        emit(composer as Composer) {
            androidx.compose.material3.Surface(Modifier.fillMaxSize(), color = colorScheme.v.surface) {
                Column(Modifier.padding(32.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    Text(stringResource(R.string.lock_title), style = MaterialTheme.typography.headlineSmall)
                    // A null message drops the line. LabelLambda sets the message when the device
                    // is still locked and clears it once unlocked.
                    message?.let { Text(it) }
                    // Each press calls onUnlock again, so a failed unlock can simply be retried.
                    Button({ onUnlock.invoke() }) { Text(stringResource(R.string.lock_unlock)) }
                }
            }
        }
        return Unit
    }
}

/** The action sheet's rows; each runs its action (BottomSheetActions) on the selection. */
class SheetContentLambda(private val mailState: gf1, private val actions: (Any?) -> Any?, private val kind: Byte) : (Any?, Any?, Any?) -> Any? {
    /**
     * Only the composer argument is read.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        emit(composer as Composer) {
            Column(Modifier.padding(bottom = 24.dp)) {
                // withIndex makes each row's position its action code, which BottomSheetActions
                // interprets: the second row (index 1) sends 1, which moves the selection to
                // trash. Reordering the arrays changes what every later row does.
                for ((action, row) in SHEET_ROWS.withIndex()) {
                    NavigationDrawerItem(
                        icon = { content2(StringResourceLambda(row))() }, label = { Text(stringResource(SHEET_LABELS[action])) },
                        selected = false, onClick = { actions.invoke(action) },
                    )
                }
            }
        }
        return Unit
    }

    companion object {
        /** archive, trash, junk, star, read, unread: their StringResourceLambda icons, and the labels those describe. */
        private val SHEET_ROWS = byteArrayOf(18, 20, 10, 15, 14, 12)
        /**
         * Must stay parallel to SHEET_ROWS and at least as long. The loop runs over SHEET_ROWS and
         * indexes this array with the same position, so a shorter array throws
         * ArrayIndexOutOfBoundsException.
         */
        private val SHEET_LABELS = intArrayOf(R.string.action_archive, R.string.action_delete, R.string.action_junk, R.string.action_star, R.string.action_mark_read, R.string.action_mark_unread)
    }
}
