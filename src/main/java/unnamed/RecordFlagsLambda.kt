/*
 * Works out new message flag values and writes them through the repository by record id.
 */
package unnamed

import uniffi.jmail_api.MessageRecord

// Flips bit 4 of the message flags.
suspend fun toggleFlaggedState(repository: MessageRepository, record: MessageRecord) {
    val flags = record.flags
    // For example, flags 6 becomes 2, and flags 1 becomes 5.
    val newFlags = if ((flags and 4L) != 0L) {
        flags and (4L.inv())
    } else {
        flags or 4L
    }
    repository.setFlaggedState(record.id, newFlags)
}

// Clears bit 1 of the message flags.
suspend fun clearUnreadFlag(repository: MessageRepository, record: MessageRecord) {
    // Other bits are kept, so flags 3 becomes 2.
    repository.setFlaggedState(record.id, record.flags and (1L.inv()))
}
