/*
 * Drives the identities, labels, snooze and rules pages through the UI on a synced account. Each
 * result is checked both on screen and at TestBed's GreenMail server. Every test calls start,
 * which creates a Receipts mailbox, delivers the given subjects, opens the core, adds Alice's
 * account, syncs it and launches MainActivity once the list shows every subject. start also sets
 * core and account, which sync and later steps use. Settings pages are reached through open, while
 * awaitShown and toggles read what the windows show.
 */
package com.bellafen.app

import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import com.icegreen.greenmail.imap.ImapHostManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uniffi.jmail_api.JmailCore
import uniffi.jmail_api.SyncEventRecord
import uniffi.jmail_api.SyncProgressCallback
import unnamed.MailState

/** Labels, snooze, rules and identities from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h800dp-mdpi-keysexposed-qwerty")
class LabelsSnoozeRulesTest {
    private val bed = TestBed()
    /**
     * Set in start, so any use before start fails.
     */
    private lateinit var core: JmailCore
    /**
     * Stays 0 until start adds the account.
     */
    private var account = 0L
    /**
     * GreenMail's IMAP store, used to create folders and to read messages on the server side.
     */
    private val imap: ImapHostManager get() = bed.mail.managers.imapHostManager
    private val alice get() = bed.mail.managers.userManager.getUser(TestBed.EMAIL)

    @After fun tearDown() = bed.close()

    private fun s(id: Int) = bed.app.getString(id)

    /** Alice's account with the given subjects in her inbox (and a Receipts folder), synced, and the main screen showing them. */
    private fun start(vararg subjects: String): MainActivity {
        bed.acceptPrivacy()
        // Created before the first sync so the folder is known to the core and can be picked as a
        // rule's target.
        imap.createMailbox(alice, "Receipts")
        subjects.forEach { bed.deliver(it) }
        core = bed.openCore()
        account = bed.addAccount(core)
        sync()
        val activity = bed.launch()
        // Waiting for every subject means the list is fully loaded before a test clicks in it.
        bed.await("the list") { activity.subjects().size == subjects.size }
        Ui.settle()
        return activity
    }

    /**
     * Syncs with a callback that ignores every progress event. runBlocking returns only after
     * syncAccount does.
     */
    private fun sync() = runBlocking { core.syncAccount(account, object : SyncProgressCallback { override fun onEvent(event: SyncEventRecord) {} }) }

    /**
     * Reads subjects from the repository's state rather than from the screen.
     */
    private fun MainActivity.subjects() = (repository.stateView.getValue() as MailState).threads.map { it.subject }

    /**
     * The messages GreenMail holds in that folder of Alice's.
     */
    private fun server(folder: String) = imap.getFolder(alice, folder).messages

    /** Opens a settings page from the drawer. */
    private fun open(title: Int) {
        // Settles the UI on each try, so the drawer button is looked for after pending
        // recompositions.
        bed.await("the drawer button") { Ui.settle(); Ui.nodesDescribed(s(R.string.drawer_open)) }
        Ui.clickDescribed(s(R.string.drawer_open))
        Ui.click(s(title))
    }

    /** Waits until the windows show what condition asks for (their texts are in the failure). */
    private fun awaitShown(what: String, condition: (List<String>) -> Boolean) =
        runCatching { bed.await(what) { Ui.settle(); condition(Ui.texts()) } }.getOrElse { throw AssertionError("$what: ${Ui.texts()}", it) }

    /** The switches and checkboxes shown, in order. */
    private fun toggles() = Ui.nodes().filter { SemanticsProperties.ToggleableState in it.config }

    @Test fun anIdentityMadeInSettingsIsOfferedInCompose() {
        val activity = start("Hello")
        open(R.string.identities_title)
        Ui.type(s(R.string.identity_email), TestBed.EMAIL)
        Ui.type(s(R.string.identity_name), "Alice Office")
        Ui.type(s(R.string.identity_reply_to), "desk@localhost")
        Ui.type(s(R.string.identity_signature), "Alice, front desk")
        Ui.click(s(R.string.identity_default))
        Ui.click(s(R.string.identity_save))
        // Name, address and the default marker, joined as the identity row shows them.
        val shown = "Alice Office <alice@localhost> · ${s(R.string.compose_identity_default)}"
        awaitShown("the identity") { shown in it }

        // Ctrl+N opens the command menu, and compose is chosen from it.
        Ui.key(activity, KeyEvent.KEYCODE_N, ctrl = true)
        Ui.click(s(R.string.menu_compose), index = -1)
        // The identity must appear exactly once, and the identity field's label must be shown.
        awaitShown("the identity in compose") { it.count { t -> t == shown } == 1 && s(R.string.compose_identity) in it }

        Ui.type(s(R.string.compose_to), "bob@localhost")
        Ui.type(s(R.string.compose_subject), "Hours")
        Ui.type(s(R.string.compose_body), "We open at nine.")
        Ui.click(s(R.string.compose_send))
        // Bob has no GreenMail user until mail reaches him, so a missing user counts as an empty
        // inbox.
        val bob = { bed.mail.managers.userManager.getUser("bob@localhost")?.let { imap.getInbox(it).messages } ?: emptyList() }
        bed.await("Bob's mail") { bob().isNotEmpty() }
        val sent = bob().single().mimeMessage
        assertEquals("desk@localhost", sent.getHeader("Reply-To", null))
        // The body is followed by a blank line and then the signature. trim drops any line breaks
        // at the ends.
        assertEquals("We open at nine.\r\n\r\nAlice, front desk", (sent.content as String).trim())
    }

    @Test fun aLabelMadeInSettingsIsAppliedToAThreadAndKept() {
        val activity = start("Tagged")
        open(R.string.labels_title)
        Ui.type(s(R.string.label_name), "Work")
        Ui.click(s(R.string.label_create))
        awaitShown("the label") { "Work" in it }

        // Leaves the labels page, back to the list.
        activity.onBackPressedDispatcher.onBackPressed()
        awaitShown("the list") { s(R.string.label_name) !in it }
        Ui.click("Tagged")
        awaitShown("the reader") { s(R.string.snooze) in it }
        Ui.click(s(R.string.thread_labels))
        bed.await("the label menu") { Ui.settle(); "Work" in Ui.texts() }
        Ui.click("Work", index = -1)
        Ui.click(s(R.string.thread_labels_apply), index = -1)
        // The backslash stops Kotlin from reading $label as a template. The flag looked for is
        // literally $label_Work, so the label reaches the server as an IMAP keyword.
        bed.await("the keyword at the server") { server("INBOX").singleOrNull()?.flags?.userFlags?.contains("\$label_Work") == true }

        awaitShown("the menu closed") { s(R.string.thread_labels_apply) !in it }
        Ui.click(s(R.string.thread_labels))
        // Reopening the menu shows its single toggle on, so the applied label is kept for the
        // thread.
        bed.await("the label checked") { Ui.settle(); toggles().singleOrNull()?.config?.get(SemanticsProperties.ToggleableState) == ToggleableState.On }
    }

    @Test fun aSnoozedThreadLeavesTheListUntilUnsnoozed() {
        val activity = start("Later", "Now")
        Ui.click("Later")
        Ui.click(s(R.string.snooze))
        Ui.click(s(R.string.snooze_hour), index = -1)
        // Only Now remains in the repository's list after Later is snoozed for an hour.
        bed.await("the list without it") { activity.subjects() == listOf("Now") }

        open(R.string.snoozed_title)
        bed.await("the snoozed list") { Ui.settle(); "Later" in Ui.texts() }
        Ui.click(s(R.string.unsnooze))
        // Compared as a set, because the order after unsnoozing is not asserted.
        bed.await("the list with it") { activity.subjects().toSet() == setOf("Later", "Now") }
        // With its only thread unsnoozed, the snoozed page shows its empty text.
        assertTrue(s(R.string.snoozed_none) in Ui.texts())
    }

    @Test fun anEnabledRuleMovesNewMailAtTheServerAndADisabledOneDoesNot() {
        start("Hello")
        open(R.string.rules_title)
        Ui.click(s(R.string.rule_new))
        Ui.type(s(R.string.rule_name), "Receipts")
        Ui.type(s(R.string.rule_value), "receipt")
        Ui.click(s(R.string.rule_param))
        Ui.click("Receipts", index = -1)
        Ui.click(s(R.string.rule_save))
        // The saved rule is listed by a summary that starts with field, operator, value and
        // action.
        awaitShown("the rule") { it.any { t -> t.startsWith("subject contains receipt → move_to_folder") } }

        bed.deliver("Your receipt")
        sync()
        // The rule runs on the sync and moves the message at the server, not only in the local
        // list.
        bed.await("the move") { server("Receipts").map { it.mimeMessage.subject } == listOf("Your receipt") }

        // Calls the click action of the page's only toggle, the rule's switch, directly through
        // its semantics.
        toggles().single().config[SemanticsActions.OnClick].action!!.invoke()
        bed.await("the rule off") { Ui.settle(); toggles().singleOrNull()?.config?.get(SemanticsProperties.ToggleableState) == ToggleableState.Off }
        bed.deliver("Another receipt")
        sync()
        // With the rule off, the new receipt stays in INBOX beside Hello, and Receipts still holds
        // only the first receipt.
        assertEquals(setOf("Hello", "Another receipt"), server("INBOX").map { it.mimeMessage.subject }.toSet())
        assertEquals(1, server("Receipts").size)
    }
}
