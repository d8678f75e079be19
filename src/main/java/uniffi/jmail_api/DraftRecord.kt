/*
 * Carries one draft as a data class, so equals, hashCode and copy cover all eleven properties.
 * Identity, subject and HTML body may be null, while bodyText and the three recipient lists may
 * not.
 */
package uniffi.jmail_api

/**
 * A stored draft: its recipients, subject and body, with creation and update times.
 */
public data class DraftRecord(
    public var `id`: kotlin.Long, 
    public var `accountId`: kotlin.Long, 
    public var `identityId`: kotlin.Long?, 
    public var `subject`: kotlin.String?, 
    public var `bodyText`: kotlin.String, 
    public var `bodyHtml`: kotlin.String?, 
    public var `to`: List<kotlin.String>, 
    public var `cc`: List<kotlin.String>, 
    public var `bcc`: List<kotlin.String>, 
    public var `updatedAt`: kotlin.Long, 
    public var `createdAt`: kotlin.Long
) {
    /**
     * Empty, but it gives DraftRecord.Companion as a receiver that extension functions can target.
     */
    public companion object
}
