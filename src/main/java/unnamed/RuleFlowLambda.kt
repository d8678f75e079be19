/*
 * Applies the enabled flag for the rule's id through the repository, then reloads using the five
 * state cells.
 */
package unnamed

import uniffi.jmail_api.RuleRecord

suspend fun runRuleFlow(
    repository: MessageRepository,
    rule: RuleRecord,
    enabled: Boolean,
    filterFlow: StateCell,
    sortFlow: StateCell,
    selectionFlow: StateCell,
    expandFlow: StateCell,
    scrollFlow: StateCell,
) {
    repository.setFlagOnMessages(rule.id, enabled)
    // The reload starts only after the flag update returns.
    CallChecks.reload(repository, filterFlow, sortFlow, selectionFlow, expandFlow, scrollFlow)
}
