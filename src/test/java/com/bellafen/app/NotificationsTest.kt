/*
 * Tests NotificationHelper's new-mail notifications and NotifyActionReceiver's actions. The first
 * three tests post directly and inspect Robolectric's notification manager: ids, groups,
 * summaries, and the muted-account and quiet-hours settings. The last two sync a real account from
 * GreenMail and fire ACTION_MARK_READ and ACTION_ARCHIVE broadcasts through act. They read the
 * result back from the core, checking that nothing happens without consent or without an Archive
 * folder.
 */
package com.bellafen.app

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.bellafen.app.notify.NotifyActionReceiver
import com.bellafen.app.notify.Notifications
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uniffi.jmail_api.JmailCore
import uniffi.jmail_api.SyncEventRecord
import uniffi.jmail_api.SyncProgressCallback
import uniffi.jmail_model.SpecialUse
import unnamed.NotificationHelper
import unnamed.RegexUtils

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val bed = TestBed()
    private val manager get() = shadowOf(bed.app.getSystemService(NotificationManager::class.java))

    @Before fun grant() = shadowOf(bed.app).grantPermissions("android.permission.POST_NOTIFICATIONS")
    @After fun tearDown() = bed.close()

    @Test fun newMailNotificationCarriesMarkReadAndArchive() {
        NotificationHelper.showNewMailNotification(bed.app, 1L, "Bob", 123456L, "Lunch", "See you", 2L)

        // The per-message id is threadId % 100000 + 1000: 123456 % 100000 = 23456, and adding 1000
        // gives 24456.
        val posted = manager.getNotification(24456)
        assertEquals("mail_new", posted.channelId)
        assertEquals(listOf(Notifications.ACTION_MARK_READ, Notifications.ACTION_ARCHIVE),
            posted.actions.map { shadowOf(it.actionIntent).savedIntent.action })
        assertEquals(listOf("Mark read", "Archive"), posted.actions.map { it.title.toString() })
        // The thread's group summary is posted under tag jmail_thread_<threadId>, with the thread
        // id as its id.
        assertTrue(manager.getNotification("jmail_thread_123456", 123456).flags and Notification.FLAG_GROUP_SUMMARY != 0)
    }

    @Test fun aGroupSummaryLeavesAnotherThreadsNotificationInPlace() {
        NotificationHelper.showNewMailNotification(bed.app, 1L, "Bob", 5L, "First", "", 1L)
        NotificationHelper.showNewMailNotification(bed.app, 1L, "Ann", 1005L, "Second", "", 2L)

        // Thread 5's message has id 5 + 1000 = 1005 and no tag. Thread 1005's summary also uses id
        // 1005, but with tag jmail_thread_1005. The two do not replace each other, so thread 5's
        // message is still found, with group jmail_thread_5.
        assertEquals("jmail_thread_5", manager.getNotification(1005).group)
    }

    @Test fun nothingIsPostedInQuietHoursOrForAMutedAccount() {
        // Muted accounts are stored as strings, so "7" mutes account 7.
        bed.prefs.edit().putStringSet("notify_muted_accounts", setOf("7")).commit()
        NotificationHelper.showNewMailNotification(bed.app, 7L, "Bob", 5L, "Muted", "", 1L)
        // Quiet hours from minute 0 to minute 1440 (24 × 60) cover the whole day, so account 8's
        // message is held back at any clock time.
        bed.prefs.edit().putBoolean("quiet_hours_enabled", true)
            .putInt("quiet_hours_start", 0).putInt("quiet_hours_end", 24 * 60).commit()
        NotificationHelper.showNewMailNotification(bed.app, 8L, "Bob", 6L, "Quiet", "", 1L)

        // Neither call posted anything, not even a group summary.
        assertEquals(0, manager.allNotifications.size)
    }

    @Test fun markReadNeedsConsentThenMarksTheThreadReadAndCancelsTheNotification() {
        val (core, account) = syncedAccount("Read me")
        val thread = runBlocking { core.listThreads(account, null, 0L, 30L) }.single()
        NotificationHelper.showNewMailNotification(bed.app, account, "Bob", thread.threadId, "Read me", "", 1L)
        // Same id formula as in the first test, so the later check can look for this thread's
        // notification.
        val notifyId = (thread.threadId % 100000L).toInt() + 1000

        RegexUtils.privacyAccepted = false
        act(Notifications.ACTION_MARK_READ, thread.threadId, 0)
        // An absence cannot be awaited, so the test waits a fixed 1.5 s before checking that
        // nothing changed.
        Thread.sleep(1500)
        // Bit 1L of a message's flags is taken as its read state.
        assertTrue("no action without consent", messages(core, thread.threadId).all { it.flags and 1L == 0L })

        RegexUtils.privacyAccepted = true
        act(Notifications.ACTION_MARK_READ, thread.threadId, notifyId)

        bed.await("the message to be read") { messages(core, thread.threadId).all { it.flags and 1L != 0L } }
        bed.await("the notification to go") { runCatching { manager.getNotification(notifyId) }.getOrNull() == null }
    }

    @Test fun archiveMovesTheThreadToTheArchiveFolderOnlyWhenTheAccountHasOne() {
        val (core, account) = syncedAccount("Keep me")
        val thread = runBlocking { core.listThreads(account, null, 0L, 30L) }.single()
        val inbox = folderOf(core, account, SpecialUse.INBOX)

        // The account has no Archive folder yet, so archiving leaves every message in the inbox.
        act(Notifications.ACTION_ARCHIVE, thread.threadId, 0)
        Thread.sleep(1500)
        assertTrue(messages(core, thread.threadId).all { it.folderId == inbox })

        // Creating Archive at the server and syncing gives the core a folder whose specialUse is
        // ARCHIVE.
        bed.mail.managers.imapHostManager.createMailbox(bed.mail.managers.userManager.getUser(TestBed.EMAIL), "Archive")
        sync(core, account)
        val archive = folderOf(core, account, SpecialUse.ARCHIVE)
        act(Notifications.ACTION_ARCHIVE, thread.threadId, 0)
        bed.await("the thread in Archive") { messages(core, thread.threadId).all { it.folderId == archive } }
    }

    private fun syncedAccount(subject: String): Pair<JmailCore, Long> {
        bed.acceptPrivacy()
        val core = bed.openCore()
        val account = bed.addAccount(core)
        bed.deliver(subject)
        sync(core, account)
        return core to account
    }

    private fun sync(core: JmailCore, account: Long) = runBlocking {
        core.syncAccount(account, object : SyncProgressCallback { override fun onEvent(event: SyncEventRecord) {} })
    }

    private fun messages(core: JmailCore, thread: Long) = runBlocking { core.listThreadMessages(thread, 100L, 0L) }

    /**
     * first throws if the account has no folder of that use.
     */
    private fun folderOf(core: JmailCore, account: Long, use: SpecialUse) =
        runBlocking { core.listFolders(account) }.first { it.specialUse == use }.id

    /**
     * Sends the action to NotifyActionReceiver with the thread and notification id extras. The
     * main looper is then run so the broadcast is delivered before the test checks.
     */
    private fun act(action: String, thread: Long, notifyId: Int) {
        bed.app.sendBroadcast(Intent(bed.app, NotifyActionReceiver::class.java).setAction(action)
            .putExtra("jmail.extra.NOTIFY_THREAD_ID", thread).putExtra("jmail.extra.NOTIFY_ID", notifyId))
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
    }
}
