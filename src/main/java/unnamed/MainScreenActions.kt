/*
 * The main screen's small actions and values: the drawer (k80), the navigation controller's saver
 * (s12 with au0 saving, wg1 restoring, vg1 creating it), navigation options (NavigateLambda,
 * VipLambda), the command menu's entries (RouteLambda, MailboxLambda, AccountActionLambda,
 * ComposeEventLambda, OpenSettingsLambda), closing a menu (VisibilityLambda), the lock overlay's
 * unlock (LabelLambda) and the action sheet's actions (BottomSheetActions).
 */
package unnamed

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import kotlinx.coroutines.launch
import uniffi.jmail_api.AccountSummaryRecord
import uniffi.jmail_model.SpecialUse

/** The navigation drawer's state. */
class k80(@JvmField val v: DrawerState) {
    override fun equals(other: Any?) = other is k80 && other.v == v
    override fun hashCode() = v.hashCode()
}

private fun navController(context: Context) = NavHostController(context).apply {
    navigatorProvider.addNavigator(ComposeNavigator())
    navigatorProvider.addNavigator(DialogNavigator())
}

/** A Saver made of a save and a restore block. */
class s12(private val save: (Any?, Any?) -> Any?, private val restore: (Any?) -> Any?, private val kind: Byte) : Saver<Any?, Any> {
    override fun SaverScope.save(value: Any?): Any? = save.invoke(this, value)
    override fun restore(value: Any): Any? = restore.invoke(value)
}

/** Saves the navigation controller's state. */
class au0(private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, value: Any?): Any? = (value as NavHostController).saveState()
}

/** A navigation controller restored from its saved state. */
class wg1(private val context: Context, private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = navController(context).apply { restoreState(state as Bundle?) }
}

/** A new navigation controller with the composable and dialog navigators. */
class vg1(private val context: Context, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = navController(context)
}

/** Navigation options: one copy of a route on top (kind 3 for the main screen's routes). */
class NavigateLambda(private val navController: ug1, private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(options: Any?): Any? {
        (options as NavOptionsBuilder).launchSingleTop = true
        return Unit
    }
}

/** Navigation options of the account-limit redirect. */
class VipLambda(private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(options: Any?): Any? {
        (options as NavOptionsBuilder).launchSingleTop = true
        return Unit
    }
}

/** Opens a route: 16 a new mail, 6 about. */
class RouteLambda(private val navController: ug1, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        InboxScreenKt.navigateTo(navController, if (kind.toInt() == 16) ComposeDraftSupport.buildComposeUri() else "settings/about")
        return Unit
    }
}

class OpenSettingsLambda(private val navController: ug1, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        InboxScreenKt.navigateTo(navController, "settings")
        return Unit
    }
}

/** The mailbox: every account's mail. */
class MailboxLambda(private val repository: MailRepository, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        repository.scope.launch { repository.selectAccount(null) }
        return Unit
    }
}

/** Switches the list to one account and shows it. */
class AccountActionLambda(
    private val scope: g00, private val mailState: gf1, private val account: AccountSummaryRecord,
    private val repository: MailRepository, private val navController: ug1, private val kind: Byte,
) : () -> Any? {
    override fun invoke(): Any? {
        scope.launch { repository.selectAccount(account.id) }
        InboxScreenKt.navigateTo(navController, "mail")
        return Unit
    }
}

/** Opens the privacy notice. */
class ComposeEventLambda(private val context: Context, private val privacyState: gf1, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        privacyState.value = true
        return Unit
    }
}

/** Closes a menu or sheet: 20 the action sheet, 21 the command menu. */
class VisibilityLambda(private val visible: gf1, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        visible.value = false
        return Unit
    }
}

/**
 * Unlocks the app once the device itself is unlocked and, on a device with a secure lock, its
 * credential is confirmed (the app lock asks for no secret of its own); else it says so.
 */
class LabelLambda(private val context: Context, private val message: gf1, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        val keyguard = context.getSystemService(KeyguardManager::class.java)
        if (keyguard == null || !keyguard.isKeyguardLocked) {
            val confirm = keyguard?.createConfirmDeviceCredentialIntent(context.getString(R.string.lock_title), null)
            if (confirm == null) unlock()
            else (context as ComponentActivity).activityResultRegistry.register("app_lock", ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) unlock()
            }.launch(confirm)
        } else {
            message.value = context.getString(R.string.lock_unlock_device_first)
        }
        return Unit
    }

    private fun unlock() {
        AppLockState.locked.i(true, false)
        AppLockState.unlockedAt = SystemClock.elapsedRealtime()
        message.value = null
    }
}

/**
 * Runs an action of the action sheet on the selection (or the focused thread): 0 archive, 1 trash,
 * 2 junk, 3 star or unstar, 4 mark read, 5 mark unread; then closes the sheet and ends selection.
 */
class BottomSheetActions(
    private val scope: g00, private val selectedIds: gf1, private val focusedThreadId: ap1, private val repository: MailRepository,
    private val showActionSheet: gf1, private val selectionMode: gf1,
) : (Any?) -> Any? {
    override fun invoke(action: Any?): Any? {
        val ids = InboxScreenKt.getSelectedThreadIds(selectedIds, focusedThreadId).map { it as Long }
        val threads = (repository.state.value).threads
        scope.launch {
            when ((action as Number).toInt()) {
                0 -> repository.moveMessagesToSpecialFolder(ids, SpecialUse.ARCHIVE, R.string.undo_archived)
                1 -> repository.moveMessagesToSpecialFolder(ids, SpecialUse.TRASH, R.string.undo_trashed)
                2 -> repository.moveMessagesToSpecialFolder(ids, SpecialUse.JUNK, R.string.undo_junked)
                3 -> repository.updateMessageFlags(ids, 4L, threads.any { it.threadId in ids && !it.starred })
                4 -> repository.updateMessageFlags(ids, 1L, true)
                else -> repository.updateMessageFlags(ids, 1L, false)
            }
        }
        showActionSheet.value = false
        InboxScreenKt.clearSelection(selectionMode, selectedIds)
        return Unit
    }
}
