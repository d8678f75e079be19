/*
 * What MailComposeUtils' other parts hold: MailScreen (the other version's main screen, which
 * nothing shows), its selection sheet, titled surface, thread pane and back handler. The values the
 * screens read are real (the repository's state as MailUiState, commands, the navigation
 * controller and its entries, the snackbar's state, focus requesters, the key locals); the blocks
 * that only those screens create hold what they are given: the main screen's content (hf0), its
 * key handler (mg0), effects (d, f), commands (gf0, kf0, i8, r4), selection actions (ig0, jg0, kg0),
 * the navigation controller's saver parts (c8, fh0, zy0) and options (of0), the sheet's and the
 * surface's contents (lf0), the back handler's effects (c8, y9).
 */
package unnamed.mailcompose

import android.content.Context
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import uniffi.jmail_api.AccountSummaryRecord
import uniffi.jmail_api.ThreadSummaryRecord
import unnamed.MailState

/** The repository's state as the k80 screens read it: the loaded threads and the accounts. */
data class MailUiState(@JvmField val threads: List<ThreadSummaryRecord>, @JvmField val accounts: List<AccountSummaryRecord>) {
    companion object {
        @JvmStatic
        fun of(state: Any?): MailUiState = (state as MailState).let { MailUiState(it.threads, it.accounts) }
    }
}

/** A command of the palette: its label and what it runs. */
data class CommandEntry(@JvmField val label: String, @JvmField val action: c70)

/** The palette's commands as they are added. */
class co0(capacity: Int) : ArrayList<CommandEntry>(capacity)

/** The locals of the Android host: a the configuration, b the context, and the lifecycle owner (as fn0). */
object AndroidCompositionLocals_androidKt {
    @JvmField val a = e00(LocalConfiguration)
    @JvmField val b = e00(LocalContext)

    @JvmStatic
    fun getLocalLifecycleOwner() = e00(LocalLifecycleOwner) { fn0(it as LifecycleOwner) }
}

class fn0(@JvmField val v: LifecycleOwner) : LifecycleOwner by v

class r21(@JvmField val v: OnBackPressedDispatcherOwner) {
    fun b() = q21(v.onBackPressedDispatcher)
}

class q21(@JvmField val v: OnBackPressedDispatcher)

/** The back callback: runs the latest onBack. */
class ge(private val onBack: hx0) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        (onBack.value as c70).invoke()
    }
}

/** A navigation controller: a(route, options) navigates; b.z its current entries. */
class yy0(@JvmField val v: NavHostController) {
    @JvmField val b = Entries(nm1(v.currentBackStackEntryFlow))

    class Entries(@JvmField val z: nm1)

    fun a(route: String, options: Any?) {
        v.navigate(route)
    }
}

/** A navigator (the screens create none). */
interface k01

/** An entry of the back stack: f its destination. */
class zx0(@JvmField val v: NavBackStackEntry) {
    @JvmField val f = py0(v.destination)
}

/** A destination: f.e its route. */
class py0(@JvmField val v: NavDestination) {
    @JvmField val f = Route(v.route)

    class Route(@JvmField val e: String?)
}

/** The current back stack entries, as entries the screens read. */
class dd1(source: nm1) {
    @JvmField val flow: Flow<Any?> = source.v.map { if (it is NavBackStackEntry) zx0(it) else it }
}

/** A saver from its save and restore blocks. */
class vc0(save: Any?, restore: Any?) {
    @Suppress("UNCHECKED_CAST")
    @JvmField val v: Saver<Any?, Any> = Saver(
        { value -> (save as (Any?, Any?) -> Any?).invoke(this, value) },
        { (restore as (Any?) -> Any?).invoke(it) },
    )
}

class tn1 {
    @JvmField val v = SnackbarHostState()
}

class n50 {
    @JvmField val v = FocusRequester()
}

object q02 {
    @JvmField val a = Unit
}

object pq1 {
    @JvmStatic
    fun V(text: String): Boolean = text.isBlank()
}

class hf0(
    val selectionMode: hx0, val selectedIds: hx0, val hasKeyboard: Boolean, val themeMode: ThemeMode, val keyboardController: wz,
    val repository: Any?, val scope: rs, val navController: yy0, val isTopLevelRoute: Boolean, val selectionActive: Boolean,
    val allSelected: Boolean, val anySelectedUnread: Boolean, val anySelectedUnstarred: Boolean, val uiState: hx0,
    val currentThreadId: c61, val selectionSheetVisible: hx0, val route: String, val status: hx0, val snackbarState: tn1,
    val detailThreadId: c61, val gesturesEnabled: Boolean,
)

class mg0(
    val hasKeyboard: Boolean, val route: String, val repository: Any?, val navController: yy0, val scope: rs,
    val commandPaletteVisible: hx0, val selectionMode: hx0, val selectedIds: hx0, val currentThreadId: c61, val uiState: hx0,
)

class d(val hasKeyboard: Boolean, val requester: n50, val completion: Any?)
class f(val repository: Any?, val context: Context, val snackbarState: tn1, val completion: Any?, val kind: Byte)
class gf0(val navController: yy0, val kind: Byte)
class kf0(val repository: Any?, val kind: Byte)
class i8(val scope: rs, val uiState: hx0, val account: AccountSummaryRecord, val repository: Any?, val navController: yy0, val kind: Byte)
class r4(val themeMode: ThemeMode, val themeIndex: b61, val kind: Byte)
class ig0(val scope: rs, val selectedIds: hx0, val currentThreadId: c61, val repository: Any?, val sheetVisible: hx0, val selectionMode: hx0) : c80
class jg0(val repository: Any?, val ids: List<*>, val completion: Any?, val kind: Byte)
class kg0(val repository: Any?, val ids: List<*>, val star: Boolean, val completion: Any?, val kind: Byte)
class c8(val value: Any?, val kind: Byte)
class fh0(val kind: Byte)
class zy0(val context: Context, val kind: Byte)
class of0(val navController: yy0, val kind: Byte)
class lf0(val first: Any?, val second: Any?, val kind: Byte)
class y9(val dispatcher: q21, val lifecycleOwner: fn0, val callback: ge, val kind: Byte)
