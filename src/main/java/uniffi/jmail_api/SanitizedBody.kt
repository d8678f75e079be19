/*
 * Holds a message's plain text, optional safe HTML, fetch state and total size.
 */
package uniffi.jmail_api

import uniffi.jmail_model.FetchState

data class SanitizedBody(
    var `messageId`: kotlin.Long,
    var `bodyText`: String,
    var `safeHtml`: String?,
    var `fetchState`: FetchState,
    var `totalSize`: kotlin.Long
) {
    companion object
}
