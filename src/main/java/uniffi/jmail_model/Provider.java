/*
 * Four provider constants in declaration order. entries wraps values() through EnumEntriesKt.enumEntries once, and
 * getEntries returns that same list.
 */
package uniffi.jmail_model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum Provider {
    IMAP,
    POP3,
    GMAIL,
    JMAP;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries getEntries() {
        return entries;
    }

    private Provider() {
    }

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
