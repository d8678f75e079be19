/*
 * Mutable record of a named rule: an optional account, a priority, a trigger, enabled and stop
 * flags, and conditions and actions held as JSON text.
 */
package uniffi.jmail_model

data class Rule (
    var `id`: kotlin.Long, 
    var `accountId`: kotlin.Long?, 
    var `name`: kotlin.String, 
    var `priority`: kotlin.Long, 
    var `enabled`: kotlin.Boolean, 
    var `trigger`: kotlin.String, 
    var `conditionsJson`: kotlin.String, 
    var `actionsJson`: kotlin.String, 
    var `stopProcessing`: kotlin.Boolean 
) {
    
    companion object
}
