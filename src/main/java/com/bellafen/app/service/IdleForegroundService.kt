/*
 * Runs a foreground dataSync service that starts an IDLE channel for each enabled account through
 * JmailCoreHolder, then watches each account's thread count and posts a new-mail notification when
 * the count grows. onStartCommand sends every start, including sticky restarts, to
 * startForegroundAndLoop, which launches one runLoop on the service scope. runLoop checks the
 * privacy and switch gates and starts IDLE. It then hands off to watchLoop, or to fallbackPollLoop
 * when no channel is running. Both loops re-read realtime_enabled every round and stop the service
 * when it is off. Stopping IDLE always goes through the companion's teardown scope, so it can
 * still finish after onDestroy has cancelled the service scope.
 */
package com.bellafen.app.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import com.bellafen.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import uniffi.jmail_api.AccountSummaryRecord
import uniffi.jmail_api.SyncEventRecord
import uniffi.jmail_api.SyncProgressCallback
import uniffi.jmail_model.SpecialUse
import unnamed.AppLog
import unnamed.JmailCoreHolder
import unnamed.NotificationHelper
import unnamed.SyncPolicy
import unnamed.UiEventHub

/**
 * 实时收信前台服务：为启用的账户启动 IDLE 通道并监控新会话；
 * 没有通道在运行时回退为周期轮询同步。服务退出时停止全部 IDLE 通道。
 */
class IdleForegroundService : Service() {

    /**
     * Cancelled in onDestroy, which ends runLoop and whichever loop it handed off to, so stop work
     * cannot be launched on this scope.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Holds the single runLoop coroutine; it is checked before launching, so repeated start
     * commands never start a second loop.
     */
    private var loopJob: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action
        if (action == ACTION_STOP) {
            // 用户明确关了"实时收信" → 真正停掉所有 IDLE 通道并收起服务
            AppLog.log(TAG, "实时收信：用户关闭 → 停止全部 IDLE 通道")
            // The loop is cancelled first so it cannot sync or start channels while they are being
            // stopped; stopSelf runs only after the teardown finishes.
            loopJob?.cancel()
            stopAllIdleAsync { stopSelf() }
            return START_NOT_STICKY
        }
        // ACTION_START / 缺省都走启动循环；粘滞复活也落在这里（action 为 null）
        startForegroundAndLoop()
        // START_STICKY lets the system recreate the service after it is killed; the restart
        // arrives with a null intent and takes the start path above.
        return START_STICKY
    }

    override fun onDestroy() {
        loopJob?.cancel()
        scope.cancel()
        // scope 已取消，停止 IDLE 交给独立的 teardown 作用域
        stopAllIdleAsync()
        AppLog.log(TAG, "实时收信前台服务结束")
        super.onDestroy()
    }

    /**
     * 前台服务时限到期回调：停循环 + 停 IDLE，可通知时提示已降级，再 stopSelf。
     */
    override fun onTimeout(startId: Int, fgsType: Int) {
        AppLog.log(TAG, "Android 15 dataSync 额度耗尽 → 降级周期同步")
        loopJob?.cancel()
        stopAllIdleAsync()
        // The paused notice is posted only when notifying is allowed; its id 2101 differs from
        // NOTIFICATION_ID, so it is separate from the ongoing foreground notification.
        if (NotificationHelper.canNotify(this, null)) {
            val n = androidx.core.app.NotificationCompat.Builder(this, "sync_status")
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentTitle(getString(R.string.notif_sync_paused_title))
                .setContentText(getString(R.string.notif_sync_paused_text))
                .setStyle(androidx.core.app.NotificationCompat.BigTextStyle()
                    .bigText(getString(R.string.notif_sync_paused_text)))
                .setAutoCancel(true)
                .build()
            androidx.core.app.NotificationManagerCompat.from(this)
                .notify(2101, n)
        }
        // stopSelf(startId) stops the service only if startId is still the latest start request,
        // so a newer start keeps it running.
        stopSelf(startId)
    }

    // ── 内部 ──

    private fun startForegroundAndLoop() {
        val contentText = getString(R.string.notif_idle_running_text)
        val notification = NotificationCompat.Builder(this, "sync_status")
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentTitle(getString(R.string.notif_idle_running_title))
            .setContentText(contentText)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setOngoing(true)
            .setSilent(true)
            .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(
                NOTIFICATION_ID, notification,
                android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC,
            )
        } else {
            startForeground(
                NOTIFICATION_ID, notification,
                android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC,
            )
        }
        AppLog.log(TAG, "实时收信前台服务启动（dataSync / IDLE）")
        // startForeground runs on every start command, even when the loop is already active,
        // because every startForegroundService call obliges the service to call it; only the loop
        // launch is guarded.
        if (loopJob?.isActive == true) return
        loopJob = scope.launch { runLoop() }
    }

    private suspend fun runLoop() {
        val prefs = getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE)
        // 启动门闸：隐私未同意 / 通知关 / 实时收信开关关 → 哪条不对都不开
        val privacyAccepted = prefs.getBoolean("privacy_accepted", false)
        val notificationsEnabled = NotificationHelper.areNotificationsEnabled(this)
        val realtimeEnabled = prefs.getBoolean("realtime_enabled", true)
        // Without privacy consent nothing else is consulted and the state is DISABLED; otherwise
        // the notification permission and the switch are folded into one flag, and realtimeAllowed
        // below decides whether to continue.
        val state = if (!privacyAccepted) {
            SyncPolicy.DISABLED
        } else {
            SyncPolicy(true, notificationsEnabled && realtimeEnabled, true, true, false)
        }
        if (!state.realtimeAllowed) {
            AppLog.log(TAG, "实时收信：隐私未同意或开关关闭 → 服务自停（零联网）")
            stopSelf(); return
        }
        if (!JmailCoreHolder.initialize(this)) {
            AppLog.log(TAG, "实时收信：core 初始化失败，服务自停")
            stopSelf(); return
        }
        // Accounts are read once, so an account added or enabled later is not watched until the
        // loop starts again.
        val accounts = loadAccounts().filter { it.isEnabled }
        if (accounts.isEmpty()) {
            AppLog.log(TAG, "实时收信：无启用账户，服务自停")
            stopSelf(); return
        }
        var started = 0
        for (a in accounts) {
            // A throwing startIdle counts as not started, and the loop still goes on to the
            // remaining accounts; as the log notes, false can also mean the channel was already
            // running.
            val ok = try { JmailCoreHolder.withCore { it.startIdle(a.id) } }
                     catch (e: Throwable) {
                         Log.w(TAG, "账户 ${a.id} startIdle 失败: ${e.message}")
                         AppLog.log(TAG, "IDLE 启动失败 账户${a.id}: ${e.javaClass.simpleName}")
                         false
                     }
            if (ok) started++
        }
        AppLog.log(TAG, "IDLE 通道：新启动 $started/${accounts.size}（false = 已在运行）")
        // 有通道在运行 → 监控会话数；一个都没有 → 回退周期轮询同步
        val running = accounts.count { a ->
            runCatching { JmailCoreHolder.withCore { it.isIdleRunning(a.id) } }.getOrDefault(false)
        }
        if (running > 0) {
            watchLoop(accounts)
        } else {
            AppLog.log(TAG, "IDLE 全部不可用 → 回退周期轮询同步")
            fallbackPollLoop(accounts)
        }
    }

    /**
     * Returns an empty list on failure, which runLoop treats the same as having no enabled
     * accounts.
     */
    private suspend fun loadAccounts(): List<AccountSummaryRecord> =
        try { JmailCoreHolder.withCore { it.listAccounts() } }
        catch (e: Throwable) {
            Log.w(TAG, "读账户失败: ${e.message}")
            AppLog.log(TAG, "实时收信：读账户失败 ${e.javaClass.simpleName}")
            emptyList()
        }

    /** IDLE 不可用时的回退轮询：周期 syncAccount，会话数增长则通知。 */
    private suspend fun fallbackPollLoop(accounts: List<AccountSummaryRecord>) {
        while (scope.isActive) {
            val prefs = getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE)
            if (!prefs.getBoolean("realtime_enabled", true)) {
                AppLog.log(TAG, "实时收信：开关已关闭 → 停止回退轮询")
                stopSelf(); return
            }
            for (a in accounts) {
                val aid = a.id
                // threadCount gives -1 on failure, and the before >= 0 check then suppresses the
                // notification. Example: before 10, sync, after 13 → onRemoteChange with 3.
                val before = threadCount(aid)
                try {
                    JmailCoreHolder.withCore { it.syncAccount(aid, object : SyncProgressCallback { override fun onEvent(event: SyncEventRecord) {} }) }
                } catch (e: Throwable) {
                    Log.w(TAG, "账户 ${a.id} 轮询同步失败: ${e.message}")
                    AppLog.log(TAG, "回退轮询：账户${a.id} 失败 ${e.javaClass.simpleName}")
                }
                val after = threadCount(aid)
                if (before >= 0 && after > before) {
                    onRemoteChange(a, after - before)
                }
            }
            // Each round syncs the accounts one after another and then waits 120 s, so a full
            // cycle lasts longer than the interval by the total sync time.
            delay(FALLBACK_INTERVAL_MS)
        }
    }

    /**
     * IDLE 通道在运行时：每 60s 比对各账户会话数，增长 → 通知。
     */
    private suspend fun watchLoop(accounts: List<AccountSummaryRecord>) {
        // 前台服务内不持久化快照——快照每次启动重置即可（lastKnown 仅供 60s 拉一次后比对增量）
        val lastKnown = LinkedHashMap<Long, Long>()
        // Baselines come from the counts at entry; a failed read is stored as -1.
        for (a in accounts) lastKnown[a.id] = threadCount(a.id)

        while (scope.isActive) {
            // 每轮第一件事：开关关了 → 不再拉任何轮询，直接退出
            val prefs = getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE)
            // The switch is checked before the delay, so switching off is only noticed when the
            // next round begins, up to about 60 s later.
            if (!prefs.getBoolean("realtime_enabled", true)) {
                AppLog.log(TAG, "实时收信：开关已关闭 → 停止通道")
                stopAllIdleAsync { stopSelf() }; return
            }
            delay(WATCH_INTERVAL_MS)
            for (a in accounts) {
                val aid = a.id
                val cur = threadCount(aid)
                val prev = lastKnown[aid]
                if (prev == null || prev < 0) { lastKnown[aid] = cur; continue }
                // Only growth moves the baseline. Example: baseline 10, count drops to 8 → nothing
                // changes; it later reaches 11 → notification with 1, and the baseline becomes 11.
                if (cur > prev) {
                    lastKnown[aid] = cur
                    onRemoteChange(a, cur - prev)
                }
            }
        }
    }

    /**
     * Returns -1 when the core call throws; callers treat it as an unknown count.
     */
    private suspend fun threadCount(accountId: Long): Long =
        try { JmailCoreHolder.withCore { it.listThreadsCount(accountId, null) } }
        catch (e: Throwable) {
            Log.w(TAG, "读会话数失败（账户 $accountId）: ${e.message}")
            -1L
        }

    /** 会话数增长：通知 UI 层并发出新邮件通知。 */
    private suspend fun onRemoteChange(account: AccountSummaryRecord, count: Long) {
        // Falls back to the email address when the display name is null or blank.
        val who = account.displayName?.takeIf { it.isNotBlank() } ?: account.email
        // 查最近一会话的标题用于通知（取到最新 1 个；只读）
        val latest = try {
            val inboxId = JmailCoreHolder.withCore { it.listFolders(account.id) }
                .find { it.specialUse == SpecialUse.INBOX }?.id
            // Any failure in the folder or thread lookup leaves latest null; the notification then
            // uses thread id 0, the account name as sender and an empty subject.
            JmailCoreHolder.withCore { it.listThreads(account.id, inboxId, 0L, 1L) }.firstOrNull()
        } catch (_: Throwable) { null }
        AppLog.log(TAG, "IDLE 变更 账户${account.id} +$count 会话")
        // 通知 UI 层该账户有变更
        UiEventHub.notifyAccountChanged(account.id)
        NotificationHelper.showNewMailNotification(
            this,
            account.id,
            latest?.fromText ?: who,
            latest?.threadId ?: 0L,
            latest?.subject ?: "",
            latest?.snippet ?: "",
            count,
        )
    }

    /** 异步停止全部 IDLE（不阻塞；退出流程用）。 */
    private fun stopAllIdleAsync(onDone: () -> Unit = {}) {
        teardown.launch {
            try {
                // All accounts are listed, not only enabled ones, so every channel is asked to
                // stop; each stopIdle is wrapped on its own, so one failure does not skip the
                // rest.
                val accounts = JmailCoreHolder.withCore { it.listAccounts() }
                for (a in accounts) {
                    try { JmailCoreHolder.withCore { it.stopIdle(a.id) } }
                    catch (e: Throwable) { Log.w(TAG, "stopIdle 失败（账户 ${a.id}）: ${e.message}") }
                }
            } catch (e: Throwable) { Log.w(TAG, "退订 IDLE 时读账户失败: ${e.message}") }
            AppLog.log(TAG, "全部 IDLE 通道已停止")
            // onDone runs even when listing the accounts failed, so stopSelf is still reached
            // after ACTION_STOP or a switch-off.
            onDone()
        }
    }

    companion object {
        const val ACTION_START = "com.bellafen.app.action.IDLE_START"
        const val ACTION_STOP = "com.bellafen.app.action.IDLE_STOP"
        private const val NOTIFICATION_ID = 9101
        private const val TAG = "JmailIdle"
        private const val WATCH_INTERVAL_MS = 60_000L
        /** 回退轮询周期。 */
        private const val FALLBACK_INTERVAL_MS = 120_000L

        /** 启动前台服务。 */
        fun start(context: Context) {
            val i = Intent(context, IdleForegroundService::class.java).setAction(ACTION_START)
            // startForegroundService obliges the service to call startForeground soon after;
            // startForegroundAndLoop does this on every start command.
            context.startForegroundService(i)
        }

        /** 请求服务停止。服务收到后会停 IDLE 再 stopSelf。 */
        fun stop(context: Context) {
            val i = Intent(context, IdleForegroundService::class.java).setAction(ACTION_STOP)
            // startService can throw, for example while the app is in the background; the failure
            // is logged and never reaches the caller.
            try { context.startService(i) } catch (e: Throwable) { Log.w(TAG, "stop 请求下发失败: ${e.message}") }
        }

        // 退订用的独立作用域，不随服务的 scope 一起取消
        private val teardown: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
}
