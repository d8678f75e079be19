/*
 * End-to-end Robolectric tests of writing mail: composing and sending with a file, sending later,
 * reply and forward, drafts, refused input and failed sends. start builds Alice's synced account
 * through TestBed and launches MainActivity. The tests then use keys and visible labels, and check
 * the outcome in GreenMail's mailboxes, the core's drafts and outbox, and the notification
 * manager. A picked file comes from PickedFiles, which supplies its name, while Robolectric's
 * content resolver supplies its bytes. navigate finds a ug1 in the live composition by reflection
 * and hands it a route.
 */
package com.bellafen.app

import android.app.Activity
import android.app.DatePickerDialog
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.platform.AbstractComposeView
import jakarta.mail.Part
import jakarta.mail.internet.MimeMultipart
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import uniffi.jmail_api.IdentityInput
import uniffi.jmail_api.JmailCore
import uniffi.jmail_api.SyncEventRecord
import uniffi.jmail_api.SyncProgressCallback
import unnamed.ComposeDraftSupport
import unnamed.MailState
import unnamed.ug1

/** Writing mail from the program's start: compose, send with a file, reply, forward, drafts, refusals. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h800dp-mdpi-keysexposed-qwerty")
class ComposeTest {
    /**
     * core and account are set only by start, so every test calls start before using them; an
     * unset lateinit core throws.
     */
    private val bed = TestBed()
    private lateinit var core: JmailCore
    private var account = 0L

    @Before fun provider() {
        // Registered before each test under AUTHORITY, so the content URIs that attach builds
        // resolve to a display name.
        Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
    }

    @After fun tearDown() = bed.close()

    private fun s(id: Int, vararg args: Any) = bed.app.getString(id, *args)

    /** Alice's account with the given mail in her inbox, synced, and the main screen showing it. */
    private fun start(vararg mail: Pair<String, String>): MainActivity {
        // Privacy is accepted first so that its dialog does not cover the list.
        bed.acceptPrivacy()
        // Each pair is a subject and a body, delivered to Alice's GreenMail inbox before the sync.
        mail.forEach { (subject, body) -> bed.deliver(subject, body = body) }
        core = bed.openCore()
        account = bed.addAccount(core)
        // A sync with a callback that ignores its events, so the threads exist before the screen
        // opens.
        runBlocking { core.syncAccount(account, object : SyncProgressCallback { override fun onEvent(event: SyncEventRecord) {} }) }
        val activity = bed.launch()
        // With no mail the wait is for zero threads; with one pair it is for exactly one thread.
        bed.await("the list") { (activity.repository.stateView.getValue() as MailState).threads.size == mail.size }
        Ui.settle()
        return activity
    }

    private fun compose(activity: MainActivity) {
        // The J key opens compose; this relies on the class's hardware-keyboard qualifiers.
        Ui.key(activity, KeyEvent.KEYCODE_J)
        bed.await("the compose screen") { Ui.texts().contains(s(R.string.compose_title)) }
    }

    /**
     * Taps the attach button and answers the file picker (GetMultipleContents) with a file of the
     * test's document provider (its content comes through Robolectric's content resolver).
     */
    private fun attach(activity: Activity, name: String, bytes: ByteArray) {
        Ui.click(s(R.string.compose_attach))
        // The intent the attach button started for a result; its action shows it is the content
        // picker.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val uri = Uri.parse("content://${PickedFiles.AUTHORITY}/$name")
        // Reads of this URI now return the given bytes, while PickedFiles.query supplies only its
        // name.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { bytes.inputStream() }
        // A single URI in the result's data, with no clip data, is taken by GetMultipleContents as
        // a list of one file.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        Ui.settle()
    }

    /** Opens a route as the reader's buttons do, through the main screen's NavHostController (found in the root composition). */
    private fun navigate(activity: Activity, route: String) {
        // Depth-first search of the view tree for the first AbstractComposeView under the decor
        // view.
        fun composeView(view: View): AbstractComposeView? = view as? AbstractComposeView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeView(group.getChildAt(it)) } }
        // Walks the class and its superclasses for the first declared field that matches. It makes
        // the field accessible and reads it. first throws when no field matches, and !! throws
        // when the value is null.
        fun field(owner: Any, test: (java.lang.reflect.Field) -> Boolean) =
            generateSequence<Class<*>>(owner.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }.first(test)
                .apply { isAccessible = true }.get(owner)!!
        // Looks at a group's own slot data before its child groups and returns the first ug1 found
        // anywhere.
        fun find(groups: Iterable<CompositionGroup>): ug1? =
            groups.firstNotNullOfOrNull { group -> group.data.firstNotNullOfOrNull { it as? ug1 } ?: find(group.compositionGroups) }
        // The compose view's composition field holds a wrapper; its original field holds the
        // object whose CompositionData field is searched next.
        val wrapped = field(composeView(activity.window.decorView)!!) { it.name == "composition" }
        val slots = field(field(wrapped) { it.name == "original" }) { CompositionData::class.java.isAssignableFrom(it.type) } as CompositionData
        // The !! throws if no ug1 is composed; settling afterwards lets the new route compose
        // before the caller reads fields.
        find(slots.compositionGroups)!!.a(route, null)
        Ui.settle()
    }

    /**
     * Returns an empty string while the labelled field is missing, so await predicates can poll
     * before the screen appears instead of throwing.
     */
    private fun fieldOr(label: Int) = runCatching { Ui.field(s(label)) }.getOrDefault("")

    /**
     * The MimeMessages in a GreenMail user's inbox; the waits below check that the user exists
     * before calling this.
     */
    private fun inbox(user: String) = bed.mail.managers.run { imapHostManager.getInbox(userManager.getUser(user)).messages.map { it.mimeMessage } }

    /** On a touch-only phone (no keys), through the list's floating New mail button. */
    @Config(qualifiers = "+keyshidden-nokeys")
    @Test fun aNewMailWithAFileGoesOutAndItsSentCopyIsKept() {
        // Robolectric's qualifiers leave hardKeyboardHidden undefined; a touch-only phone has it YES.
        bed.app.resources.configuration.hardKeyboardHidden = android.content.res.Configuration.HARDKEYBOARDHIDDEN_YES
        val activity = start()
        for ((name, default) in listOf("Alice Home" to true, "Alice at work" to false)) {
            // Two identities on the same address, and only Alice Home is the default, which is
            // what compose preselects.
            runBlocking { core.upsertIdentity(IdentityInput(null, account, TestBed.EMAIL, name, null, null, null, default)) }
        }
        Ui.key(activity, KeyEvent.KEYCODE_N, ctrl = true)
        // Exact matches are counted, so a second menu_compose label would mean a command menu had
        // opened as well.
        assertEquals("no command menu without keys", 1, Ui.texts().count { it == s(R.string.menu_compose) })
        Ui.click(s(R.string.menu_compose))
        bed.await("the identities") { Ui.settle(); Ui.texts().contains("Alice Home <alice@localhost> · ${s(R.string.compose_identity_default)}") }
        Ui.click("Alice Home <alice@localhost> · ${s(R.string.compose_identity_default)}")
        // Switches the sender away from the default; the From header check below confirms the
        // switch took effect.
        Ui.click("Alice at work <alice@localhost>", index = -1)
        Ui.type(s(R.string.compose_to), "bob@localhost")
        Ui.type(s(R.string.compose_subject), "Plans")
        Ui.type(s(R.string.compose_body), "The notes are attached.")
        attach(activity, "notes.txt", "twelve bytes".toByteArray())
        // "twelve bytes" is 12 bytes long, hence "12 B"; the screen's texts are the failure
        // message.
        assertTrue(Ui.texts().toString(), Ui.texts().containsAll(listOf("notes.txt", "12 B", s(R.string.compose_attach_count, 1))))

        Ui.click(s(R.string.compose_send))
        bed.await("Bob's mail") { bed.mail.managers.userManager.getUser("bob@localhost") != null && inbox("bob@localhost").isNotEmpty() }
        val sent = inbox("bob@localhost").single()
        assertEquals("Plans", sent.subject)
        assertEquals("Alice at work <alice@localhost>", sent.getHeader("From", null))
        val parts = sent.content as MimeMultipart
        // The disposition is compared without regard to case, and exactly one part may be an
        // attachment.
        val file = (0 until parts.count).map { parts.getBodyPart(it) }.single { Part.ATTACHMENT.equals(it.disposition, true) }
        assertEquals("notes.txt", file.fileName)
        assertEquals("twelve bytes", file.inputStream.readBytes().decodeToString())
        val alice = bed.mail.managers.userManager.getUser(TestBed.EMAIL)
        bed.await("the sent copy") {
            // The ?. lets the wait keep polling until Alice's Sent folder exists and holds exactly
            // the one subject.
            bed.mail.managers.imapHostManager.getFolder(alice, "Sent")?.messages?.map { it.mimeMessage.subject } == listOf("Plans")
        }
        bed.await("the compose screen to close") { Ui.settle(); !Ui.texts().contains(s(R.string.compose_title)) }
        // The queued notice stays on the list after the compose screen closes.
        assertTrue(Ui.texts().contains(s(R.string.compose_queued)))
    }

    @Test fun aMailSentLaterOnTheChosenDayKeepsItsFile() {
        val activity = start()
        compose(activity)
        Ui.type(s(R.string.compose_to), "bob@localhost")
        Ui.type(s(R.string.compose_subject), "Later")
        attach(activity, "notes.txt", "twelve bytes".toByteArray())
        // The date picker opens next, and its positive button accepts the preselected day; the
        // mail must then arrive with its file.
        Ui.click(s(R.string.compose_send_later))
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        bed.await("Bob's mail") { bed.mail.managers.userManager.getUser("bob@localhost") != null && inbox("bob@localhost").isNotEmpty() }
        val parts = inbox("bob@localhost").single().content as MimeMultipart
        // Unnamed parts such as the body are dropped by mapNotNull, so notes.txt has to be the
        // only named part.
        assertEquals(listOf("notes.txt"), (0 until parts.count).mapNotNull { parts.getBodyPart(it).fileName })
    }

    @Test fun replyQuotesTheMessageAndForwardCarriesIt() {
        val activity = start("Lunch" to "Noon?\nAt the usual place.")
        // Two key presses lead from the list to a reply to the only thread.
        Ui.key(activity, KeyEvent.KEYCODE_M)
        Ui.key(activity, KeyEvent.KEYCODE_O)
        bed.await("the reply") { Ui.settle(); fieldOr(R.string.compose_subject) == "Re: Lunch" }
        assertEquals("bob@example.com", Ui.field(s(R.string.compose_to)))
        // Each line of the original body comes back prefixed with "> ".
        assertTrue(Ui.field(s(R.string.compose_body)).contains("> Noon?\n> At the usual place."))

        val thread = (activity.repository.stateView.getValue() as MailState).threads.single()
        // With true as its third argument, the route built from the thread's ids opens a forward,
        // as the awaited Fwd subject confirms.
        navigate(activity, ComposeDraftSupport.buildComposeUri(thread.threadId, thread.lastMessageId, true, null))
        bed.await("the forward") { Ui.settle(); fieldOr(R.string.compose_subject) == "Fwd: Lunch" }
        assertTrue(Ui.field(s(R.string.compose_body)).contains("---------- Forwarded message ----------"))
        // The forward carries the original lines unquoted below its separator.
        assertTrue(Ui.field(s(R.string.compose_body)).contains("Noon?\nAt the usual place."))
    }

    @Test fun aHalfWrittenMailIsKeptAsADraftThatReopens() {
        val activity = start()
        compose(activity)
        Ui.type(s(R.string.compose_to), "carol@localhost")
        Ui.type(s(R.string.compose_body), "Half a thought")
        // Closing a screen that has text in it keeps the message as a draft in the core.
        Ui.clickDescribed(s(R.string.close))
        bed.await("the list") { Ui.settle(); !Ui.texts().contains(s(R.string.compose_title)) }
        val draft = runBlocking { core.listDrafts(account) }.single()
        assertEquals("Half a thought", draft.bodyText)

        Ui.key(activity, KeyEvent.KEYCODE_N, ctrl = true)
        Ui.click(s(R.string.menu_settings), index = -1)
        Ui.click(s(R.string.settings_accounts))
        // Account settings list the draft by its recipient.
        bed.await("the drafts") { Ui.settle(); Ui.texts().contains(s(R.string.settings_account_draft, "carol@localhost")) }
        Ui.click(s(R.string.settings_account_draft, "carol@localhost"))
        bed.await("the draft") { Ui.settle(); fieldOr(R.string.compose_body) == "Half a thought" }
        assertEquals("carol@localhost", Ui.field(s(R.string.compose_to)))

        Ui.click(s(R.string.compose_send))
        // The ?.let yields null while Carol does not exist, and == true turns that into false, so
        // the wait keeps polling.
        bed.await("Carol's mail") { bed.mail.managers.userManager.getUser("carol@localhost")?.let { inbox("carol@localhost").isNotEmpty() } == true }
        // Sending the reopened draft removes it from the core's drafts.
        bed.await("the draft deleted") { runBlocking { core.listDrafts(account) }.isEmpty() }
    }

    @Test fun aRecipientWithoutAtAndAFileOverTheLimitAreRefused() {
        val activity = start()
        compose(activity)
        Ui.type(s(R.string.compose_to), "bob")
        Ui.click(s(R.string.compose_send))
        // A recipient without an @ is refused at once on the compose screen.
        assertTrue(Ui.texts().contains(s(R.string.compose_recipients_invalid)))

        // An 11 MiB file is refused by name. The attach button stays, and the outbox stays empty,
        // because neither refusal queued anything.
        attach(activity, "big.bin", ByteArray(11 * 1024 * 1024))
        assertTrue(Ui.texts().contains(s(R.string.attachment_too_large, "big.bin")))
        assertTrue(Ui.texts().contains(s(R.string.compose_attach)))
        assertTrue(runBlocking { core.listOutbox(account, 0L, 100L) }.isEmpty())
    }

    @Test fun aSendThatFailsStaysInTheOutboxAndIsNotified() {
        // Granted so the failure notification can be posted.
        shadowOf(bed.app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val activity = start()
        compose(activity)
        Ui.type(s(R.string.compose_to), "bob@localhost")
        Ui.type(s(R.string.compose_subject), "Lost")
        // GreenMail is stopped before the send, so the SMTP delivery fails.
        bed.mail.stop()
        Ui.click(s(R.string.compose_send))

        val manager = shadowOf(bed.app.getSystemService(NotificationManager::class.java))
        bed.await("the notification") { Ui.settle(); manager.allNotifications.isNotEmpty() }
        val kept = runBlocking { core.listOutbox(account, 0L, 100L) }.single()
        // The failed send stays in the outbox with state "failed".
        assertEquals("failed", kept.state)
        // The notification posted with id 2201 carries a title formatted from that outbox entry's
        // id.
        assertEquals(s(R.string.notif_send_failed_title, kept.id.toInt()), manager.getNotification(2201).extras.getString("android.title"))
        // The compose screen stays open after the failure.
        assertTrue(Ui.texts().contains(s(R.string.compose_title)))
    }
}

/** A test-only document provider: it names the file of content://com.bellafen.app.test.files/<name>. */
class PickedFiles : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
    override fun getType(uri: Uri) = "application/octet-stream"
    /**
     * Writes are refused: inserts return no URI, and deletes and updates report 0 rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        /**
         * Must match both the URIs that attach builds and the registration in provider.
         */
        const val AUTHORITY = "com.bellafen.app.test.files"
    }
}
