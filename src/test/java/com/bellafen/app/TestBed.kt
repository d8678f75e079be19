package com.bellafen.app

import android.app.Application
import android.content.Context
import android.content.Intent
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.GreenMailUtil
import com.icegreen.greenmail.util.ServerSetup
import com.icegreen.greenmail.util.ServerSetupTest
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import standin.AndroidKeyStoreProvider
import uniffi.jmail_api.AccountConfig
import java.time.Duration
import uniffi.jmail_api.JmailCore
import uniffi.jmail_model.AuthType
import uniffi.jmail_model.Provider
import uniffi.jmail_model.Security
import unnamed.AppLockState
import unnamed.JmailCoreHolder
import unnamed.RegexUtils

/** GreenMail on 127.0.0.1 (free ports), the keystore stand-in, and the core opened as the app opens it. */
class TestBed {
    val app: Application = RuntimeEnvironment.getApplication()
    val mail = GreenMail(ServerSetup.dynamicPort(ServerSetupTest.SMTP_IMAP)).apply {
        start()
        setUser(EMAIL, EMAIL, PASSWORD)
    }

    init {
        AndroidKeyStoreProvider.install()
        // Frames come as the clock advances, not on every idle (a popup asks for one each frame).
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    val prefs get() = app.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE)

    fun acceptPrivacy() {
        prefs.edit().putBoolean("privacy_accepted", true).commit()
        RegexUtils.privacyAccepted = true
    }

    fun openCore(): JmailCore {
        check(runBlocking { JmailCoreHolder.initialize(app) }) { "core not opened: ${JmailCoreHolder.initErrorState.value}" }
        return JmailCoreHolder.coreState.value!!
    }

    fun config(security: Security = Security.NONE) = AccountConfig(
        Provider.IMAP, AuthType.PASSWORD, EMAIL, "Alice", null,
        "127.0.0.1", mail.imap.port.toLong(), security,
        "127.0.0.1", mail.smtp.port.toLong(), Security.NONE,
        null, null, null, 30L,
    )

    fun addAccount(core: JmailCore, security: Security = Security.NONE): Long =
        runBlocking { core.addAccount(config(security), PASSWORD) }

    fun deliver(subject: String, from: String = "bob@example.com", body: String = "Hello from $from") =
        GreenMailUtil.sendTextEmail(EMAIL, from, subject, body, mail.smtp.serverSetup)

    /** Waits for a condition that background work makes true. */
    fun await(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what; shown: ${Ui.texts()}" }
            Ui.step(20)
            Thread.sleep(50)
        }
    }

    /** Waits for background work to produce a value. */
    fun <T : Any> awaitValue(what: String, value: () -> T?): T {
        var found: T? = null
        await(what) { value().also { found = it } != null }
        return found!!
    }

    private val launched = mutableListOf<ActivityController<MainActivity>>()

    /** Starts MainActivity as the launcher (or a notification tap, with its intent) would. */
    fun launch(intent: Intent? = null): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { launched += it }.get()

    fun close() {
        launched.forEach { it.pause().stop().destroy() }
        JmailCoreHolder.coreState.value?.close()
        JmailCoreHolder.coreState.value = null
        JmailCoreHolder.initErrorState.value = null
        RegexUtils.privacyAccepted = false
        AppLockState.locked.setValue(false)
        mail.stop()
        // Last, once the core and the server are closed and the calls they ended have resumed: lets Compose run what
        // it has queued on the main looper (which Robolectric empties after the test), or later tests stop recomposing.
        Ui.settle()
    }

    companion object {
        const val EMAIL = "alice@localhost"
        const val PASSWORD = "secret"
    }
}
