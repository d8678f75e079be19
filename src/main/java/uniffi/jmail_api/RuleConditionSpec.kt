/*
 * Holds one rule condition as a field name, an operator and an optional value.
 */
package uniffi.jmail_api

data class RuleConditionSpec(
    var `field`: String,
    var `op`: String,
    var `value`: String?
) {
    companion object
}
