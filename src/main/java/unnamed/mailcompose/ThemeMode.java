/*
 * The theme the other version's main screen (MailScreen) offers: follow the system, light or dark;
 * entries lists them in that order.
 */
package unnamed.mailcompose;

import java.util.Arrays;

public enum ThemeMode {
    SYSTEM,
    LIGHT,
    DARK;

    public static final n20 entries = new n20(Arrays.asList(values()));
}
