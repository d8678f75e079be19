/*
 * Holds a rule's settings, conditions and actions, without the id and enabled flag that RuleRecord
 * adds.
 */
package uniffi.jmail_api

data class RuleInput(
    var `accountId`: kotlin.Long?,
    var `name`: String,
    var `priority`: kotlin.Long,
    var `trigger`: String,
    var `conditions`: List<RuleConditionSpec>,
    var `actions`: List<RuleActionSpec>,
    var `stopProcessing`: Boolean
) {
    companion object
}
