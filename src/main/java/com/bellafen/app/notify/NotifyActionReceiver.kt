/*
 * Handles notification action broadcasts by reading the thread and notification ids from the
 * intent and moving the work to a background thread. That thread either marks the conversation
 * read or archives it through JmailCoreHolder, then cancels the notification and refreshes
 * notifications. Each per-message change is one core call (setMessageFlags or moveMessage).
 */
package com.bellafen.app.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.runBlocking
import uniffi.jmail_model.SpecialUse
import unnamed.AppLog
import unnamed.JmailCoreHolder
import unnamed.notifyAction

/**
 * 处理通知动作按钮：标记已读 / 归档。
 * goAsync 拿到 PendingResult 后在新线程里跑异步调用。
 */
class NotifyActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action ?: return
        val threadId = intent.getLongExtra("jmail.extra.NOTIFY_THREAD_ID", -1L)
        val notifyId = intent.getIntExtra("jmail.extra.NOTIFY_ID", -1)
        // A missing thread id defaults to -1 and ends here with no work; an unrecognised action
        // still cancels and refreshes.
        if (threadId <= 0L) return

        // goAsync keeps the broadcast alive after onReceive returns, and the finally block
        // releases it even if a core call throws.
        val pendingResult = goAsync()
        Thread {
            try {
                runBlocking {
                    // Consent and a ready core are checked first (notifyAction), then the action runs.
                    notifyAction(action, context, this@NotifyActionReceiver, threadId)
                }
                // The notification id defaults to -1 when absent, so only positive ids are
                // cancelled.
                if (notifyId > 0) NotificationManagerCompat.from(context).cancel(notifyId)
                Notifications.refresh(context)
            } finally {
                pendingResult.finish()
            }
        }.start()
    }

    suspend fun markConversationRead(threadId: Long) {
        val messages = JmailCoreHolder.withCore { it.listThreadMessages(threadId, THREAD_LIMIT, 0L) }
        // 标现有未读邮件（flags 最低位为已读位）
        for (record in messages) {
            // Only unread messages get a task: flags 5 (binary 101) counts as read and is skipped,
            // while flags 4 gets marked.
            if (record.flags and 1L == 0L) {
                JmailCoreHolder.withCore { core ->
                    core.setMessageFlags(record.id, record.flags or 1L)
                }
            }
        }
        // The logged count is the whole thread's size, not how many were marked.
        AppLog.log(
            "JmailNotifyAction",
            "通知动作：会话 $threadId 标记已读（${messages.size} 封）"
        )
    }

    suspend fun archiveConversation(threadId: Long) {
        val messages = JmailCoreHolder.withCore { it.listThreadMessages(threadId, THREAD_LIMIT, 0L) }
        if (messages.isEmpty()) return
        // The archive folder is looked up only for the first message's account, and every message
        // goes to that folder.
        val accountId = messages.first().accountId
        val folders = JmailCoreHolder.withCore { it.listFolders(accountId) }
        // 找到第一个 SpecialUse::Archive 文件夹；找不到就跳过。
        val archiveTarget = folders.firstOrNull { it.specialUse == SpecialUse.ARCHIVE }
            ?: run {
                AppLog.log(
                    "JmailNotifyAction",
                    "通知动作：账户 $accountId 无归档夹 → 归档跳过"
                )
                return
            }
        for (record in messages) {
            JmailCoreHolder.withCore { core ->
                // Each message moves to the archive folder.
                core.moveMessage(record.id, archiveTarget.id)
            }
        }
        AppLog.log(
            "JmailNotifyAction",
            "通知动作：会话 $threadId 已归档到 ${archiveTarget.displayName}"
        )
    }

    companion object {
        /** The most messages of one conversation that an action reads. */
        private const val THREAD_LIMIT = 1000L
    }
}
