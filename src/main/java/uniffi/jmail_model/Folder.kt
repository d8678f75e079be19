/*
 * Holds one folder record as a mutable data class; equals, hashCode and copy use every property,
 * and only specialUse and parentId may be null.
 */
package uniffi.jmail_model

data class Folder(
    var `id`: kotlin.Long,
    var `accountId`: kotlin.Long,
    var `remoteName`: kotlin.String,
    var `displayName`: kotlin.String,
    var `specialUse`: uniffi.jmail_model.SpecialUse?,
    var `uidvalidity`: kotlin.Long,
    var `lastUid`: kotlin.Long,
    var `highestModseq`: kotlin.Long,
    var `syncState`: kotlin.String,
    var `isSynced`: kotlin.Boolean,
    var `sortOrder`: kotlin.Long,
    var `parentId`: kotlin.Long?,
    var `isProtected`: kotlin.Boolean,
) {
    companion object
}
