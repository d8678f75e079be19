/*
 * A mutable record for one mail message that has no behaviour of its own. It pairs plain-text
 * fields with nullable JSON-string fields, a FetchState and Long flag fields.
 */
package uniffi.jmail_model

/**
 * Every property is a constructor var, so the generated equals and hashCode read the current
 * values. If a Message is changed after it is put in a HashSet or used as a map key, lookups will
 * miss it.
 */
data class Message(
    var id: kotlin.Long, 
    var uuid: kotlin.String, 
    var accountId: kotlin.Long, 
    var folderId: kotlin.Long, 
    var uid: kotlin.Long, 
    var uidvalidity: kotlin.Long, 
    var modseq: kotlin.Long?, 
    var messageId: kotlin.String, 
    var inReplyTo: kotlin.String?, 
    var refsJson: kotlin.String?, 
    var subject: kotlin.String?, 
    var fromText: kotlin.String, 
    var recipients: kotlin.String, 
    var snippetText: kotlin.String, 
    var ftsTokens: kotlin.String, 
    var bodyText: kotlin.String, 
    var fromJson: kotlin.String?, 
    var toJson: kotlin.String?, 
    var ccJson: kotlin.String?, 
    var bccJson: kotlin.String?, 
    var replyToJson: kotlin.String?, 
    var sentAt: kotlin.Long?, 
    var receivedAt: kotlin.Long, 
    var size: kotlin.Long, 
    var flags: kotlin.Long, 
    var hasAttachments: kotlin.Boolean, 
    var bodyHtmlRef: kotlin.String?, 
    var rawRef: kotlin.String?, 
    var threadId: kotlin.Long, 
    var fetchState: FetchState, 
    var riskFlags: kotlin.Long, 
    var authResults: kotlin.String?, 
    var flagsChangedAt: kotlin.Long?, 
    var orphaned: kotlin.Boolean, 
    var createdAt: kotlin.Long, 
    var updatedAt: kotlin.Long
) {
    /**
     * The empty companion object gives a Message.Companion receiver, so static-style extension
     * functions can be declared on it.
     */
    companion object
}
