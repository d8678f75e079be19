/*
 * The new-mail notification actions (the action strings NotificationHelper puts on the intents) and
 * refresh, which brings the unread badge in line with the new-mail notifications still shown after
 * an action removed one.
 */
package com.bellafen.app.notify

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import unnamed.NotificationHelper

object Notifications {
    const val ACTION_MARK_READ = "com.bellafen.app.action.NOTIFY_MARK_READ"
    const val ACTION_ARCHIVE = "com.bellafen.app.action.NOTIFY_ARCHIVE"

    fun refresh(context: Context) {
        val shown = NotificationManagerCompat.from(context).activeNotifications
        NotificationHelper.unreadBadgeCounter.value = shown.count {
            it.notification.channelId == "mail_new" &&
                (it.notification.flags and Notification.FLAG_GROUP_SUMMARY) == 0
        }
    }
}
