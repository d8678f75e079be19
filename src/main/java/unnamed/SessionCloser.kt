/*
 * Waits for the owner's timeout, then closes the owner in a way chosen by variant. Variants 0 and
 * 1 run onClose, cancel any timer, set a closed flag, and cancel and clear a job and handle. They
 * differ only in whether the plain or the Alt fields are used. Any other variant runs only
 * onClose.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SessionCloser(private val owner: SessionOwner, private val variant: Byte) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Wait out the configured timeout before running the close callback.
        Delays.pause(Delays.read(owner, Keys.timeout).timeoutMillis)
        when (variant.toInt()) {
            0 -> {
                owner.onClose?.invoke()
                if (owner.hasTimer) {
                    (Delays.read(owner, Keys.timer) as TimerHandle).cancel(0)
                }
                owner.closed = true
                // The job is cancelled before it is nulled, so the reference is cleared only after
                // cancel has been requested.
                owner.closeJob?.cancel()
                owner.closeJob = null
                owner.closeHandle = null
            }
            1 -> {
                owner.onClose?.invoke()
                if (owner.hasTimer) {
                    (Delays.read(owner, Keys.timer) as TimerHandle).cancel(0)
                }
                owner.closedFlag = true
                owner.closeJobAlt?.cancel()
                owner.closeJobAlt = null
                owner.closeHandleAlt = null
            }
            else -> {
                owner.onClose?.invoke()
            }
        }
    }
}
