/*
 * Holds one mail account's settings in a mutable data class: provider, auth type, address,
 * optional name and color, nullable host, port and security for IMAP, SMTP and POP3 each, and a
 * required sync window in days.
 */
package uniffi.jmail_api

import uniffi.jmail_model.AuthType
import uniffi.jmail_model.Provider
import uniffi.jmail_model.Security

data class AccountConfig(
  var `provider`: Provider,
  var `authType`: AuthType,
  var `email`: kotlin.String,
  var `displayName`: kotlin.String?,
  var `color`: kotlin.String?,
  var `imapHost`: kotlin.String?,
  var `imapPort`: kotlin.Long?,
  var `imapSecurity`: Security?,
  var `smtpHost`: kotlin.String?,
  var `smtpPort`: kotlin.Long?,
  var `smtpSecurity`: Security?,
  var `pop3Host`: kotlin.String?,
  var `pop3Port`: kotlin.Long?,
  var `pop3Security`: Security?,
  var `syncWindowDays`: kotlin.Long
) {
  /**
   * An empty companion lets other code declare extension members on AccountConfig.Companion.
   */
  companion object
}
