/*
 * Runs SyncWorker directly through WorkManager's test builder and checks what it posts to the
 * shadowed NotificationManager. With privacy accepted, it syncs and posts one new-mail
 * notification. Without consent, it succeeds without opening the core. An account using TLS draws
 * a single security warning across two runs. The last test checks that SyncScheduler enqueues its
 * unique periodic work at the interval stored in the preferences.
 */
package com.bellafen.app

import android.app.Notification
import android.app.NotificationManager
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import com.bellafen.app.work.SyncScheduler
import com.bellafen.app.work.SyncWorker
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uniffi.jmail_model.Security
import unnamed.JmailCoreHolder
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SyncWorkerTest {
    private val bed = TestBed()
    /**
     * Shadow of the system NotificationManager, fetched again on each access.
     */
    private val manager get() = shadowOf(bed.app.getSystemService(NotificationManager::class.java))

    /**
     * Notification permission is granted before every test.
     */
    @Before fun grant() = shadowOf(bed.app).grantPermissions("android.permission.POST_NOTIFICATIONS")
    @After fun tearDown() = bed.close()

    /**
     * Builds the worker on the app's context and runs doWork to completion on the test thread.
     */
    private fun runWorker() = runBlocking { TestListenableWorkerBuilder<SyncWorker>(bed.app).build().doWork() }

    /**
     * Keeps posts on the mail_new channel and drops group summaries, so only notifications for
     * individual threads are counted.
     */
    private fun mailShown() = manager.allNotifications.filter {
        it.channelId == "mail_new" && it.flags and Notification.FLAG_GROUP_SUMMARY == 0
    }

    @Test fun withConsentItSyncsAndNotifiesTheNewestThread() {
        bed.acceptPrivacy()
        // Set before the run, so the worker reads it when it builds the notification.
        bed.prefs.edit().putBoolean("notify_lock_preview", true).commit()
        bed.addAccount(bed.openCore())
        bed.deliver("First news", from = "carol@example.com")
        // The pause of just over a second gives the second message a later send time.
        Thread.sleep(1100)
        bed.deliver("Latest news", from = "dave@example.com")

        assertEquals(ListenableWorker.Result.success(), runWorker())

        // Two messages arrived, but single() demands exactly one mail notification: the one for
        // the newest thread.
        val shown = mailShown().single()
        // The title joins the sender and the subject with a middle dot.
        assertEquals("dave@example.com · Latest news", shadowOf(shown).contentTitle)
    }

    @Test fun withoutConsentItSucceedsAndDoesNothing() {
        assertEquals(ListenableWorker.Result.success(), runWorker())
        // Without consent the worker still succeeds, and the core stays unopened.
        assertNull(JmailCoreHolder.coreState.value)
        assertEquals(0, manager.allNotifications.size)
    }

    @Test fun aCertificateFailureWarnsOncePerAccount() {
        bed.acceptPrivacy()
        // Alice's IMAP security is set to TLS against GreenMail's plain setup. The worker is
        // expected to report this as a certificate failure.
        bed.addAccount(bed.openCore(), security = Security.TLS)

        runWorker()
        // The second run must not warn again for the same account.
        runWorker()

        val warnings = manager.allNotifications.filter { it.channelId == "security" }
        assertEquals(1, warnings.size)
        assertEquals(bed.app.getString(R.string.cert_warn_title, "Alice"), shadowOf(warnings.single()).contentTitle)
    }

    @Test fun theSchedulerEnqueuesPeriodicSyncAtTheStoredIntervalWithTheAppsOwnConfiguration() {
        // Stored before scheduling, so the scheduler must read 30 minutes.
        bed.prefs.edit().putInt("sync_interval_minutes", 30).commit()

        SyncScheduler.schedule(bed.app)

        // single() also proves that exactly one work item exists under the unique name.
        val work = WorkManager.getInstance(bed.app).getWorkInfosForUniqueWork(SyncScheduler.WORK_NAME).get().single()
        assertEquals(TimeUnit.MINUTES.toMillis(30), work.periodicityInfo!!.repeatIntervalMillis)
    }
}
