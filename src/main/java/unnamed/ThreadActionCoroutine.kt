/*
 * Runs one suspended action chosen by the kind code, casting the receiver and payload to the types
 * that kind needs. The actions are a scroll fling, collecting an owner's event flow after a frame,
 * an alpha loop that alternates between 1 and 0, toggling flag 4 on a thread, a loop that serves
 * indicator requests, and joining a task before running a pending action.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import uniffi.jmail_api.ThreadSummaryRecord

class ThreadActionCoroutine(
    private val kind: Int,
    private val receiver: Any?,
    private val payload: Any?,
) {

    /**
     * This constructor selects kind 4 with no receiver.
     */
    constructor(animator: IndicatorAnimator) : this(4, null, animator)

    suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val dispatcher = receiver as ScrollDispatcher
                val velocity = (payload as VelocityValue).packed
                // A reversed dispatcher flips the velocity's sign, and the axis that matches the
                // orientation becomes the fling amount.
                val scaled = if (dispatcher.isReversed()) VelocityMath.scale(velocity, -1f) else VelocityMath.scale(velocity, 1f)
                val amount = if (dispatcher.orientation == OrientationEnum.Vertical) VelocityMath.vertical(scaled) else VelocityMath.horizontal(scaled)
                dispatcher.fling(amount)
            }

            1 -> {
                val m = TaggedAction(12.toByte())
                FrameClocks.from(coroutineContext).withFrame(FrameAction(m, 1.toByte()))
                // The action stops quietly if the owner has no event flow.
                val fx = (receiver as EventOwner).eventFlow() ?: return
                val mx = EventCollector(payload as EventHandler, 0.toByte())
                nm1.k(fx as nm1, mx)
            }

            2 -> {
                val blink = payload as CursorBlink
                // Any earlier task is cancelled and awaited first, so it has finished before this
                // loop writes alpha.
                val task = receiver as RunningTask?
                task?.cancel(null)
                task?.join()
                try {
                    blink.alpha.update(1f)
                    if (!blink.blinks) {
                        Timing.awaitCancellation()
                        return
                    }
                    // Toggles between shown and hidden every 500 ms until cancelled
                    Timing.delay(500L)
                    while (true) {
                        blink.alpha.update(0f)
                        Timing.delay(500L)
                        blink.alpha.update(1f)
                        Timing.delay(500L)
                    }
                } finally {
                    // Alpha ends at 0 whether the loop was cancelled or the wait ended.
                    blink.alpha.update(0f)
                }
            }

            3 -> {
                val record = payload as ThreadSummaryRecord
                val threadId = record.threadId
                val list = MessageRepository.loadMessages(threadId)
                // Flag 4 is set when any message lacks it, otherwise cleared
                val anyUnflagged = list.any { (it.flags and 4L) == 0L }
                val repository = receiver as MessageRepository
                // For example, messages with flags 4 and 5 both have bit 4, so the flag is
                // cleared. If one message had flags 1, the flag is set.
                repository.setFlags(Lists.of(threadId), 4L, anyUnflagged)
            }

            4 -> {
                val animator = payload as IndicatorAnimator
                try {
                    if (ContextChecks.isActive(scope.coroutineContext)) {
                        while (true) {
                            val request = animator.requests.receive()
                            // These sizes are recomputed for each request, so a change in metrics
                            // applies from the next request on.
                            val largePx = animator.metrics.toPx(6f)
                            val smallPx = animator.metrics.toPx(1f)
                            animator.animate(animator.target, request, largePx, smallPx)
                            // The scope is checked after each animation, so a cancelled scope
                            // exits between requests.
                            if (!ContextChecks.isActive(scope.coroutineContext)) break
                        }
                    }
                } finally {
                    animator.activeRequest = null
                }
            }

            else -> {
                val task = receiver as RunningTask
                // The task must finish before the pending action runs.
                task.join()
                val action = payload as PendingAction
                action.execute()
            }
        }
    }
}
