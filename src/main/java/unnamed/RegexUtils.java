/*
 * The privacy consent as the running process knows it: set at start from jmail_prefs and when the
 * user accepts; notification actions check it before any network work.
 */
package unnamed;

public final class RegexUtils {
    public static volatile boolean privacyAccepted;

    private RegexUtils() {}
}
