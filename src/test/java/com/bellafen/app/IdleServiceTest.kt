/*
 * Runs IdleForegroundService under Robolectric against TestBed's GreenMail server. With consent
 * and an account, it holds IDLE open, turns a delivered message into a mail_new notification and
 * stops on ACTION_STOP. Without consent, or with realtime_enabled off, it stops itself and the
 * core stays unopened. When the IMAP server hides IDLE, mail is still notified by polling. The
 * POST_NOTIFICATIONS grant runs before each test. ImapWithoutIdle sits between the core and
 * GreenMail for the polling case.
 */
package com.bellafen.app

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.bellafen.app.service.IdleForegroundService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.JmailCoreHolder

@RunWith(RobolectricTestRunner::class)
class IdleServiceTest {
    private val bed = TestBed()
    private val manager get() = shadowOf(bed.app.getSystemService(NotificationManager::class.java))

    @Before fun grant() = shadowOf(bed.app).grantPermissions("android.permission.POST_NOTIFICATIONS")
    @After fun tearDown() = bed.close()

    /**
     * Builds the service with the action in its start intent, runs onCreate and delivers one start
     * command with start id 1. The returned controller lets a test send later commands to the same
     * instance.
     */
    private fun start(action: String = IdleForegroundService.ACTION_START) =
        Robolectric.buildService(IdleForegroundService::class.java, Intent().setAction(action)).create().startCommand(0, 1)

    /**
     * Only per-message notifications on mail_new count. Group summaries carry FLAG_GROUP_SUMMARY
     * and are filtered out, so a summary alone cannot satisfy the wait.
     */
    private fun mailShown() = manager.allNotifications.filter {
        it.channelId == "mail_new" && it.flags and Notification.FLAG_GROUP_SUMMARY == 0
    }

    @Test fun idleBringsNewMailAndStopEndsIt() {
        bed.acceptPrivacy()
        val core = bed.openCore()
        val account = bed.addAccount(core)
        val service = start()
        // The test expects the foreground notification under id 9101.
        assertEquals(9101, shadowOf(service.get()).lastForegroundNotificationId)
        bed.await("IDLE to run") { runBlocking { core.isIdleRunning(account) } }

        bed.deliver("Pushed")
        // The longer timeout leaves room for the push to arrive over IDLE and be turned into a
        // notification.
        bed.await("the new-mail notification", timeoutMs = 90_000) { mailShown().isNotEmpty() }

        // Stop is sent as a second command, start id 2, to the same service instance.
        service.withIntent(Intent().setAction(IdleForegroundService.ACTION_STOP)).startCommand(0, 2)
        bed.await("the service to stop") { shadowOf(service.get()).isStoppedBySelf }
        assertEquals(false, runBlocking { core.isIdleRunning(account) })
    }

    @Test fun withoutConsentOrWithRealtimeOffItStopsWithoutOpeningTheCore() {
        // First start: consent has not been accepted yet.
        val noConsent = start()
        bed.await("the service to stop") { shadowOf(noConsent.get()).isStoppedBySelf }

        bed.acceptPrivacy()
        bed.prefs.edit().putBoolean("realtime_enabled", false).commit()
        val switchedOff = start()
        bed.await("the service to stop") { shadowOf(switchedOff.get()).isStoppedBySelf }

        assertNull(JmailCoreHolder.coreState.value)
    }

    @Test fun withNoIdleChannelItFallsBackToPolling() {
        bed.acceptPrivacy()
        val core = bed.openCore()
        val proxy = ImapWithoutIdle(bed.mail.imap.port)
        // The account connects to the proxy's port instead of GreenMail's, so the capability list
        // it sees lacks IDLE.
        val account = runBlocking { core.addAccount(bed.config().apply { imapPort = proxy.port.toLong() }, TestBed.PASSWORD) }
        bed.deliver("Polled")

        start()

        bed.await("the new-mail notification") { mailShown().isNotEmpty() }
        // IDLE never ran, so the notification came through polling.
        assertEquals(false, runBlocking { core.isIdleRunning(account) })
    }

    /** An IMAP server on 127.0.0.1 that passes everything on to GreenMail but does not offer IDLE. */
    private class ImapWithoutIdle(target: Int) {
        /**
         * Port 0 lets the system pick a free port. The socket is bound to loopback only, with a
         * backlog of 50.
         */
        private val server = java.net.ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"))
        val port get() = server.localPort

        init {
            thread {
                while (true) {
                    // accept fails once the socket is closed, and that ends the loop.
                    val client = runCatching { server.accept() }.getOrNull() ?: break
                    val upstream = java.net.Socket("127.0.0.1", target)
                    // Bytes from the client to the server are copied unchanged.
                    thread { runCatching { client.getInputStream().copyTo(upstream.getOutputStream()) } }
                    thread {
                        runCatching {
                            // Server replies are read one byte at a time but forwarded one whole
                            // line at a time, so a CAPABILITY line can be edited before the client
                            // sees it.
                            val input = upstream.getInputStream().buffered()
                            val out = client.getOutputStream()
                            val line = java.io.ByteArrayOutputStream()
                            while (true) {
                                val b = input.read()
                                if (b < 0) break
                                line.write(b)
                                if (b == '\n'.code) {
                                    // ISO-8859-1 maps each byte to one char and back, so untouched
                                    // lines pass through byte for byte. For example, '* CAPABILITY
                                    // IMAP4rev1 IDLE' is sent on as '* CAPABILITY IMAP4rev1'.
                                    val text = line.toString(Charsets.ISO_8859_1)
                                    out.write((if ("CAPABILITY" in text) text.replace(" IDLE", "") else text).toByteArray(Charsets.ISO_8859_1))
                                    out.flush()
                                    line.reset()
                                }
                            }
                        }
                        // When the server side ends or fails, the client connection is closed too.
                        client.close()
                    }
                }
            }
        }

        /**
         * Daemon threads do not keep the test JVM running after the test ends.
         */
        private fun thread(body: () -> Unit) = Thread(body).apply { isDaemon = true; start() }
    }
}
