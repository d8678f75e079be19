/*
 * Robolectric tests that drive MainActivity through the Ui helpers against TestBed's GreenMail
 * server, covering the account wizard and search. Each test prepares its state before launch: it
 * accepts privacy, delivers mail and opens the core to add accounts or sync. It then launches and
 * waits until the core is open. Controls are found by their visible labels, read from the app's
 * string resources, and waits poll with bed.await. Each poll settles the UI first, so text that
 * has just recomposed is seen. The TestBed is closed after every test.
 */
package com.bellafen.app

import android.content.Intent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uniffi.jmail_api.SyncEventRecord
import uniffi.jmail_api.SyncProgressCallback
import unnamed.JmailCoreHolder
import unnamed.MailState

/** Adding an account with the wizard and searching mail, from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h800dp-mdpi")
class AccountWizardAndSearchTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own TestBed, and
     * tearDown closes it.
     */
    private val bed = TestBed()

    @After fun tearDown() = bed.close()

    private fun string(id: Int, vararg args: Any) = bed.app.getString(id, *args)

    /**
     * This is a substring match over every visible text, so a label that sits inside a longer line
     * also counts as shown.
     */
    private fun shown(text: String) = Ui.texts().any { text in it }

    private fun MainActivity.state() = repository.stateView.getValue() as MailState

    private fun launch(intent: Intent? = null): MainActivity = bed.launch(intent).also {
        // launch returns only once the core holder has a core and the UI has settled, so callers
        // can click straight away.
        bed.await("the core to open") { JmailCoreHolder.coreState.value != null }
        Ui.settle()
    }

    /**
     * Asks the core directly rather than the UI; the !! throws if the core is not open yet.
     */
    private fun accounts() = runBlocking { JmailCoreHolder.coreState.value!!.listAccounts() }

    /** Opens the wizard from the drawer's add-account entry and fills GreenMail's account in (security NONE). */
    private fun openWizardAndFill(address: String, password: String) {
        Ui.clickDescribed(string(R.string.drawer_open))
        Ui.click(string(R.string.add_account))
        assertTrue(shown(string(R.string.wizard_title)))
        Ui.type(string(R.string.wizard_address), address)
        Ui.type(string(R.string.wizard_password), password)
        Ui.type(string(R.string.wizard_imap_host), "127.0.0.1")
        Ui.type(string(R.string.wizard_imap_port), bed.mail.imap.port.toString())
        Ui.type(string(R.string.wizard_smtp_host), "127.0.0.1")
        Ui.type(string(R.string.wizard_smtp_port), bed.mail.smtp.port.toString())
        // The label appears once for each server, so index 0 and then index 1 set security to none
        // on both forms.
        Ui.click(string(R.string.security_none), 0)
        Ui.click(string(R.string.security_none), 1)
    }

    @Test fun aNewUserTestsAndAddsGreenMailsAccountAndSeesItsMail() {
        // Delivered before launch, so the account's first sync has this message to list.
        bed.deliver("Welcome aboard")
        val activity = launch()
        // This test accepts privacy through the dialog, while the others accept it beforehand
        // through bed.acceptPrivacy.
        Ui.click(string(R.string.privacy_accept))
        openWizardAndFill(TestBed.EMAIL, TestBed.PASSWORD)
        Ui.click(string(R.string.wizard_test))
        // Adding is attempted only after both connection tests report success.
        bed.await("the test's result") { Ui.settle(); shown(string(R.string.wizard_test_ok, "IMAP", "")) && shown(string(R.string.wizard_test_ok, "SMTP", "")) }
        Ui.click(string(R.string.wizard_add))
        // Both conditions are needed: the delivered subject is listed and the wizard's title has
        // gone.
        bed.await("the list in the wizard's place") { Ui.settle(); shown("Welcome aboard") && !shown(string(R.string.wizard_title)) }
        val account = activity.state().accounts.single().id
        // The new account's sync window is stored in preferences under its id; the default of 0
        // would fail the check if nothing had been written.
        assertEquals(30L, bed.prefs.getLong("sync_window_account_$account", 0))
    }

    @Test fun aWrongPasswordShowsTheFailureAndAddsNothing() {
        bed.acceptPrivacy()
        launch()
        openWizardAndFill(TestBed.EMAIL, "wrong")
        Ui.click(string(R.string.wizard_add))
        // The core's IMAP login error is expected on screen while the wizard stays open.
        bed.await("the refusal") { Ui.settle(); shown("IMAP login failed") }
        assertTrue(shown(string(R.string.wizard_title)))
        assertTrue(accounts().isEmpty())
    }

    @Test fun anEmptyAddressIsRefused() {
        bed.acceptPrivacy()
        launch()
        openWizardAndFill(" ", TestBed.PASSWORD)
        // A blank address leaves the add button disabled, so the click that follows must change
        // nothing.
        assertFalse(Ui.enabled(string(R.string.wizard_add)))
        Ui.click(string(R.string.wizard_add))
        assertTrue(shown(string(R.string.wizard_title)))
        assertTrue(accounts().isEmpty())
    }

    @Test fun atTheAccountLimitAddAccountLeadsToVipWithItsMessage() {
        bed.acceptPrivacy()
        val core = bed.openCore()
        // Three accounts are added through the core before launch.
        repeat(3) { bed.addAccount(core) }
        val activity = launch()
        // Waits both for three accounts in the state and for outboxFailureView to read 3, the
        // value this wait calls their limit.
        bed.await("the accounts and their limit") { activity.state().accounts.size == 3 && activity.repository.outboxFailureView.getValue() == 3L }
        Ui.settle()
        Ui.clickDescribed(string(R.string.drawer_open))
        Ui.click(string(R.string.add_account))
        bed.await("the limit's message") { Ui.settle(); shown(string(R.string.account_limit_reached)) }
        // At the limit the add-account entry leads away from the wizard, which must not open.
        assertFalse(shown(string(R.string.wizard_title)))
    }

    @Test fun aSearchListsTheThreadOfTheWordAndOpensIt() {
        bed.acceptPrivacy()
        val core = bed.openCore()
        val account = bed.addAccount(core)
        bed.deliver("Quarterly report", body = "The figures of the quarter")
        bed.deliver("Lunch on Friday")
        // The sync runs directly with a progress callback that ignores its events, so the index
        // holds both messages before launch.
        runBlocking { core.syncAccount(account, object : SyncProgressCallback { override fun onEvent(event: SyncEventRecord) {} }) }
        launch()
        Ui.clickDescribed(string(R.string.search_hint))
        // The lowercase query has to find the capitalised subject, and the other message must not
        // match.
        Ui.type(string(R.string.search_hint), "quarterly")
        bed.await("the match") { Ui.settle(); shown("Quarterly report") }
        assertFalse(shown("Lunch on Friday"))
        Ui.click("Quarterly report")
        // The body text only appears once the thread is opened.
        bed.await("the thread") { Ui.settle(); shown("The figures of the quarter") }
    }
}
