/*
 * Adds a mail account from a config and a token, then runs its first sync, and reports progress
 * through the MutableState holders. If the add fails, busy is cleared and the error is passed to
 * the repository. If it succeeds, the account id is recorded and the sync window is saved in
 * shared preferences before the sync starts. readyFlow is true only while the first sync runs, and
 * onFinished is called only when that sync succeeds.
 */
package unnamed

import android.content.Context
import uniffi.jmail_api.AccountConfig

class AccountSetupWorker(
    private val context: Context,
    private val config: AccountConfig,
    private val api: MailRepository,
    private val onFinished: Callback,
    private val tokenFlow: MutableState<Any?>,
    private val busyFlow: MutableState<Any?>,
    private val accountIdFlow: MutableState<Any?>,
    private val readyFlow: MutableState<Any?>,
    private val errorFlow: MutableState<Any?>
) {
    suspend fun run() {
        // tokenFlow must hold a String here; otherwise the cast throws inside runCatching and is
        // handled as a failed add.
        val outcome = kotlin.runCatching {
            this.api.addAccount(this.config, this.tokenFlow.value as String)
        }
        val error = outcome.exceptionOrNull()
        if (error != null) {
            this.busyFlow.value = false
            AppLog.log("Wizard", "添加账户失败 ${error.javaClass.simpleName}: ${error.message}")
            this.api.emitError(error)
            return
        }
        val accountId = outcome.getOrThrow()
        this.accountIdFlow.value = accountId
        val syncWindowDays = this.config.syncWindowDays.toLong()
        // The sync window is stored per account under a key ending in the account id, so id 7
        // gives sync_window_account_7, and apply writes it asynchronously.
        this.context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE)
            .edit()
            .putLong("sync_window_account_$accountId", syncWindowDays)
            .apply()
        this.busyFlow.value = false
        this.readyFlow.value = true
        val booleanValue = this.api.syncAccount(accountId)
        this.readyFlow.value = false
        if (!booleanValue) {
            val status = (api.stateView.value as MailState).syncStatus
            val errorState = status as? ErrorState
            // If the sync status is not an ErrorState, a fallback ErrorInfo with a fixed id and
            // empty text is used, so the user still sees a failure and can retry.
            val info = errorState?.info ?: ErrorInfo(R.string.error_unknown, "")
            errorFlow.value = info
            AppLog.log("Wizard", "账户 $accountId 首同步失败，等待用户重试")
            return
        }
        AppLog.log("Wizard", "账户 $accountId 添加并首同步成功")
        this.api.emitMessage(R.string.account_added, null)
        this.onFinished.invoke()
    }
}
