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

    private fun start(action: String = IdleForegroundService.ACTION_START) =
        Robolectric.buildService(IdleForegroundService::class.java, Intent().setAction(action)).create().startCommand(0, 1)

    private fun mailShown() = manager.allNotifications.filter {
        it.channelId == "mail_new" && it.flags and Notification.FLAG_GROUP_SUMMARY == 0
    }

    @Test fun idleBringsNewMailAndStopEndsIt() {
        bed.acceptPrivacy()
        val core = bed.openCore()
        val account = bed.addAccount(core)
        val service = start()
        assertEquals(9101, shadowOf(service.get()).lastForegroundNotificationId)
        bed.await("IDLE to run") { runBlocking { core.isIdleRunning(account) } }

        bed.deliver("Pushed")
        bed.await("the new-mail notification", timeoutMs = 90_000) { mailShown().isNotEmpty() }

        service.withIntent(Intent().setAction(IdleForegroundService.ACTION_STOP)).startCommand(0, 2)
        bed.await("the service to stop") { shadowOf(service.get()).isStoppedBySelf }
        assertEquals(false, runBlocking { core.isIdleRunning(account) })
    }

    @Test fun withoutConsentOrWithRealtimeOffItStopsWithoutOpeningTheCore() {
        val noConsent = start()
        bed.await("the service to stop") { shadowOf(noConsent.get()).isStoppedBySelf }

        bed.acceptPrivacy()
        bed.prefs.edit().putBoolean("realtime_enabled", false).commit()
        val switchedOff = start()
        bed.await("the service to stop") { shadowOf(switchedOff.get()).isStoppedBySelf }

        assertNull(JmailCoreHolder.coreState.value)
    }
}
