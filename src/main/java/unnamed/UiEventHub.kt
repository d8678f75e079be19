/*
 * Background work tells the screens here that an account's mail changed (the IDLE service does);
 * the mail screen collects accountChanges and refreshes its account list.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

object UiEventHub {
    val accountChanges = MutableSharedFlow<Long>(extraBufferCapacity = 64)

    fun notifyAccountChanged(accountId: Long) {
        accountChanges.tryEmit(accountId)
    }
}
