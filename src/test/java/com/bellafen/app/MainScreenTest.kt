/*
 * Covers the main screen from a cold launch: the privacy prompt and what accepting it starts, the
 * paged thread list in newest-first order, and the drawer switching between two accounts. launch
 * waits for JmailCoreHolder to publish a core and settles the UI before a test reads it. threads
 * reads the list from the repository's state, not from the screen.
 */
package com.bellafen.app

import android.content.ComponentName
import androidx.work.WorkManager
import com.bellafen.app.service.IdleForegroundService
import com.bellafen.app.work.SyncScheduler
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uniffi.jmail_api.JmailCore
import uniffi.jmail_api.SyncEventRecord
import uniffi.jmail_api.SyncProgressCallback
import unnamed.JmailCoreHolder
import unnamed.MailState

/** The main screen from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h800dp-mdpi")
class MainScreenTest {
    private val bed = TestBed()

    @After fun tearDown() = bed.close()

    private fun launch(): MainActivity {
        val activity = bed.launch()
        bed.await("the core to open") { JmailCoreHolder.coreState.value != null }
        Ui.settle()
        return activity
    }

    /**
     * Syncs one account, ignoring every progress event. runBlocking waits for the sync to return.
     */
    private fun sync(core: JmailCore, account: Long) = runBlocking {
        core.syncAccount(account, object : SyncProgressCallback { override fun onEvent(event: SyncEventRecord) {} })
    }

    private fun MainActivity.threads() = (repository.stateView.getValue() as MailState).threads

    @Test fun theFirstStartAsksForPrivacyAndAcceptingStartsTheSync() {
        shadowOf(bed.app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        launch()
        assertTrue(Ui.texts().contains(bed.app.getString(R.string.privacy_title)))

        Ui.click(bed.app.getString(R.string.privacy_accept))

        // Accepting stores privacy_accepted, enqueues exactly one work item under
        // SyncScheduler.WORK_NAME and starts IdleForegroundService.
        assertTrue(bed.prefs.getBoolean("privacy_accepted", false))
        assertEquals(1, WorkManager.getInstance(bed.app).getWorkInfosForUniqueWork(SyncScheduler.WORK_NAME).get().size)
        // Takes every recorded service start until nextStartedService returns null.
        val started = generateSequence { shadowOf(bed.app).nextStartedService }.toList()
        assertTrue(started.any { it.component == ComponentName(bed.app, IdleForegroundService::class.java) })
        assertFalse(Ui.texts().contains(bed.app.getString(R.string.privacy_title)))

        // A second launch reads the stored consent and shows no prompt.
        launch()
        assertFalse(Ui.texts().contains(bed.app.getString(R.string.privacy_title)))
    }

    @Test fun theListShowsTheAccountsThreadsNewestFirstAndLoadsTheNextPage() {
        bed.acceptPrivacy()
        val core = bed.openCore()
        val account = bed.addAccount(core)
        bed.deliver("Older news", from = "carol@example.com")
        // Sleeps of over a second keep the oldest, middle and newest deliveries at distinct
        // whole-second times, so the newest-first order is fixed.
        Thread.sleep(1100)
        // 1 + 33 + 1 gives 35 threads: a first page of 30 and 5 more on the next page.
        repeat(33) { bed.deliver("Batch $it") }
        Thread.sleep(1100)
        bed.deliver("Newer news", from = "dave@example.com")
        sync(core, account)

        val activity = launch()
        bed.await("the first page") { activity.threads().size == 30 }
        assertEquals("Newer news", activity.threads().first().subject)
        Ui.settle()
        assertTrue(Ui.texts().toString(), Ui.texts().containsAll(listOf("dave@example.com", "Newer news")))

        // Scrolling to the load_more item asks for the next page.
        Ui.scrollListTo("load_more")
        bed.await("the second page") { activity.threads().size == 35 }
        assertEquals("Older news", activity.threads().last().subject)
    }

    @Test fun theDrawerSwitchesBetweenAccountsAndAnEmptyOneSaysSo() {
        bed.acceptPrivacy()
        val core = bed.openCore()
        val alice = bed.addAccount(core)
        // Adds a second GreenMail user so Bob's account can log in.
        bed.mail.setUser("bob@localhost", "bob@localhost", "secret")
        // Bob's account copies Alice's server settings with his own address, name and password.
        val bob = runBlocking { core.addAccount(bed.config().copy(email = "bob@localhost", displayName = "Bob"), "secret") }
        bed.deliver("For Alice")
        sync(core, alice)
        sync(core, bob)

        val activity = launch()
        bed.await("Alice's mail") { activity.threads().any { it.subject == "For Alice" } }

        // The drawer shows one INBOX per account. Index 1 is expected to be Bob's, the account
        // added second.
        Ui.click("INBOX", index = 1)
        bed.await("Bob's inbox") { (activity.repository.stateView.getValue() as MailState).selectedAccountId == bob }
        Ui.settle()
        assertTrue(activity.threads().isEmpty())
        // An empty folder shows the list_empty text.
        assertTrue(Ui.texts().contains(bed.app.getString(R.string.list_empty)))

        Ui.click("INBOX", index = 0)
        bed.await("Alice's inbox again") { activity.threads().any { it.subject == "For Alice" } }
        Ui.click(bed.app.getString(R.string.mark_all_read))
        // Mark all read brings the single thread's unreadCount to 0.
        bed.await("the folder read") { activity.threads().singleOrNull()?.unreadCount == 0L }
        bed.await("the status") { Ui.settle(); Ui.texts().contains(bed.app.getString(R.string.mail_add_failed, "1")) }
    }
}
