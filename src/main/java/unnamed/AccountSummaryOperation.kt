/*
 * Runs one account-scoped core call chosen by action, keyed by the summary's id, as a suspend
 * action on a JmailCore.
 */
package unnamed

import uniffi.jmail_api.AccountSummaryRecord
import uniffi.jmail_api.JmailCore

/** 账户相关的 IO 动作：0=[DraftLoader.fetchDrafts] 1=待发件箱列表 2=处理待发件箱 3、4=文件夹列表。 */
class AccountSummaryOperation(private val action: Int, private val summary: AccountSummaryRecord) : suspend (JmailCore) -> Any? {
    override suspend fun invoke(core: JmailCore): Any? {
        val accountId = summary.id
        // Any action other than 0, 1 or 2 falls through to listing folders.
        return when (action) {
            0 -> DraftLoader.fetchDrafts(core, accountId)
            1 -> core.listOutbox(accountId, 0u, 100u)
            2 -> core.processOutbox(accountId, limit = 10u)
            else -> core.listFolders(accountId)
        }
    }
}
