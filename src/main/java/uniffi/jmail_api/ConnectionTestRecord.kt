/*
 * Pairs an IMAP and an SMTP pass flag, each with its own detail string.
 */
package uniffi.jmail_api

/**
 * Connection probe result.
 */
data class ConnectionTestRecord (
    var `imapOk`: kotlin.Boolean, 
    
    var `smtpOk`: kotlin.Boolean, 
    
    var `imapDetail`: kotlin.String, 
    
    var `smtpDetail`: kotlin.String
) {
    
    
    companion object
}
