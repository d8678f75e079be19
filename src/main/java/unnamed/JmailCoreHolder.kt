/*
 * Holds the single process-wide JmailCore and its init error as state flows. initialize is a
 * one-shot gate: it returns at once if a core exists and lets only one caller past the
 * AtomicBoolean. If that caller's attempt throws, it clears the core, records an ErrorInfo and
 * logs the error. withCore runs a block against the current core on the IO dispatcher and throws
 * when no core is set.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import uniffi.jmail_api.JmailCore

internal object JmailCoreHolder {
    val coreState = MutableStateFlow<JmailCore?>(null)
    // 初始化失败时写入的错误信息；initErrorView 为其只读视图。
    val initErrorState = MutableStateFlow<ErrorInfo?>(null)

    suspend fun <T> withCore(block: suspend (JmailCore) -> T): T {
        val core = coreState.value
        return if (core != null) {
            withContext(Dispatchers.IO) { block(core) }
        } else {
            error("core not initialized")
        }
    }

    suspend fun initialize(context: Context): Boolean {
        if (coreState.value != null) return true
        // A caller that loses the race does not wait for the other attempt; it only reports
        // whether a core already exists.
        if (!initializing.compareAndSet(false, true)) {
            return coreState.value != null
        }
        return try {
            withContext(Dispatchers.IO) {
                SetupCoroutine(context, null, 1.toByte()).invokeSuspend(Unit)
            }
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            coreState.value = null
            // 密钥初始化失败与普通失败给出不同的错误文案。
            val detail = "${e::class.java.name}: ${e.message}"
            initErrorState.value = if (e is KeyException) {
                ErrorInfo(R.string.key_init_failed_title, "${context.getString(R.string.key_init_failed_detail)} · ${e.message ?: ""}")
            } else {
                ErrorInfo(R.string.core_init_failed_title, e.message ?: e::class.java.simpleName)
            }
            Log.w("JmailCore", "JmailCore init failed: $detail")
            AppLog.log("JmailCore", "core 初始化失败: ${e::class.java.simpleName}: ${e.message}")
            false
        } finally {
            // The gate is reset in finally so that a failed attempt can be retried.
            initializing.set(false)
        }
    }

    // 只读视图。
    val initErrorView: StateFlow<ErrorInfo?> = initErrorState
    val coreStateView: StateFlow<JmailCore?> = coreState

    private val initializing = AtomicBoolean(false)
}
