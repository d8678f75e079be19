/*
 * Pairs an account id with its address, optional name and color, provider, auth type and enabled
 * flag, with no server settings.
 */
package uniffi.jmail_api

import uniffi.jmail_model.AuthType
import uniffi.jmail_model.Provider

data class AccountSummaryRecord(
  var `id`: kotlin.Long,
  var `email`: kotlin.String,
  var `displayName`: kotlin.String?,
  var `color`: kotlin.String?,
  var `provider`: Provider,
  var `authType`: AuthType,
  var `isEnabled`: kotlin.Boolean
) {
  companion object
}
