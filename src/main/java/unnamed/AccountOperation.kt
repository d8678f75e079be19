/*
 * A suspend action on a JmailCore that tests the connection when isTest is true and otherwise adds
 * the account, using the same config and id either way.
 */
package unnamed

import uniffi.jmail_api.AccountConfig
import uniffi.jmail_api.JmailCore

/** 添加账户或测试连接的 IO 动作：[isTest]=false→addAccount，true→testConnection。 */
class AccountOperation(private val isTest: Boolean, private val config: AccountConfig, private val accountId: String) : suspend (JmailCore) -> Any? {
    override suspend fun invoke(core: JmailCore): Any? =
        if (isTest) core.testConnection(config, accountId) else core.addAccount(config, accountId)
}
