/*
 * Pairs a folder's id and name with its message count and byte size, both Long.
 */
package uniffi.jmail_api

/**
 * One folder's stored message count and total size.
 */
public data class FolderStatRow(
    public var `folderId`: kotlin.Long, 
    public var `name`: kotlin.String, 
    public var `messages`: kotlin.Long, 
    public var `bytes`: kotlin.Long
) {
    public companion object
}
