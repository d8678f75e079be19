/*
 * The app languages that the settings offer (app_language holds the name), each with its label.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppLanguage {
    SYSTEM(R.string.language_system), ZH_CN(R.string.language_zh_cn), ZH_TW(R.string.language_zh_tw), EN(R.string.language_en), JA(R.string.language_ja);

    public static final EnumEntries<AppLanguage> entries = EnumEntriesKt.enumEntries(values());

    /** The string id of its label. */
    public final int label;

    AppLanguage(int label) {
        this.label = label;
    }
}
