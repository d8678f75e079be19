/*
 * Drives the reading flow end to end under Robolectric. Each test first puts mail on the GreenMail
 * server held by TestBed and adds and syncs Alice's account through the core. It then launches
 * MainActivity and waits on both the repository's state and the texts on screen. The account
 * helper must run before bed.launch, so the list has threads as soon as the activity starts. The
 * seen helper reads flags from GreenMail's IMAP store, so a read mark is checked on the server
 * rather than in the app.
 */
package com.bellafen.app

import android.app.Activity
import android.content.Intent
import android.content.pm.ProviderInfo
import android.net.Uri
import androidx.core.content.FileProvider
import com.icegreen.greenmail.util.GreenMailUtil
import jakarta.mail.Flags
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uniffi.jmail_api.SyncEventRecord
import uniffi.jmail_api.SyncProgressCallback
import unnamed.MailState
import java.io.File

/** Reading a thread and its attachments, from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h800dp-mdpi")
class ReaderTest {
    /**
     * A new bed for each test. Its constructor starts GreenMail with Alice as a user, so every
     * test begins with an empty mailbox.
     */
    private val bed = TestBed()
    /**
     * Alice's GreenMail user, looked up again on every access.
     */
    private val alice get() = bed.mail.managers.userManager.getUser(TestBed.EMAIL)
    /**
     * The attachment's bytes, which are later compared byte for byte with what the viewer's URI
     * and the saved document return.
     */
    private val pdf = "%PDF-1.4 test document".toByteArray()

    @After fun tearDown() = bed.close()

    /** Alice's account with the mail delivered by deliver, synced; returns the thread ids by subject. */
    private fun account(deliver: () -> Unit): Map<String?, Long> {
        // Privacy is accepted first, and mail is delivered before the core opens, so the first
        // sync already sees it.
        bed.acceptPrivacy()
        deliver()
        val core = bed.openCore()
        val account = bed.addAccount(core)
        // The callback ignores progress events, and runBlocking makes the sync finish before the
        // threads are listed.
        runBlocking { core.syncAccount(account, object : SyncProgressCallback { override fun onEvent(event: SyncEventRecord) {} }) }
        // Keyed by subject, so if two threads share a subject only the later one's id is kept.
        return runBlocking { core.listThreads(account, null, 0L, 30L) }.associate { it.subject to it.threadId }
    }

    /**
     * The cast assumes the repository's current state is a MailState.
     */
    private fun MainActivity.list() = (repository.stateView.getValue() as MailState).threads

    /**
     * True once the INBOX message with this subject has the IMAP SEEN flag on the server. The call
     * to first throws if no message has that subject.
     */
    private fun seen(subject: String) = bed.mail.managers.imapHostManager.getFolder(alice, "INBOX").messages
        .first { it.mimeMessage.subject == subject }.flags.contains(Flags.Flag.SEEN)

    @Test fun tappingAThreadShowsItsMessagesMarksThemReadAndMovesThroughTheList() {
        account {
            bed.deliver("First", from = "carol@example.com", body = "The first text")
            // Waits just over a second between the two deliveries so the messages do not share a
            // send time to the second.
            Thread.sleep(1100)
            bed.deliver("Second", from = "dave@example.com", body = "The second text")
        }
        val activity = bed.launch()
        // Polls the repository state, because the list is filled by background work.
        bed.await("the list") { activity.list().size == 2 }
        Ui.settle()

        Ui.click("Second")
        bed.await("the thread") { Ui.texts().contains("The second text") }
        assertTrue(Ui.texts().contains("dave@example.com"))
        // Opening the thread must also mark it seen on the server, which happens in the background
        // and is therefore awaited.
        bed.await("read at the server") { seen("Second") }

        // After this click the older thread must open, since its body text is what is awaited
        // next.
        Ui.clickBeside("dave@example.com", 1)
        bed.await("the next thread") { Ui.texts().contains("The first text") }

        // Back from the thread must return to the list, with both subjects shown again.
        activity.onBackPressedDispatcher.onBackPressed()
        Ui.settle()
        assertTrue(Ui.texts().containsAll(listOf("First", "Second")))
    }

    @Test fun aNewMailNotificationOpensItsThread() {
        val threads = account { bed.deliver("Notified", body = "Opened from the notification") }
        // The intent a notification tap would carry: ACTION_VIEW plus EXTRA_THREAD_ID holding the
        // id the core listed for "Notified".
        val tap = Intent(bed.app, MainActivity::class.java).setAction(Intent.ACTION_VIEW)
            .putExtra(MainActivity.EXTRA_THREAD_ID, threads.getValue("Notified"))
        bed.launch(tap)
        bed.await("the thread") { Ui.texts().contains("Opened from the notification") }
    }

    @Test fun anAttachmentOpensInAnotherAppAndSavesToADocument() {
        // Registers FileProvider under the package name plus ".fileprovider", with URI grants on,
        // so the content URI handed to the viewer can be read back below.
        Robolectric.buildContentProvider(FileProvider::class.java).create(ProviderInfo().apply {
            authority = "${bed.app.packageName}.fileprovider"
            grantUriPermissions = true
        })
        account {
            // One mail from bob with the pdf bytes attached as report.pdf, type application/pdf,
            // sent over GreenMail's SMTP.
            GreenMailUtil.sendAttachmentEmail(TestBed.EMAIL, "bob@example.com", "Report", "See the report", pdf,
                "application/pdf", "report.pdf", "the report", bed.mail.smtp.serverSetup)
        }
        val activity = bed.launch()
        bed.await("the list") { activity.list().size == 1 }
        Ui.settle()
        Ui.click("Report")
        // Matched by prefix, so the row passes whatever text follows the file name.
        bed.await("the attachment") { Ui.texts().any { it.startsWith("report.pdf") } }

        Ui.click(bed.app.getString(R.string.attachment_open))
        // awaitValue polls until the shadow has recorded a started activity. nextStartedActivity
        // removes it from the queue, so it is taken only once.
        val view = bed.awaitValue("the viewer") { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        assertArrayEquals(pdf, bed.app.contentResolver.openInputStream(view.data!!)!!.use { it.readBytes() })

        Ui.click(bed.app.getString(R.string.attachment_save))
        val pick = bed.awaitValue("the document picker") {
            // Peeks so the entry stays queued for receiveResult, and ignores any started activity
            // that is not ACTION_CREATE_DOCUMENT.
            shadowOf(activity).peekNextStartedActivityForResult()?.takeIf { it.intent.action == Intent.ACTION_CREATE_DOCUMENT }
        }
        val document = File(bed.app.filesDir, "saved.pdf")
        // Answers the picker with RESULT_OK and a file URI in filesDir. The app is expected to
        // write the attachment there.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(document)))
        Ui.settle()
        // The write happens in the background, so the file's existence and contents are polled.
        bed.await("the saved document") { document.isFile && document.readBytes().contentEquals(pdf) }
    }
}
