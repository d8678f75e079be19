/*
 * Carries one folder as a data class, linking it to its account and, through the nullable
 * parentId, to a parent folder. specialUse may be null. Every property is var, so changing one
 * also changes equality and hash code.
 */
package uniffi.jmail_api

import uniffi.jmail_model.SpecialUse

/**
 * A folder of an account: its remote and display names, special-use role, sync state and parent.
 */
public data class FolderRecord(
    public var `id`: kotlin.Long, 
    public var `accountId`: kotlin.Long, 
    public var `remoteName`: kotlin.String, 
    public var `displayName`: kotlin.String, 
    public var `specialUse`: SpecialUse?, 
    public var `uidvalidity`: kotlin.Long, 
    public var `lastUid`: kotlin.Long, 
    public var `isSynced`: kotlin.Boolean, 
    public var `parentId`: kotlin.Long?, 
    public var `isProtected`: kotlin.Boolean
) {
    /**
     * Empty, but it gives FolderRecord.Companion as a receiver for extensions.
     */
    public companion object
}
