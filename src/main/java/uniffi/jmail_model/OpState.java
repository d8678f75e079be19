/*
 * Five operation states in declaration order. entries is a list built once from values() through
 * uf.z, and getEntries returns it.
 */
package uniffi.jmail_model;

import unnamed.m20;
import unnamed.st;
import unnamed.uf;

public enum OpState {
    PENDING,
    IN_FLIGHT,
    DONE,
    FAILED,
    CONFLICT;

    private static final m20 entries = uf.z(values());
    public static final Companion Companion = new Companion(null);

    public static m20 getEntries() {
        return entries;
    }

    private OpState() {
    }

    public static final class Companion {
        public /* synthetic */ Companion(st marker) {
            this();
        }

        private Companion() {
        }
    }
}
