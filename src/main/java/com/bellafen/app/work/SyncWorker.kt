/*
 * Runs one background mail-sync pass for WorkManager. It reads the consent and realtime flags from
 * shared preferences, builds a SyncPolicy from them, and then initializes the shared core before
 * any account work starts. Each enabled account is synced in turn through
 * JmailCoreHolder.withCore. A failure is logged and its message screened for certificate wording,
 * while a success with new mail leads to a lookup of the newest thread for the notification text.
 */
package com.bellafen.app.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.util.Locale
import uniffi.jmail_api.SyncEventRecord
import uniffi.jmail_api.SyncProgressCallback
import unnamed.AppLog
import unnamed.JmailCoreHolder
import unnamed.NotificationHelper
import unnamed.SyncPolicy

/**
 * 周期同步 Worker（WorkManager）。
 * - 隐私未同意 → Result.success()：跳过本次，不 retry。
 * - core 未就绪 / 读账户失败 → Result.retry()：交回 WorkManager 退避。
 * - 逐个同步已启用账户，pulledNew > 0 时发新邮件通知；
 *   同步失败信息命中 TLS/证书关键词时发安全提醒。
 */
class SyncWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val ctx = applicationContext
        val ready = ctx.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE)
            .getBoolean("privacy_accepted", false)
        val canNotify = NotificationHelper.areNotificationsEnabled(ctx)
        val realtimeEnabled = ctx.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE)
            .getBoolean("realtime_enabled", true)
        val blocks = if (!ready) {
            SyncPolicy.DISABLED
        } else {
            // The second flag is true only when notifications can be posted and realtime is on; a
            // missing realtime key counts as on.
            SyncPolicy(true, canNotify && realtimeEnabled, true, true, false)
        }
        if (!blocks.allowed) { AppLog.log("JmailWork", "周期同步：隐私未同意 → 跳过本次（不 retry，避免退避抖动）"); return Result.success() }
        if (!JmailCoreHolder.initialize(ctx)) { AppLog.log("JmailWork", "周期同步：core 未就绪，交回 WorkManager 退避"); return Result.retry() }
        val accounts = runCatching { JmailCoreHolder.withCore { it.listAccounts() } }
            .getOrElse { AppLog.log("JmailWork", "周期同步：读账户失败 ${it.javaClass.simpleName}"); return Result.retry() }
        var totalNew = 0L
        for (acc in accounts) {
            if (!acc.isEnabled) continue
            val result = runCatching {
                JmailCoreHolder.withCore {
                    // The progress callback drops every event, so only the final report is used.
                    it.syncAccount(acc.id, object : SyncProgressCallback { override fun onEvent(event: SyncEventRecord) {} })
                }
            }
            result.onFailure { e ->
                AppLog.log("JmailWork", "周期同步：账户 ${acc.id} 失败 ${e.javaClass.simpleName}")
                val msg = e.message.orEmpty()
                // Lowercasing with Locale.ROOT keeps the match the same in every device language;
                // for example "Certificate expired" becomes "certificate expired" and matches.
                val looksLikeCertOrTls = msg.lowercase(Locale.ROOT).let {
                    it.contains("certificate") || it.contains("cert") || it.contains("tls") ||
                    it.contains("ssl") || it.contains("handshake") ||
                    it.contains("证书") || it.contains("自签名") || it.contains("unknown issuer")
                }
                if (looksLikeCertOrTls) {
                    val acctName = acc.displayName?.takeIf { it.isNotBlank() } ?: acc.email
                    AppLog.log("JmailWork", "账户 ${acc.id} 同步失败命中 TLS/证书关键词 → 安全提醒")
                    // add returns false when this account name is already held, so repeated
                    // failures do not post the same warning again.
                    if (NotificationHelper.pendingNotificationIds.add(acctName)) {
                        NotificationHelper.showSecurityNotification(ctx,
                            ctx.getString(com.bellafen.app.R.string.cert_warn_title, acctName),
                            msg.take(300))
                    }
                }
            }
            // A failed sync gives null here, so the loop moves to the next account once the
            // failure handling is done.
            val report = result.getOrNull() ?: continue
            if (report.pulledNew <= 0L) continue
            // totalNew is only used in the closing log line.
            totalNew += report.pulledNew
            // 拉最新一封会话，给通知提供发件人 + 主题
            val latest = runCatching {
                JmailCoreHolder.withCore {
                    it.listThreads(acc.id, null, 0L, 1L).firstOrNull()
                }
            }.getOrNull()
            val acctName = acc.displayName?.takeIf { it.isNotBlank() } ?: acc.email
            NotificationHelper.showNewMailNotification(
                ctx,
                acc.id,
                latest?.fromText ?: acctName,
                latest?.threadId ?: 0L,
                latest?.subject ?: "",
                latest?.snippet ?: "",
                report.pulledNew,
            )
        }
        AppLog.log("JmailWork", "周期同步完成 新邮件 $totalNew")
        return Result.success()
    }

    companion object { private const val TAG = "JmailWork" }
}
