/*
 * Describes one rule action as a kind string plus an optional parameter.
 */
package uniffi.jmail_api

/**
 * One rule action.
 *
 * @property kind the action kind.
 * @property param param.
 */
data class RuleActionSpec(
    var `kind`: kotlin.String, 
    var `param`: kotlin.String?
) {
    companion object
}
