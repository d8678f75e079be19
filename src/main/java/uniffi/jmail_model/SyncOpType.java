/*
 * Four operation kinds. FfiConverterTypeSyncOpType encodes each as its ordinal plus one, so FLAGS
 * is 1 and APPEND is 4; reordering these constants changes the encoded values.
 */
package uniffi.jmail_model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SyncOpType {
    FLAGS,
    MOVE,
    DELETE,
    APPEND;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries getEntries() {
        return entries;
    }

    private SyncOpType() {
    }

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
