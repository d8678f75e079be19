/*
 * The app's log. log and write are one operation under two names: each line goes to logcat under
 * its tag and is kept (the last 500) for the diagnostics export (text()). logger is the same log as
 * a value, for callers that hold it.
 */
package unnamed;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Locale;

public final class AppLog {
    public static final AppLog logger = new AppLog();

    private AppLog() {}

    private static final ArrayDeque<String> LINES = new ArrayDeque<>();

    public static void log(String tag, String message) {
        Log.i(tag, message);
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + " " + tag + ": " + message;
        synchronized (LINES) {
            LINES.addLast(line);
            if (LINES.size() > 500) LINES.removeFirst();
        }
    }

    /** The kept lines, oldest first, one a line. */
    public static String text() {
        synchronized (LINES) {
            return String.join("\n", LINES);
        }
    }

    public static void write(String tag, String message) {
        log(tag, message);
    }
}
