/*
 * Walks the settings pages from a launched MainActivity. It covers the licence page on the free
 * tier and at its account limit, and the about page's update check against a local HTTP server. It
 * also covers the outbox retrying a send that failed while no SMTP server listened, the
 * diagnostics export, and a backup exported, an account removed and the backup restored.
 * openSettings sets up accounts, launches and opens settings through Ctrl+N. answerPicker answers
 * the activity's last document request with a content URI whose stream the test supplies.
 */
package com.bellafen.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uniffi.jmail_api.ComposeInput
import uniffi.jmail_api.JmailCore
import uniffi.jmail_api.SyncEventRecord
import uniffi.jmail_api.SyncProgressCallback
import unnamed.AppLog
import unnamed.MailState
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.ServerSocket

/** The licence, about, outbox, diagnostics and backup pages from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp-mdpi-keysexposed-qwerty")
class ProSettingsTest {
    private val bed = TestBed()
    /**
     * Set by openSettings, or directly by the outbox test.
     */
    private lateinit var core: JmailCore

    @After fun tearDown() = bed.close()

    /**
     * Resolves a string resource with its format arguments.
     */
    private fun s(id: Int, vararg args: Any) = bed.app.getString(id, *args)

    private fun sync(account: Long) =
        runBlocking { core.syncAccount(account, object : SyncProgressCallback { override fun onEvent(event: SyncEventRecord) {} }) }

    /** The app started over the given accounts (Alice's, synced, by default) and the settings opened from the command menu. */
    private fun openSettings(accounts: Int = 1): MainActivity {
        bed.acceptPrivacy()
        bed.deliver("Hello Alice")
        core = bed.openCore()
        // Each account is synced as soon as it is added.
        repeat(accounts) { sync(bed.addAccount(core)) }
        val activity = bed.launch()
        // Waits until the repository lists as many accounts as were added.
        bed.await("the accounts") { activity.state().accounts.size == accounts }
        Ui.settle()
        Ui.key(activity, KeyEvent.KEYCODE_N, ctrl = true)
        Ui.click(s(R.string.menu_settings), index = -1)
        return activity
    }

    private fun MainActivity.state() = repository.stateView.getValue() as MailState

    private fun shows(text: String) = bed.await(text) { Ui.settle(); Ui.texts().contains(text) }

    /** Answers the document picker that the last tap opened with a document of that name. */
    private fun answerPicker(activity: Activity, name: String, write: ByteArrayOutputStream? = null, read: ByteArray? = null) {
        // Waits until the tap has started an activity for result, then takes that request.
        bed.await("the picker") { Ui.settle(); shadowOf(activity).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(activity).nextStartedActivityForResult
        // Names the document under PickedFiles.AUTHORITY. The shadow content resolver serves the
        // streams registered for this URI.
        val uri = Uri.parse("content://${PickedFiles.AUTHORITY}/$name")
        // For an export, whatever the app writes lands in the given buffer.
        write?.let { shadowOf(activity.contentResolver).registerOutputStream(uri, it) }
        // For an import, each open gets a fresh stream over the same bytes.
        read?.let { bytes -> shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { bytes.inputStream() } }
        // Delivers RESULT_OK with the URI as data, as a picker would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        Ui.settle()
    }

    @Test fun theLicencePageShowsTheFreeTierTheRefusedCheckAndTheRenewal() {
        openSettings()
        Ui.click(s(R.string.settings_licenses))
        shows(s(R.string.vip_free))
        // The refused-check text is matched by its prefix, because its argument varies.
        assertTrue(Ui.texts().toString(), Ui.texts().any { it.startsWith(s(R.string.vip_refused, "")) })
        // Shows 1 of 3 accounts on the free tier.
        shows(s(R.string.vip_accounts, 1, 3))

        Ui.click(s(R.string.vip_renew))
        shows(s(R.string.renew, "https://provider.example/renew.html"))
    }

    @Test fun atTheFreeAccountLimitAddingAnAccountLeadsToTheLicencePage() {
        // Three accounts reach the free limit of 3, so adding another leads to the licence page
        // with the limit message.
        openSettings(accounts = 3)
        Ui.click(s(R.string.add_account))
        shows(s(R.string.vip_free))
        assertTrue(Ui.texts().containsAll(listOf(s(R.string.vip_title), s(R.string.vip_accounts, 3, 3))))
        shows(s(R.string.account_limit_reached))
    }

    @Test fun aboutReportsUpToDateANewerVersionAndAFailedCheck() {
        // Read anew on each request, so reassigning it changes what the next check receives.
        var release = """{"name": "Bellafen Mail", "version": "0.1"}"""
        // Port 0 picks a free loopback port for the release server.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/latest.json") { exchange ->
                val body = release.toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        // Points the update check at the local server through the jmail.update.url property.
        System.setProperty("jmail.update.url", "http://127.0.0.1:${server.address.port}/latest.json")
        try {
            openSettings()
            Ui.click(s(R.string.settings_about))
            // The shown version is 0.1, the same as the served release, so the first check reports
            // up to date.
            assertTrue(Ui.texts().contains(s(R.string.about_version, "0.1")))
            Ui.click(s(R.string.about_check))
            shows(s(R.string.about_up_to_date))

            // 0.2.0 is newer than 0.1, so the next check reports an update.
            release = """{"version": "0.2.0"}"""
            Ui.click(s(R.string.about_check))
            shows(s(R.string.about_update_available_format, "0.2.0"))

            // With the server stopped, the check fails.
            server.stop(0)
            Ui.click(s(R.string.about_check))
            bed.await("the failure") { Ui.settle(); Ui.texts().any { it.startsWith(s(R.string.about_update_failed_format, "")) } }
        } finally {
            // Stopping again and clearing the property keep later tests off this server.
            server.stop(0)
            System.clearProperty("jmail.update.url")
        }
    }

    @Test fun theOutboxListsAFailedSendAndSendsItOnceTheServerAnswers() {
        // Binds a free port and closes it at once, so nothing listens there and the first send
        // fails.
        val port = ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }
        bed.acceptPrivacy()
        core = bed.openCore()
        val account = runBlocking { core.addAccount(bed.config().copy(smtpPort = port.toLong()), TestBed.PASSWORD) }
        sync(account)
        val input = ComposeInput(account, null, listOf("bob@localhost"), emptyList(), emptyList(), "Later", "When the server is back", null, null, false)
        // The failed send is expected to stay in the outbox for a retry.
        assertTrue(runCatching { runBlocking { core.sendMail(input) } }.isFailure)

        val activity = bed.launch()
        bed.await("the account") { activity.state().accounts.size == 1 }
        Ui.settle()
        Ui.key(activity, KeyEvent.KEYCODE_N, ctrl = true)
        Ui.click(s(R.string.menu_settings), index = -1)
        Ui.click(s(R.string.settings_about))
        Ui.click(s(R.string.outbox_title))
        // Listed with its recipient, the state failed and a count of 1.
        shows(s(R.string.outbox_item, "bob@localhost", "failed", 1))

        // An SMTP server now answers on that same port, with Alice's login.
        val smtp = GreenMail(ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP)).apply {
            start()
            setUser(TestBed.EMAIL, TestBed.EMAIL, TestBed.PASSWORD)
        }
        try {
            Ui.click(s(R.string.outbox_retry_failed))
            shows(s(R.string.outbox_empty))
            assertEquals("Later", smtp.receivedMessages.single().subject)
            // The outbox entry is kept with the state sent rather than removed.
            assertEquals("sent", runBlocking { core.listOutbox(account, 0L, 100L) }.single().state)
        } finally {
            smtp.stop()
        }
    }

    @Test fun diagnosticsWritesTheLogToADocument() {
        val activity = openSettings()
        Ui.click(s(R.string.settings_about))
        // The release address of the resources is not served here: the failed check is logged.
        Ui.click(s(R.string.about_check))
        bed.await("the failure") { Ui.settle(); Ui.texts().any { it.startsWith(s(R.string.about_update_failed_format, "")) } }
        Ui.click(s(R.string.diagnostics_title))
        Ui.click(s(R.string.diagnostics_export))
        // Captured before the document is answered. The written file must equal this text exactly.
        val logged = AppLog.text()
        val document = ByteArrayOutputStream()
        answerPicker(activity, "diagnostics.txt", write = document)

        val text = document.toString(Charsets.UTF_8)
        assertEquals(logged, text)
        // The failed update check left a line containing "About: " in the log.
        assertTrue(text, text.lines().any { "About: " in it })
    }

    @Test fun aRestoredBackupBringsBackARemovedAccountAndItsThreads() {
        val activity = openSettings()
        Ui.click(s(R.string.settings_export_backup))
        val backup = ByteArrayOutputStream()
        answerPicker(activity, "backup.zip", write = backup)
        shows(s(R.string.backup_saved))

        activity.onBackPressedDispatcher.onBackPressed()
        Ui.settle()
        Ui.click(s(R.string.settings_remove_account))
        // The second tap, on the last match, confirms the removal.
        Ui.click(s(R.string.settings_remove_account), index = -1)
        bed.await("the account removed") { activity.state().accounts.isEmpty() && activity.state().threads.isEmpty() }

        Ui.click(s(R.string.settings_import_backup))
        answerPicker(activity, "backup.zip", read = backup.toByteArray())
        // Importing first asks for confirmation before restoring.
        shows(s(R.string.backup_restore_title))
        Ui.click(s(R.string.backup_restore), index = -1)
        // Only Alice's account comes back, and its threads with it.
        bed.await("the account back") { activity.state().accounts.map { it.email } == listOf(TestBed.EMAIL) }
        bed.await("its threads back") { activity.state().threads.any { it.subject == "Hello Alice" } }
    }
}
