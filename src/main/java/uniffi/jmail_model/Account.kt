/*
 * Holds one mail account as a mutable record: identity, provider and auth kind, optional host,
 * port and security per protocol, a credential reference, sync window and enabled flag.
 */
package uniffi.jmail_model

/**
 * Equality and hashing use every var, so changing a field of an instance used as a map key breaks
 * lookups.
 */
data class Account(
    var `id`: kotlin.Long, 
    var `uuid`: kotlin.String, 
    var `provider`: uniffi.jmail_model.Provider, 
    var `authType`: uniffi.jmail_model.AuthType, 
    var `email`: kotlin.String, 
    var `displayName`: kotlin.String?, 
    var `color`: kotlin.String?, 
    var `oauthProvider`: kotlin.String?, 
    var `oauthSubject`: kotlin.String?, 
    var `imapHost`: kotlin.String?, 
    var `imapPort`: kotlin.Long?, 
    var `imapSecurity`: uniffi.jmail_model.Security?, 
    var `smtpHost`: kotlin.String?, 
    var `smtpPort`: kotlin.Long?, 
    var `smtpSecurity`: uniffi.jmail_model.Security?, 
    var `pop3Host`: kotlin.String?, 
    var `pop3Port`: kotlin.Long?, 
    var `pop3Security`: uniffi.jmail_model.Security?, 
    var `credRef`: kotlin.String, 
    var `syncWindowDays`: kotlin.Long, 
    var `isEnabled`: kotlin.Boolean, 
    var `lastSyncAt`: kotlin.Long?, 
    var `extra`: kotlin.String
) {
    companion object
}
