/*
 * Holds a rule with every RuleInput field plus a Long id and an enabled flag.
 */
package uniffi.jmail_api

data class RuleRecord(
    var `id`: kotlin.Long,
    var `accountId`: kotlin.Long?,
    var `name`: String,
    var `priority`: kotlin.Long,
    var `enabled`: Boolean,
    var `trigger`: String,
    var `conditions`: List<RuleConditionSpec>,
    var `actions`: List<RuleActionSpec>,
    var `stopProcessing`: Boolean
) {
    companion object
}
