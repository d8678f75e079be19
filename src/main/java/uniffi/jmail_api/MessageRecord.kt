/*
 * Holds one mail message as a mutable value: its own id, account and folder ids, a uid, header and
 * body text, flags, PGP details and a list of AttachmentRecord entries. Equality and copy compare
 * every field, including the attachments list.
 */
package uniffi.jmail_api

import uniffi.jmail_model.FetchState

data class MessageRecord (
    var id: kotlin.Long, 
    var accountId: kotlin.Long, 
    var folderId: kotlin.Long, 
    var uid: kotlin.Long, 
    var messageIdHeader: kotlin.String, 
    var subject: kotlin.String?, 
    var fromText: kotlin.String, 
    var recipients: kotlin.String, 
    var snippet: kotlin.String, 
    var bodyText: kotlin.String, 
    var flags: kotlin.Long, 
    var hasAttachments: kotlin.Boolean, 
    var fetchState: FetchState, 
    var sentAt: kotlin.Long?, 
    var receivedAt: kotlin.Long, 
    var orphaned: kotlin.Boolean, 
    var safeHtml: kotlin.String?, 
    var riskFlags: kotlin.Long, 
    var authResults: kotlin.String?, 
    var totalSize: kotlin.Long, 
    var attachments: List<AttachmentRecord>, 
    var isEncrypted: kotlin.Boolean, 
    var pgpBodyText: kotlin.String?, 
    var pgpSignatureState: kotlin.String?, 
    var pgpSignerFingerprint: kotlin.String?, 
    var pgpLocked: kotlin.Boolean
) {
    /**
     * The empty companion object gives code elsewhere a place to attach extension functions to
     * MessageRecord.
     */
    companion object
}
