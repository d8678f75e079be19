/*
 * Checks the settings screens end to end. openSettings accepts privacy, delivers one message and
 * adds and syncs Alice's account, plus Bob's when asked. It then launches MainActivity, waits for
 * the accounts and opens settings through Ctrl+N and the settings entry. Each test clicks rows by
 * labels built with s from the app's string resources. It then checks the effect where it lands:
 * shared preferences, NotificationHelper.canNotify, services started on the application, dialogs,
 * window flags or the core's account list.
 */
package com.bellafen.app

import android.app.Instrumentation
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.WindowManager
import com.bellafen.app.service.IdleForegroundService
import com.icegreen.greenmail.util.GreenMailUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import uniffi.jmail_api.SyncEventRecord
import uniffi.jmail_api.SyncProgressCallback
import unnamed.JmailCoreHolder
import unnamed.MailState
import unnamed.NotificationHelper
import unnamed.ThemeMode
import java.util.Calendar

/** The settings from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp-mdpi-keysexposed-qwerty")
class SettingsTest {
    /**
     * A new bed for each test. tearDown closes it, which resets the core, the privacy flag, the
     * app lock state and the server.
     */
    private val bed = TestBed()

    @After fun tearDown() = bed.close()

    /**
     * Formats a string resource through the app's context, so labels match the default language
     * shown on screen.
     */
    private fun s(id: Int, vararg args: Any) = bed.app.getString(id, *args)

    /** Alice's account (and Bob's with bob), synced; the app started and the settings opened from the command menu. */
    private fun openSettings(bob: Boolean = false): MainActivity {
        // Mail and accounts are set up before launch, so the first screen already has an account
        // and a message.
        bed.acceptPrivacy()
        bed.deliver("Hello Alice")
        val core = bed.openCore()
        val ids = mutableListOf(bed.addAccount(core))
        if (bob) {
            // Bob is a second GreenMail user with his own mail. He is added to the core with a
            // copy of Alice's config that changes only the address and display name.
            bed.mail.setUser("bob@localhost", "bob@localhost", "secret")
            GreenMailUtil.sendTextEmail("bob@localhost", "carol@example.com", "For Bob", "Hi", bed.mail.smtp.serverSetup)
            ids += runBlocking { core.addAccount(bed.config().copy(email = "bob@localhost", displayName = "Bob"), "secret") }
        }
        // Every added account is synced before the activity starts.
        ids.forEach { runBlocking { core.syncAccount(it, object : SyncProgressCallback { override fun onEvent(event: SyncEventRecord) {} }) } }
        val activity = bed.launch()
        // Waits until the repository holds as many accounts as were added.
        bed.await("the accounts") { activity.state().accounts.size == ids.size }
        Ui.settle()
        Ui.key(activity, KeyEvent.KEYCODE_N, ctrl = true)
        Ui.click(s(R.string.menu_settings), index = -1)
        return activity
    }

    private fun MainActivity.state() = repository.stateView.getValue() as MailState

    @Test fun theHubShowsTheAccountsAndStoredValuesAndItsCallbacksAct() {
        // Stored before start, so the hub must show the dark theme and a 30 minute interval taken
        // from the preferences.
        bed.prefs.edit().putString("theme_mode", "DARK").putInt("sync_interval_minutes", 30).commit()
        openSettings()
        // On failure, the message lists the texts that were on screen.
        assertTrue(Ui.texts().toString(), Ui.texts().containsAll(listOf("Alice <alice@localhost>", s(R.string.settings_theme, s(R.string.theme_dark)),
            s(R.string.settings_sync_interval, 30), s(R.string.settings_language_row, s(R.string.language_system)))))

        Ui.click(s(R.string.settings_privacy))
        assertTrue(Ui.texts().contains(s(R.string.privacy_title)))
    }

    @Test fun notificationSettingsReachWhatReadsThem() {
        // Grants the notification permission first, so the canNotify checks below run with
        // permission present.
        shadowOf(bed.app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val activity = openSettings(bob = true)
        Ui.click(s(R.string.settings_notifications))
        // Takes the first two account ids in the repository's order. The names assume that order
        // is Alice, then Bob.
        val (alice, bob) = activity.state().accounts.map { it.id }

        Ui.click(s(R.string.settings_realtime))
        // Reading with a default of true means the check passes only if false was actually stored.
        assertFalse(bed.prefs.getBoolean("realtime_enabled", true))
        // Drains every recorded service start and keeps the last one. generateSequence stops at
        // the first null.
        val stop = generateSequence { shadowOf(bed.app).nextStartedService }.last()
        assertEquals(IdleForegroundService::class.java.name, stop.component?.className)
        // Turning realtime off must send IdleForegroundService an action other than ACTION_START.
        // Turning it back on must send ACTION_START.
        assertTrue(stop.action != IdleForegroundService.ACTION_START)
        Ui.click(s(R.string.settings_realtime))
        assertEquals(IdleForegroundService.ACTION_START, generateSequence { shadowOf(bed.app).nextStartedService }.last().action)

        Ui.click("Bob")
        // Muting stores Bob's id as a string in notify_muted_accounts. After that Bob cannot be
        // notified, while Alice still can.
        assertEquals(setOf(bob.toString()), bed.prefs.getStringSet("notify_muted_accounts", null))
        assertFalse(NotificationHelper.canNotify(bed.app, bob))
        assertTrue(NotificationHelper.canNotify(bed.app, alice))

        // The quiet window is placed around the current hour, from one hour before to one hour
        // after. At 14:xx it runs 13:00 to 15:00, and at 00:xx it runs 23:00 to 01:00 because the
        // modulo wraps past midnight.
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        Ui.click(s(R.string.settings_quiet_hours), index = -1)
        // The rows are found by labels that still show the values 22:00 and 08:00.
        pickTime(s(R.string.settings_quiet_from, "22:00"), (hour + 23) % 24)
        pickTime(s(R.string.settings_quiet_until, "08:00"), (hour + 1) % 24)
        // The end is stored as minutes after midnight. At hour 14 that is 15 × 60 = 900.
        assertEquals(((hour + 1) % 24) * 60, bed.prefs.getInt("quiet_hours_end", -1))
        // The current time now falls inside the quiet window, so Alice is silenced too.
        assertFalse(NotificationHelper.canNotify(bed.app, alice))
    }

    /**
     * Opens the row's time picker, sets the given hour at minute zero and confirms with the
     * positive button.
     */
    private fun pickTime(row: String, hour: Int) {
        Ui.click(row)
        // The cast fails if the row opened some other kind of dialog.
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        dialog.updateTime(hour, 0)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Ui.settle()
    }

    @Test fun appearanceSetsTheThemeAndTheLanguageOfTheWindow() {
        // Alice gets an Archive folder so that the disabled swipe below has a destination, and its
        // message count can show that nothing moved.
        val archive = bed.mail.managers.run { imapHostManager.createMailbox(userManager.getUser(TestBed.EMAIL), "Archive") }
        val activity = openSettings()
        Ui.click(s(R.string.settings_appearance))
        Ui.click(s(R.string.theme_dark))
        assertEquals("DARK", bed.prefs.getString("theme_mode", null))
        // The choice is stored as the enum's name and applied to the activity's themeMode straight
        // away.
        assertEquals(ThemeMode.DARK, activity.themeMode.value)

        Ui.click(s(R.string.settings_list_gestures))
        assertFalse(bed.prefs.getBoolean("list_gestures_enabled", true))
        // Two back presses leave the appearance page and then settings, returning to the list.
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed(); Ui.settle() }
        bed.await("the list") { Ui.settle(); "Hello Alice" in Ui.texts() }
        Ui.swipe(activity, "Hello Alice")
        // Forty rounds with a 50 ms sleep each give about two seconds for any move before Archive
        // is checked for being still empty.
        repeat(40) { Ui.step(20); Thread.sleep(50) }
        assertEquals(0, archive.messageCount)
        Ui.key(activity, KeyEvent.KEYCODE_N, ctrl = true)
        Ui.click(s(R.string.menu_settings), index = -1)
        Ui.click(s(R.string.settings_appearance))

        // Robolectric's ActivityController.recreate fails in windowFocusChanged on this window (a
        // NullPointerException, with or without a language), so the language is checked on the next start.
        runCatching { Ui.click(s(R.string.language_ja)) }
        // The stored language is checked even though the click's failure was swallowed above.
        assertEquals("JA", bed.prefs.getString("app_language", null))
        // A new launch reads the stored language, so its configuration's first locale must be
        // Japanese.
        val ja = bed.launch()
        assertEquals("ja", ja.resources.configuration.locales[0].language)
        Ui.settle()
        // Confirms the string has a Japanese text that differs from the default, so the next check
        // means something.
        assertNotEquals(s(R.string.all_mail), ja.getString(R.string.all_mail))
        assertTrue(Ui.texts().contains(ja.getString(R.string.all_mail)))
    }

    @Test fun secureScreenAndAppLockApplyToTheWindow() {
        val activity = openSettings()
        Ui.click(s(R.string.settings_secure_screen))
        // Secure screen must set FLAG_SECURE in the window's attributes.
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)

        Ui.click(s(R.string.settings_app_lock))
        assertTrue(bed.prefs.getBoolean("app_lock_enabled", false))
        // Stopping and then starting the activity, as on leaving and returning, must bring up the
        // lock screen.
        Instrumentation().callActivityOnStop(activity)
        Instrumentation().callActivityOnStart(activity)
        Ui.settle()
        assertTrue(Ui.texts().contains(s(R.string.lock_title)))

        Ui.click(s(R.string.lock_unlock))
        // A further launch after unlocking must come up locked again.
        bed.launch()
        Ui.settle()
        assertTrue(Ui.texts().contains(s(R.string.lock_title)))
    }

    @Test fun theAccountsPageSyncsOneAccountAndRemovesAnother() {
        val activity = openSettings(bob = true)
        Ui.click(s(R.string.settings_accounts))
        assertTrue(Ui.texts().toString(), Ui.texts().containsAll(listOf("Alice", "Bob")))

        // The new mail goes to Alice alone, so the sync triggered next must cover her account.
        bed.deliver("Fresh news")
        Ui.click(s(R.string.settings_sync_now), index = 0)
        bed.await("the new mail") { activity.state().threads.any { it.subject == "Fresh news" } }

        Ui.click(s(R.string.settings_remove_account), index = 1)
        Ui.click(s(R.string.settings_remove_account), index = -1)
        // Bob's removal is checked three ways: the repository's accounts, his threads, and below,
        // the core's own account list.
        bed.await("Bob removed") { activity.state().accounts.map { it.email } == listOf("alice@localhost") }
        bed.await("Bob's mail gone") { activity.state().threads.none { it.subject == "For Bob" } }
        assertEquals(1, runBlocking { JmailCoreHolder.coreState.value!!.listAccounts() }.size)
        Ui.settle()
        assertFalse(Ui.texts().contains("Bob"))
    }
}
