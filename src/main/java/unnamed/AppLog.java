/*
 * The app's log. log and write are one operation under two names: each line goes to logcat under
 * its tag. logger is the same log as a value, for callers that hold it.
 */
package unnamed;

import android.util.Log;

public final class AppLog {
    public static final AppLog logger = new AppLog();

    private AppLog() {}

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void write(String tag, String message) {
        log(tag, message);
    }
}
