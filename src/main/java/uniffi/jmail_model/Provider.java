/*
 * Four provider constants in declaration order. entries wraps values() through uf.z once, and
 * getEntries returns that same list.
 */
package uniffi.jmail_model;

import unnamed.m20;
import unnamed.st;
import unnamed.uf;

public enum Provider {
    IMAP,
    POP3,
    GMAIL,
    JMAP;

    private static final m20 entries = uf.z(values());
    public static final Companion Companion = new Companion(null);

    public static m20 getEntries() {
        return entries;
    }

    private Provider() {
    }

    public static final class Companion {
        public /* synthetic */ Companion(st marker) {
            this();
        }

        private Companion() {
        }
    }
}
