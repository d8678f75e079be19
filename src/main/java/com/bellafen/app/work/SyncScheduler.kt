/*
 * Schedules the periodic background sync: SyncWorker as unique periodic work, every
 * sync_interval_minutes (jmail_prefs, default 15); scheduling again applies a changed interval.
 */
package com.bellafen.app.work

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

object SyncScheduler {
    const val WORK_NAME = "jmail_periodic_sync"

    fun schedule(context: Context) {
        val minutes = context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE)
            .getInt("sync_interval_minutes", 15).toLong()
        val request = PeriodicWorkRequestBuilder<SyncWorker>(minutes, TimeUnit.MINUTES).build()
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.UPDATE, request)
    }
}
