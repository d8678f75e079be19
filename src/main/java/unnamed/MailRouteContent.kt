/*
 * The routes' contents (NavRoutes). MailRouteContent is route `mail`: the loaded threads of the
 * selected account or folder, newest first, each with its sender, subject, snippet and date (the core
 * counts time in seconds); a
 * tap opens the thread (or, selecting, toggles it), a long press starts selecting; the next page
 * loads when the list reaches its end; with no mail it says so; a floating New mail button opens an
 * empty compose (RouteLambda 16, as the command menu's New mail). With the list gestures on a row
 * swipes: start to end archives the thread, end to start moves it to the trash (ThreadSpecialUseAction
 * 0 and 1; the row comes back and the list follows the move). RouteContent shows the thread of
 * route read/{threadId} (with the thread's label and snooze buttons), the compose screen
 * (ComposeUtils.composeScreen) of route `compose?…`, the settings pages of SettingsRoutes.kt and the
 * labels, snooze, rules and identities routes (LabelsSnoozeRulesRoutes.kt); the other routes show their
 * route's name until their screens join.
 */
package unnamed

import android.content.Context
import android.text.format.DateUtils
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function4
import uniffi.jmail_api.ThreadSummaryRecord

class MailRouteContent(
    private val scope: g00, private val drawer: k80, private val repository: MailRepository, private val selectionMode: gf1,
    private val selectedIds: gf1, private val showPrivacyDialog: gf1, private val navController: ug1, private val focusedThreadId: ap1,
    private val openedThreadId: ap1, private val messageHost: MessageSender, private val context: Context, private val hardwareKeyboard: Boolean,
    private val selectionActive: Boolean, private val accountLimitReached: Boolean, private val gesturesEnabled: Boolean,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        emit(composer as Composer) { ThreadList() }
        return Unit
    }

    @Composable
    private fun ThreadList() {
        Box(Modifier.fillMaxSize()) {
            Threads()
            ExtendedFloatingActionButton({ RouteLambda(navController, 16).invoke() }, Modifier.align(Alignment.BottomEnd).padding(16.dp)) {
                Text(stringResource(R.string.menu_compose))
            }
        }
    }

    @Composable
    private fun Threads() {
        val state by repository.state.collectAsState()
        if (state.threads.isEmpty()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                if (state.syncing) CircularProgressIndicator() else Text(stringResource(R.string.list_empty))
            }
            return
        }
        val selected = (selectedIds.value as LongArray).toSet()
        LazyColumn(Modifier.fillMaxSize()) {
            items(state.threads, key = { it.threadId }) { thread ->
                if (gesturesEnabled) {
                    Swipeable(thread) { ThreadRow(thread, thread.threadId in selected, thread.threadId == focusedThreadId.g()) }
                } else {
                    ThreadRow(thread, thread.threadId in selected, thread.threadId == focusedThreadId.g())
                }
                HorizontalDivider()
            }
            if (state.hasMore) {
                item(key = "load_more") {
                    LaunchedEffect(state.threads.size) { repository.loadMore() }
                    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                }
            }
        }
    }

    /**
     * The row over its swipe background (ComposeLambda2 0); a swipe's target goes to DispatchLambda 17,
     * which launches the archive (start to end) or trash (end to start) and keeps the row in place.
     */
    @Composable
    private fun Swipeable(thread: ThreadSummaryRecord, row: @Composable () -> Unit) {
        val onSwipe = remember(thread) {
            DispatchLambda(scope.v, SwipeMove(scope, repository, thread, 1), SwipeMove(scope, repository, thread, 0), 17.toByte())
        }
        @Suppress("DEPRECATION")
        val state = rememberSwipeToDismissBoxState(confirmValueChange = { onSwipe.invoke(SwipeValue.of(it)) as Boolean })
        SwipeToDismissBox(state, backgroundContent = {
            ComposeLambda2(SwipeBoxState(state), 0.toByte()).invoke(ConstraintsScope(this), unnamed.Composer.of(currentComposer), 0)
        }) { row() }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun ThreadRow(thread: ThreadSummaryRecord, selected: Boolean, focused: Boolean) {
        val unread = thread.unreadCount > 0
        val background = when {
            selected -> MaterialTheme.colorScheme.secondaryContainer
            focused -> MaterialTheme.colorScheme.surfaceVariant
            else -> MaterialTheme.colorScheme.surface
        }
        Column(
            Modifier
                .fillMaxWidth()
                .background(background)
                .combinedClickable(
                    onClick = {
                        if (selectionMode.value == true) {
                            InboxScreenKt.toggleSelectedId(thread.threadId, selectedIds)
                            if ((selectedIds.value as LongArray).isEmpty()) selectionMode.value = false
                        } else {
                            focusedThreadId.h(thread.threadId)
                            InboxScreenKt.navigateTo(navController, "read/${thread.threadId}")
                        }
                    },
                    onLongClick = {
                        selectionMode.value = true
                        InboxScreenKt.toggleSelectedId(thread.threadId, selectedIds)
                    },
                )
                .padding(horizontal = 16.dp, vertical = 10.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    thread.fromText, Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis,
                    fontWeight = if (unread) FontWeight.Bold else FontWeight.Normal,
                )
                if (thread.starred) Icon(Icons.Filled.Star, stringResource(R.string.starred), tint = MaterialTheme.colorScheme.primary)
                Text(
                    DateUtils.getRelativeTimeSpanString(thread.lastAt * 1000, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString(),
                    Modifier.padding(start = 8.dp), style = MaterialTheme.typography.labelSmall,
                )
            }
            Text(
                thread.subject ?: stringResource(R.string.no_subject), maxLines = 1, overflow = TextOverflow.Ellipsis,
                fontWeight = if (unread) FontWeight.Bold else FontWeight.Normal,
            )
            Text(thread.snippet, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** A swipe's move of one thread: ThreadSpecialUseAction (0 archive, 1 trash) in the screen's scope. */
class SwipeMove(private val scope: g00, private val repository: MailRepository, private val thread: ThreadSummaryRecord, private val variant: Byte) :
    Callback {
    override fun invoke(): Any? = CoroutineLauncher.launch(scope.v, null, ThreadSpecialUseAction(repository, thread, null, variant), 3)
}

/** The route's name, shown until the route's screen joins. */
@Composable
private fun RouteName(name: String) {
    Box(Modifier.fillMaxSize().padding(24.dp)) { Text(name, style = MaterialTheme.typography.titleLarge) }
}

/** The routes by kind: 0 labels ... 13 backup (NavRoutes). */
class RouteContent(private val repository: MailRepository, private val navController: ug1, private val kind: Byte) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        emit(composer as Composer) {
            when (kind.toInt()) {
                0 -> LabelsRoute(repository)
                1 -> SnoozeRoute(repository)
                2 -> RulesRoute(repository)
                3 -> IdentitiesRoute(repository)
                5 -> Reader((entry as NavBackStackEntry).arguments?.getLong("threadId"))
                7 -> ComposeRoute(entry as NavBackStackEntry)
                6 -> SearchScreen(repository, navController)
                8 -> WizardScreen(repository, navController)
                9 -> AccountSettings(repository, navController)
                10 -> NotificationSettings(repository)
                4 -> VipSettings(repository)
                11 -> OutboxSettings(repository)
                12 -> DiagnosticsSettings()
                13 -> BackupSettings(repository)
                else -> RouteName(ROUTES[kind.toInt()])
            }
        }
        return Unit
    }

    /** Route read/{threadId}: the thread (renderThreadDetail), its Labels and Snooze buttons below; previous and next open their thread in its place. */
    @Composable
    private fun Reader(threadId: Long?) {
        val open = { id: Any? ->
            navController.v.navigate("read/$id") { popUpTo("read/{threadId}") { inclusive = true } }
            Unit
        }
        Column(Modifier.fillMaxSize()) {
            InboxScreenKt.renderThreadDetail(
                repository, threadId, vc1(Modifier.weight(1f).fillMaxWidth()),
                object : (Any?) -> Any? { override fun invoke(id: Any?) = open(id) },
                object : (Any?) -> Any? { override fun invoke(id: Any?) = open(id) },
                object : (Any?, Any?) -> Any? {
                    override fun invoke(thread: Any?, message: Any?): Any? =
                        InboxScreenKt.navigateTo(navController, ComposeDraftSupport.buildComposeUri(thread as Long?, message as Long?))
                },
                object : (Any?, Any?) -> Any? {
                    override fun invoke(thread: Any?, message: Any?): Any? =
                        InboxScreenKt.navigateTo(navController, ComposeDraftSupport.buildComposeUri(thread as Long?, message as Long?, true))
                },
                object : () -> Any? { override fun invoke(): Any? = navController.navigateBack() },
                wj0.of(currentComposer), 0,
            )
            if (threadId != null) ThreadLabelsAndSnooze(repository, threadId) { navController.navigateBack() }
        }
    }

    /**
     * Route `compose?threadId=…&replyTo=…&forward=…&draft=…`: the thread and the message
     * replied to or forwarded, and the draft to go on with (-1 and false when absent); closing, or
     * a sent message, leaves the route.
     */
    @Composable
    private fun ComposeRoute(entry: NavBackStackEntry) {
        val arguments = entry.arguments
        fun id(name: String) = arguments?.getLong(name, -1L)?.takeIf { it != -1L }
        val onClose = remember(entry) {
            { if (navController.v.currentBackStackEntry?.id == entry.id) navController.navigateBack() }
        }
        composeScreen(
            repository, id("threadId"), id("replyTo"), arguments?.getBoolean("forward") ?: false, id("draft"), onClose,
            UiComposer.of(currentComposer), 0,
        )
    }

    companion object {
        private val ROUTES = arrayOf(
            "settings/labels", "settings/snooze", "settings/rules", "settings/identities", "settings/vip", "read", "search",
            "compose", "wizard", "settings/accounts", "settings/notifications", "settings/outbox", "settings/diagnostics", "settings/backup",
        )
    }
}

/** Route `settings`. */
class SettingsRouteContent(
    private val scope: g00, private val repository: MailRepository, private val showPrivacyDialog: gf1, private val navController: ug1,
    private val messageHost: MessageSender, private val context: Context, private val accountLimitReached: Boolean,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        emit(composer as Composer) {
            SettingsHub(this.scope, repository, showPrivacyDialog, navController, messageHost, context, accountLimitReached)
        }
        return Unit
    }
}

/** Routes `settings/appearance` (0) and `settings/about` (1). */
class AppearanceRouteContent(private val navController: ug1, private val kind: Byte) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        emit(composer as Composer) {
            when (kind.toInt()) {
                0 -> AppearanceSettings()
                else -> AboutSettings(navController)
            }
        }
        return Unit
    }
}
