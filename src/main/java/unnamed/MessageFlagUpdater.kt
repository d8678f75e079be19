package unnamed

import uniffi.jmail_api.JmailCore

class MessageFlagUpdater(
    private val messageId: Long,
    private val flags: Long,
    private val variant: Byte // 0: set flags with bit 1 added, 1: set flags as given, else: move message
) {
    suspend operator fun invoke(core: JmailCore) {
        when (variant) {
            // The lowest bit is always forced on, so flags 4 are stored as 5 and 5 stays 5.
            0.toByte() -> core.setMessageFlags(messageId, flags or 1L)
            1.toByte() -> core.setMessageFlags(messageId, flags)
            else -> core.moveMessage(messageId, flags)
        }
    }
}
