/*
 * Selects the provider for the OAuth2 URL and token-request helpers. getEntries returns one list
 * built once from values() and shared by all callers.
 */
package uniffi.jmail_api;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OAuth2Provider {
    
    GMAIL,OUTLOOK;
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    
    public static final Companion Companion = new Companion();
    
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
    
    public final static class Companion  {
        private Companion() {}
    }
}
