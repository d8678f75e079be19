/*
 * Tells resolveConflict which copy to keep, LOCAL or REMOTE. getEntries returns one list built
 * once from values().
 */
package uniffi.jmail_api;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum KeepSide {
    
    LOCAL,REMOTE;
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    
    public static final Companion Companion = new Companion();
    
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
    
    public final static class Companion  {
        private Companion() {}
    }
}
