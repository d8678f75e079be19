/*
 * Looks up a label record by account and name, sets labelFlow from the result, then reloads labels
 * through MailComposables using the shared busy, error, status and done holders.
 */
package unnamed

import uniffi.jmail_api.LabelRecord

class LabelCreator(
    private val api: MailRepository,
    private val accountId: Long,
    private val labelName: String,
    private val labelDetail: String,
    private val labelFlow: MutableState<Any?>,
    private val busyFlow: MutableState<Any?>,
    private val errorFlow: MutableState<Any?>,
    private val statusFlow: MutableState<Any?>,
    private val doneFlow: MutableState<Any?>
) {
    suspend fun run() {
        // The result is cast to a nullable LabelRecord, so a value of any other type throws.
        val record = this.api.loadLabelRecord(this.accountId, this.labelName) as LabelRecord?
        if (record == null) {
            this.labelFlow.value = this.labelDetail
        } else {
            AppLog.log("Labels", "新建标签 ${this.labelName}（账户 ${this.accountId}）")
            // When a record exists, labelFlow is cleared after the log line.
            this.labelFlow.value = null
        }
        // The reload runs on both branches, after labelFlow has been updated.
        MailComposables.loadLabelsForAccounts(
            this.api,
            this.busyFlow,
            this.errorFlow,
            this.statusFlow,
            this.doneFlow
        )
    }
}
