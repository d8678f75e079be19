/*
 * Names the readable files (PreferenceWriter, StorageActionHandler, DispatchLambda, ComposeLambda2,
 * RuleEditorContent) use for function types, the pending attachment save, attachment payloads, the
 * swipe row's state, the sync windows, and small helpers that call the Kotlin runtime or the
 * platform.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.runtime.State
import java.io.Closeable
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation

// --- function types ------------------------------------------------------------------------------

/** () -> R */
interface Lambda0 : () -> Any?

/** (T) -> R */
interface Lambda1 : (Any?) -> Any?

/** (T1, T2) -> R; a composable body takes (Composer, Int). */
interface Lambda2 : (Any?, Any?) -> Any?

/** (T1, T2, T3) -> R */
interface TriFunction : (Any?, Any?, Any?) -> Any?

/** (T) -> R: PreferenceWriter. */
interface Invokable : (Any?) -> Any?

// --- attachments ---------------------------------------------------------------------------------

/** An attachment's bytes waiting for the document they will be saved to (record, data). */
open class PendingWrite(@JvmField val record: Any?, @JvmField val data: Any?)

/** DispatchLambda 3's pending save: the attachment record and its bytes. */
class AttachmentState(record: Any?, bytes: ByteArray) : PendingWrite(record, bytes)

/** The launcher of the CreateDocument picker; launch(name) suggests the file name. */
class DocumentLauncher(@JvmField val v: ActivityResultLauncher<String>) {
    fun launch(name: String) = v.launch(name)
}

// --- swipe rows ----------------------------------------------------------------------------------

/** A list row's swipe-to-dismiss state; anchoredState.targetState is its target as a SwipeValue. */
class SwipeBoxState(@JvmField val v: SwipeToDismissBoxState) {
    @JvmField val anchoredState = Anchored(v)

    class Anchored(v: SwipeToDismissBoxState) {
        @JvmField val targetState: State<Any?> = object : State<Any?> {
            override val value: Any? get() = SwipeValue.of(v.targetValue)
        }
    }
}

/** The scope a swipe background is composed in (the row's). */
class ConstraintsScope(row: RowScope) : RowScope by row

/** The scope of a lazy list item. */
class ItemScope(item: LazyItemScope) : LazyItemScope by item

/**
 * Launches the callback as a coroutine of the list's scope (DispatchLambda 17: kind 0 the
 * end-to-start action, 1 the start-to-end action).
 */
class LaunchedAction(private val action: Callback, completion: Continuation<*>?, private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = callSuspending(continuation as Continuation<*>) { action.invoke() }
}

/** Opens a system page for the app: kind 1 its notification settings. */
class DialogLauncher(private val context: Context, private val kind: Byte) : Callback {
    override fun invoke(): Any? {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return Unit
    }
}

// --- preferences ---------------------------------------------------------------------------------

/** The default sync windows that PreferenceWriter's default mode picks by index. */
class SyncWindow(@JvmField val days: Int) {
    @JvmField val durationMillis: Long = days * 86_400_000L

    companion object {
        @JvmField val windows: List<SyncWindow> = listOf(7, 30, 90, 365).map(::SyncWindow)
    }
}

// --- helpers -------------------------------------------------------------------------------------

object StringChecks {
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
}

object Closeables {
    /** Closes after a failure, keeping the failure as the primary error. */
    @JvmStatic
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        when {
            closeable == null -> Unit
            cause == null -> closeable.close()
            else -> try {
                closeable.close()
            } catch (closeFailure: Throwable) {
                cause.addSuppressed(closeFailure)
            }
        }
    }
}

object Streams {
    @JvmStatic fun copy(input: InputStream, output: OutputStream): Long = input.copyTo(output)
}

object TextJoin {
    @JvmStatic fun concat(first: String, second: String, third: String): String = first + second + third
}

object BackupStore {
    /** The local time as yyyyMMddHHmmss, as the store's backup names carry it. */
    @JvmStatic fun currentTimestamp(): String = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date())
}

object ListOps {
    @JvmStatic fun plus(first: List<*>, second: List<*>): List<Any?> = first + second
}

object Encodings {
    @JvmField val DEFAULT: Charset = Charsets.UTF_8
}

object Checks {
    @JvmStatic fun areEqual(first: Any?, second: Any?): Boolean = first == second
}

object CommonUtils {
    @JvmStatic fun listOf(values: Array<Any?>): List<Any?> = values.asList()
}

/** A list of one value (MoveMessageWithCallback's thread); a set's values as a list (LabelUpdater). */
object Lists {
    @JvmStatic fun <T> of(value: T): List<T> = listOf(value)
    @JvmStatic fun <T> toList(items: Iterable<T>): List<T> = items.toList()
}

object CollectionSizes {
    @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
