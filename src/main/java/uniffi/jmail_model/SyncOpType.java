/*
 * Four operation kinds. FfiConverterTypeSyncOpType encodes each as its ordinal plus one, so FLAGS
 * is 1 and APPEND is 4; reordering these constants changes the encoded values.
 */
package uniffi.jmail_model;

import unnamed.m20;
import unnamed.st;
import unnamed.uf;

public enum SyncOpType {
    FLAGS,
    MOVE,
    DELETE,
    APPEND;

    private static final m20 entries = uf.z(values());
    public static final Companion Companion = new Companion(null);

    public static m20 getEntries() {
        return entries;
    }

    private SyncOpType() {
    }

    public static final class Companion {
        public /* synthetic */ Companion(st marker) {
            this();
        }

        private Companion() {
        }
    }
}
