/*
 * Turns a subscriber count into sharing commands for a flow collector: START as soon as any
 * subscriber exists, otherwise STOP followed by a replay-cache reset.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

/**
 * Emits sharing commands depending on the current subscriber count.
 */
class TimedLoopRunner(private val policy: WhileSubscribedPolicy) :
    suspend (FlowCollector<SharingCommand>, Int) -> Unit {

    override suspend fun invoke(collector: FlowCollector<SharingCommand>, count: Int) {
        // Any count of 1 or more emits START and returns; 0 or a negative count takes the stop
        // path.
        if (count > 0) {
            collector.emit(SharingCommand.START)
            return
        }
        delay(0L)
        collector.emit(SharingCommand.STOP)
        // A delay of Long.MAX_VALUE suspends until this coroutine is cancelled.
        delay(Long.MAX_VALUE)
        collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}
