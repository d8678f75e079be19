/*
 * The app's process. At start it takes the stored privacy consent into RegexUtils.privacyAccepted
 * and the list gestures switch into PrefKeys.gesturesKey,
 * creates the notification channels that the activity, the sync worker and the IDLE service post
 * to, and hands WorkManager its configuration (the library's own start-up initializer is not part
 * of this build).
 */
package com.bellafen.app

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.core.app.NotificationManagerCompat
import androidx.work.Configuration
import unnamed.PrefKeys
import unnamed.RegexUtils

class MailApplication : Application(), Configuration.Provider {
    override fun onCreate() {
        super.onCreate()
        val prefs = getSharedPreferences("jmail_prefs", MODE_PRIVATE)
        RegexUtils.privacyAccepted = prefs.getBoolean("privacy_accepted", false)
        PrefKeys.gesturesKey.setValue(prefs.getBoolean("list_gestures_enabled", true))
        NotificationManagerCompat.from(this).createNotificationChannels(listOf(
            NotificationChannel("mail_new", getString(R.string.channel_mail_new), NotificationManager.IMPORTANCE_HIGH),
            NotificationChannel("security", getString(R.string.channel_security), NotificationManager.IMPORTANCE_HIGH),
            NotificationChannel("send_failed", getString(R.string.channel_send_failed), NotificationManager.IMPORTANCE_DEFAULT),
            NotificationChannel("sync_status", getString(R.string.channel_sync_status), NotificationManager.IMPORTANCE_MIN),
        ))
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()
}
