/*
 * Carries one outgoing message: account, optional identity, recipient lists, subject, text and
 * optional HTML body, schedule, encrypt flag.
 */
package uniffi.jmail_api

data class ComposeInput(
    var `accountId`: kotlin.Long,
    var `identityId`: kotlin.Long?,
    var `to`: List<kotlin.String>,
    var `cc`: List<kotlin.String>,
    var `bcc`: List<kotlin.String>,
    var `subject`: kotlin.String?,
    var `bodyText`: kotlin.String,
    var `bodyHtml`: kotlin.String?,
    var `scheduledAt`: kotlin.Long?,
    var `encrypt`: kotlin.Boolean
) {
    companion object
}
