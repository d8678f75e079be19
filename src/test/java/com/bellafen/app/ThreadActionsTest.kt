/*
 * Exercises thread actions from the main list. start accepts privacy, creates Archive, Trash and
 * Junk for Alice on GreenMail, delivers the given subjects, and adds and syncs the account. It
 * then launches MainActivity and waits until the list holds one thread per subject. Tests act
 * through selection and the action sheet, a swipe, key presses, the refresh button or the lock
 * screen. They check both GreenMail's IMAP store, through serverSubjects and serverFlags, and the
 * repository's thread list. Server changes are polled with bed.await because they happen in the
 * background.
 */
package com.bellafen.app

import android.app.Activity
import android.app.Instrumentation
import android.app.KeyguardManager
import android.view.KeyEvent
import com.icegreen.greenmail.imap.ImapHostManager
import com.icegreen.greenmail.util.GreenMailUtil
import jakarta.mail.Flags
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
import uniffi.jmail_api.SyncEventRecord
import uniffi.jmail_api.SyncProgressCallback
import unnamed.JmailCoreHolder
import unnamed.MailState

/** Acting on threads from the main screen, from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h800dp-mdpi-keysexposed-qwerty")
class ThreadActionsTest {
    /**
     * A new bed for each test, closed in tearDown.
     */
    private val bed = TestBed()
    /**
     * GreenMail's IMAP store, read directly so the server's state is checked rather than the
     * app's.
     */
    private val imap: ImapHostManager get() = bed.mail.managers.imapHostManager
    /**
     * Alice's GreenMail user, looked up again on each access.
     */
    private val alice get() = bed.mail.managers.userManager.getUser(TestBed.EMAIL)

    @After fun tearDown() = bed.close()

    /** Alice's account with the given subjects in her inbox and Archive, Trash and Junk folders, synced. */
    private fun start(vararg subjects: String): MainActivity {
        bed.acceptPrivacy()
        // The folders exist before the first sync, so the account sees them from the start.
        for (name in listOf("Archive", "Trash", "Junk")) imap.createMailbox(alice, name)
        subjects.forEach { bed.deliver(it) }
        val core = bed.openCore()
        val account = bed.addAccount(core)
        runBlocking { core.syncAccount(account, object : SyncProgressCallback { override fun onEvent(event: SyncEventRecord) {} }) }
        val activity = bed.launch()
        // Compares counts only, so it assumes each delivered subject becomes its own thread.
        bed.await("the list") { activity.subjects().size == subjects.size }
        Ui.settle()
        return activity
    }

    /**
     * Subjects of the repository's threads, in list order.
     */
    private fun MainActivity.subjects() = (repository.stateView.getValue() as MailState).threads.map { it.subject }

    /**
     * Returns a set, so server order and duplicate subjects do not affect comparisons.
     */
    private fun serverSubjects(folder: String) = imap.getFolder(alice, folder).messages.map { it.mimeMessage.subject }.toSet()

    /**
     * Flags of the first INBOX message with this subject. Throws if that message has left the
     * inbox.
     */
    private fun serverFlags(subject: String) = imap.getFolder(alice, "INBOX").messages.first { it.mimeMessage.subject == subject }.flags

    @Test fun theActionSheetMovesASelectionAndUndoBringsItBack() {
        val activity = start("One", "Two", "Three")
        Ui.click("INBOX")
        // Waits until a folder is selected and all three threads show in it.
        bed.await("the inbox") { (activity.repository.stateView.getValue() as MailState).selectedFolderId != null && activity.subjects().size == 3 }
        // A long press starts the selection, and the plain click then adds Two.
        Ui.longClick("One")
        Ui.click("Two")
        Ui.clickDescribed(bed.app.getString(R.string.selection_actions))
        Ui.click(bed.app.getString(R.string.action_archive), index = -1)

        // The server folder and the list are awaited separately, because each updates on its own.
        bed.await("the move") { serverSubjects("Archive") == setOf("One", "Two") }
        bed.await("the list") { activity.subjects() == listOf("Three") }
        assertEquals(setOf("Three"), serverSubjects("INBOX"))

        Ui.click(bed.app.getString(R.string.undo))
        // Undo must bring both back: INBOX holds all three again and Archive ends up empty.
        bed.await("the undo") { serverSubjects("INBOX") == setOf("One", "Two", "Three") }
        assertTrue(serverSubjects("Archive").isEmpty())
        bed.await("the list") { activity.subjects().size == 3 }

        bed.await("the rows") { Ui.settle(); "One" in Ui.texts() }
        Ui.longClick("One")
        Ui.clickDescribed(bed.app.getString(R.string.selection_actions))
        // One goes to Trash first, then Two is archived. The trash's undo must be replaced by the
        // archive's.
        Ui.click(bed.app.getString(R.string.action_delete), index = -1)
        bed.await("the trash") { serverSubjects("Trash") == setOf("One") }
        Ui.longClick("Two")
        Ui.clickDescribed(bed.app.getString(R.string.selection_actions))
        Ui.click(bed.app.getString(R.string.action_archive), index = -1)
        bed.await("the archive's undo in the trash's place") {
            Ui.settle(); Ui.texts().let { bed.app.getString(R.string.undo_archived) in it && bed.app.getString(R.string.undo_trashed) !in it }
        }
        // Undo reverts only the latest action: Two returns to INBOX while One stays in Trash.
        Ui.click(bed.app.getString(R.string.undo))
        bed.await("the archive undone") { serverSubjects("INBOX") == setOf("Two", "Three") }
        assertEquals(setOf("One"), serverSubjects("Trash"))
    }

    @Test fun aSelectionFromTwoAccountsGoesToEachAccountsOwnArchive() {
        bed.acceptPrivacy()
        bed.mail.setUser("bob@localhost", "bob@localhost", "secret")
        val bob = bed.mail.managers.userManager.getUser("bob@localhost")
        for (user in listOf(alice, bob)) imap.createMailbox(user, "Archive")
        bed.deliver("For Alice")
        GreenMailUtil.sendTextEmail("bob@localhost", "carol@example.com", "For Bob", "Hello", bed.mail.smtp.serverSetup)
        val core = bed.openCore()
        // Bob's account reuses Alice's config with only the address changed, so both accounts
        // share the host and ports.
        val accounts = listOf(bed.addAccount(core), runBlocking { core.addAccount(bed.config().copy(email = "bob@localhost"), "secret") })
        accounts.forEach { runBlocking { core.syncAccount(it, object : SyncProgressCallback { override fun onEvent(event: SyncEventRecord) {} }) } }
        val activity = bed.launch()
        // Waits until one list holds both accounts' threads.
        bed.await("both accounts' mail") { activity.subjects().size == 2 }
        Ui.settle()

        Ui.longClick("For Alice")
        Ui.click("For Bob")
        Ui.clickDescribed(bed.app.getString(R.string.selection_actions))
        Ui.click(bed.app.getString(R.string.action_archive), index = -1)
        // Each message must land in its own user's Archive. serverSubjects reads Alice's folder,
        // and Bob's count is read directly.
        bed.await("each account's archive") { serverSubjects("Archive") == setOf("For Alice") && imap.getFolder(bob, "Archive").messageCount == 1 }
    }

    @Test fun aSwipeArchivesTheThreadWhenGesturesAreOn() {
        // Gestures are enabled before launch, so the swipe below must archive.
        bed.prefs.edit().putBoolean("list_gestures_enabled", true).commit()
        val activity = start("Swiped", "Kept")
        Ui.click("INBOX")
        bed.await("the inbox") { (activity.repository.stateView.getValue() as MailState).selectedFolderId != null && activity.subjects().size == 2 }
        Ui.swipe(activity, "Swiped")
        bed.await("the move") { serverSubjects("Archive") == setOf("Swiped") }
        bed.await("the list") { activity.subjects() == listOf("Kept") }
    }

    @Test fun starAndReadGoToTheServerAndTheRow() {
        start("Solo")
        Ui.longClick("Solo")
        Ui.clickDescribed(bed.app.getString(R.string.selection_actions))
        // Starring must set FLAGGED on the server. Once it has, the row must carry the starred
        // content description.
        Ui.click(bed.app.getString(R.string.action_star))
        bed.await("the star") { serverFlags("Solo").contains(Flags.Flag.FLAGGED) }
        Ui.settle()
        assertTrue(Ui.nodesDescribed(bed.app.getString(R.string.starred)))

        Ui.longClick("Solo")
        Ui.clickDescribed(bed.app.getString(R.string.selection_actions))
        Ui.click(bed.app.getString(R.string.action_mark_read))
        bed.await("read") { serverFlags("Solo").contains(Flags.Flag.SEEN) }
    }

    @Test fun ctrlNOpensTheCommandMenuWithASwitchPerAccount() {
        val activity = start("For Alice")
        // Bob is added after launch, so the repository's account list is refreshed by hand before
        // the menu is opened.
        bed.mail.setUser("bob@localhost", "bob@localhost", "secret")
        imap.createMailbox(bed.mail.managers.userManager.getUser("bob@localhost"), "Archive")
        GreenMailUtil.sendTextEmail("bob@localhost", "carol@example.com", "For Bob", "Hi", bed.mail.smtp.serverSetup)
        val core = JmailCoreHolder.coreState.value!!
        val bob = runBlocking { core.addAccount(bed.config().copy(email = "bob@localhost", displayName = "Bob"), "secret") }
        runBlocking { core.syncAccount(bob, object : SyncProgressCallback { override fun onEvent(event: SyncEventRecord) {} }) }
        runBlocking { activity.repository.refreshAccountList() }
        Ui.settle()

        Ui.key(activity, KeyEvent.KEYCODE_N, ctrl = true)
        // The menu offers one "Switch to" entry per account, named by display name. Alice's name
        // comes from the default config.
        assertTrue(Ui.texts().containsAll(listOf("Switch to Alice", "Switch to Bob")))
        Ui.click("Switch to Bob")
        // The switch is confirmed by the selected account id. After it, only Bob's thread is
        // listed and the menu has closed.
        bed.await("Bob's list") { (activity.repository.stateView.getValue() as MailState).selectedAccountId == bob }
        assertEquals(listOf("For Bob"), activity.subjects())
        assertFalse(Ui.texts().contains("Switch to Alice"))

        Ui.longClick("For Bob")
        Ui.clickDescribed(bed.app.getString(R.string.selection_actions))
        Ui.click(bed.app.getString(R.string.action_archive), index = -1)
        // Archiving after the switch must reach Bob's own Archive.
        bed.await("Bob's archive") { imap.getFolder(bed.mail.managers.userManager.getUser("bob@localhost"), "Archive").messages.size == 1 }
    }

    @Test fun shortcutsActOnTheFocusedThread() {
        val activity = start("Keyed")
        // No thread is selected before these keys. The test checks P, K, Q and Z on the server,
        // and M is pressed without a check of its own.
        Ui.key(activity, KeyEvent.KEYCODE_M)
        Ui.key(activity, KeyEvent.KEYCODE_P)
        bed.await("star by P") { serverFlags("Keyed").contains(Flags.Flag.FLAGGED) }
        Ui.key(activity, KeyEvent.KEYCODE_K)
        bed.await("read by K") { serverFlags("Keyed").contains(Flags.Flag.SEEN) }
        Ui.key(activity, KeyEvent.KEYCODE_Q)
        // Unread is checked as the SEEN flag being gone from the server.
        bed.await("unread by Q") { !serverFlags("Keyed").contains(Flags.Flag.SEEN) }
        Ui.key(activity, KeyEvent.KEYCODE_Z)
        bed.await("archived by Z") { serverSubjects("Archive") == setOf("Keyed") }
    }

    @Test fun refreshBringsNewMailAndSaysSo() {
        val activity = start("Old")
        // Delivered after the initial sync, so only the refresh can bring it in.
        bed.deliver("Fresh")
        Ui.clickDescribed(bed.app.getString(R.string.refresh))
        bed.await("the new mail") { activity.subjects().contains("Fresh") }
        Ui.settle()
        // Either toast text is accepted, since the sync may already have finished when the screen
        // is read.
        assertTrue(Ui.texts().contains(bed.app.getString(R.string.sync_toast_started)) ||
            Ui.texts().contains(bed.app.getString(R.string.sync_toast_finished)))
    }

    @Test fun theAppLockCoversTheScreenUntilUnlocked() {
        // App lock is on before launch, so the first screen shown is the lock.
        bed.prefs.edit().putBoolean("app_lock_enabled", true).commit()
        val activity = start("Hidden")
        assertTrue(Ui.texts().contains(bed.app.getString(R.string.lock_title)))
        Ui.click(bed.app.getString(R.string.lock_unlock))
        assertFalse(Ui.texts().contains(bed.app.getString(R.string.lock_title)))

        // On a device with a secure lock, Unlock asks for the device's credential first.
        shadowOf(activity.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        // Stopping and then starting the activity locks it again.
        Instrumentation().callActivityOnStop(activity)
        Instrumentation().callActivityOnStart(activity)
        // The first round cancels the credential prompt, so the lock must still show on the next
        // round. The second round confirms it. Each round must start
        // ACTION_CONFIRM_DEVICE_CREDENTIAL.
        for (answer in listOf(Activity.RESULT_CANCELED, Activity.RESULT_OK)) {
            Ui.settle()
            assertTrue(Ui.texts().contains(bed.app.getString(R.string.lock_title)))
            Ui.click(bed.app.getString(R.string.lock_unlock))
            val confirm = shadowOf(activity).nextStartedActivityForResult
            assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, confirm.intent.action)
            shadowOf(activity).receiveResult(confirm.intent, answer, null)
        }
        Ui.settle()
        // Only after RESULT_OK does the lock screen go away.
        assertFalse(Ui.texts().contains(bed.app.getString(R.string.lock_title)))
    }
}
