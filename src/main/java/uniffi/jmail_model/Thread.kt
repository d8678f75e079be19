/*
 * Mutable record of one thread: account, optional root message, normSubject, optional participants
 * hash, first and last times, message and unread counts, and mute and pin flags.
 */
package uniffi.jmail_model

data class Thread (
    var `id`: kotlin.Long, 
    var `accountId`: kotlin.Long, 
    var `rootMessageId`: kotlin.Long?, 
    var `normSubject`: kotlin.String, 
    var `participantsHash`: kotlin.String?, 
    var `firstAt`: kotlin.Long, 
    var `lastAt`: kotlin.Long, 
    var `messageCount`: kotlin.Long, 
    var `unreadCount`: kotlin.Long, 
    var `isMuted`: kotlin.Boolean, 
    var `isPinned`: kotlin.Boolean) {
    /**
     * Empty companion lets other code attach extension members to Thread itself.
     */
    companion object
}
