/*
 * The app languages that the settings offer (app_language holds the name), each with its label.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppLanguage {
    SYSTEM(2131624182), ZH_CN(2131624183), ZH_TW(2131624184), EN(2131624180), JA(2131624181);

    public static final EnumEntries<AppLanguage> entries = EnumEntriesKt.enumEntries(values());

    /** The string id of its label. */
    public final int label;

    AppLanguage(int label) {
        this.label = label;
    }
}
