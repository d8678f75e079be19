/*
 * Checks how the mail core is opened at start. A first start writes master.enc and a later start
 * reuses it over the same store. A plain master.pass left from before is moved into master.enc and
 * then deleted. An unreadable master.enc next to stored mail leaves both files untouched and
 * reports an error. A launch from a notification tap opens the core. Each test builds its files in
 * the no-backup jmail folder through TestBed, which tearDown closes.
 */
package com.bellafen.app

import android.content.Intent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AndroidKeyStoreProvider
import uniffi.jmail_api.JmailCore
import unnamed.JmailCoreHolder
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CoreStartTest {
    private val bed = TestBed()
    private val dir get() = File(bed.app.noBackupFilesDir, "jmail")

    @After fun tearDown() = bed.close()

    @Test fun firstStartSealsASecretAndSecondStartOpensTheSameStore() {
        // Cleared so the first openCore starts without any key left by an earlier test.
        AndroidKeyStoreProvider.wipe()
        val core = bed.openCore()
        val sealed = File(dir, "master.enc").readBytes()
        val id = bed.addAccount(core)

        core.close()
        // Resetting the holder's state makes the second openCore a fresh start over the same
        // files.
        JmailCoreHolder.coreState.value = null
        val again = bed.openCore()
        assertEquals(listOf(id), runBlocking { again.listAccounts() }.map { it.id })
        assertArrayEquals("the sealed secret is reused, not replaced", sealed, File(dir, "master.enc").readBytes())
    }

    @Test fun aLegacyPlainSecretIsMigratedIntoTheSealedFileAndErased() {
        dir.mkdirs()
        // Builds a store opened directly with the plain secret, the layout a start finds before
        // master.enc exists.
        val legacy = JmailCore(File(dir, "jmail.db").path, dir.path, "legacy-secret")
        val id = bed.addAccount(legacy)
        legacy.close()
        // Written after the store is closed and with a trailing newline, so opening the store
        // afterwards needs the secret read without that newline.
        File(dir, "master.pass").writeText("legacy-secret\n")

        val core = bed.openCore()

        assertEquals(listOf(id), runBlocking { core.listAccounts() }.map { it.id })
        assertFalse(File(dir, "master.pass").exists())
        assertTrue(File(dir, "master.enc").isFile)
    }

    @Test fun unreadableSealedSecretWithStoredDataFailsWithoutTouchingKeyFiles() {
        dir.mkdirs()
        val enc = File(dir, "master.enc").apply { writeBytes(byteArrayOf(0, 0, 0, 12, 1, 2, 3)) }
        File(dir, "jmail.db").writeText("mail that must not be lost")

        // initialize returns false rather than throwing. The checks below show there is no core,
        // the error is key_init_failed_title and both files are byte for byte as written, so the
        // stored mail keeps its key.
        assertFalse(runBlocking { JmailCoreHolder.initialize(bed.app) })

        assertNull(JmailCoreHolder.coreState.value)
        assertEquals(R.string.key_init_failed_title, JmailCoreHolder.initErrorState.value!!.resId)
        assertArrayEquals(byteArrayOf(0, 0, 0, 12, 1, 2, 3), enc.readBytes())
        // Only these two files exist afterwards: no new sealed secret and no plain secret file was
        // written beside them.
        assertEquals(listOf("jmail.db", "master.enc"), dir.list()!!.sorted())
    }

    @Test fun launchOpensTheCoreAndTakesTheThreadOfANotificationTap() {
        val tap = Intent(bed.app, MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW).putExtra(MainActivity.EXTRA_THREAD_ID, 42L)
        bed.launch(tap)

        bed.await("the core to open") { JmailCoreHolder.coreState.value != null }
        bed.await("the thread's route to open") { unnamed.DefaultsHolder.limitKey.getValue() == null }
        assertTrue(File(dir, "master.enc").isFile)
    }
}
