package com.bellafen.app

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.JmailCoreHolder
import java.io.File

/**
 * The program's start in its host here (README: `mvn -B test -Dtest=AppStart`): GreenMail listens on
 * 127.0.0.1, the core's stand-in is loaded, MainActivity is launched as the launcher would, and what
 * its windows show (the main screen and its dialogs) is written to target/start/window.png (the main
 * window) and window.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h800dp-mdpi")
class AppStart {
    @Test fun start() {
        val bed = TestBed()
        try {
            val activity = bed.launch()
            bed.await("the core to open") {
                JmailCoreHolder.coreState.value != null || JmailCoreHolder.initErrorState.value != null
            }
            Ui.settle()
            val window = activity.window.decorView
            val out = File("target/start").apply { mkdirs() }
            val picture = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
            window.draw(Canvas(picture))
            File(out, "window.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val text = Ui.texts().joinToString("\n")
            File(out, "window.txt").writeText(text + "\n")
            println("MainActivity shows:\n$text\n(core ${if (JmailCoreHolder.coreState.value != null) "open" else "closed"}; " +
                "GreenMail IMAP 127.0.0.1:${bed.mail.imap.port}, SMTP 127.0.0.1:${bed.mail.smtp.port}; window in ${out.absolutePath})")
        } finally {
            bed.close()
        }
    }
}
