/*
 * Six outbox states in declaration order. entries is built once from values() through EnumEntriesKt.enumEntries when
 * the class loads, and getEntries returns it.
 */
package uniffi.jmail_model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum OutboxState {
    DRAFT,
    QUEUED,
    SENDING,
    SENT,
    FAILED,
    RETRYING;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries getEntries() {
        return entries;
    }

    private OutboxState() {
    }

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
