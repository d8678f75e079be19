/*
 * Three security modes in declaration order. entries is built once from values() through uf.z, and
 * getEntries returns it.
 */
package uniffi.jmail_model;

import unnamed.m20;
import unnamed.st;
import unnamed.uf;

public enum Security {
    TLS,
    STARTTLS,
    NONE;

    private static final m20 entries = uf.z(values());
    public static final Companion Companion = new Companion(null);

    public static m20 getEntries() {
        return entries;
    }

    private Security() {
    }

    public static final class Companion {
        public /* synthetic */ Companion(st marker) {
            this();
        }

        private Companion() {
        }
    }
}
