/*
 * Holds three pointer-input routines chosen by mode, each driven by the PointerEventScope it is
 * invoked with. Mode 0 treats first as a coroutine context and second as a gesture block,
 * rerunning the block until the context is no longer active. Mode 1 takes a press handler and
 * calls onPress when a first down arrives and onRelease once that pointer is no longer pressed.
 * Mode 2 takes a pointer pass in first and a result holder in second, and stores a released,
 * exited or cancelled result before returning.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

/**
 * Pointer handling block. Mode 0 repeats a gesture block while the context is active,
 * mode 1 reports press and release of a single pointer, mode 2 waits for an up, exit or cancel.
 */
class FetchLoopLambda(
    private val first: Any?,
    private val second: Any?,
    private val mode: Byte
) : suspend (PointerEventScope) -> Unit {

    /**
     * Only mode 1 has a shorthand constructor; first stays null because that mode does not read
     * it.
     */
    constructor(handler: PressHandler) : this(null, handler, 1)

    override suspend fun invoke(scope: PointerEventScope) {
        when (mode.toInt()) {
            0 -> {
                val context = first as CoroutineContext
                while (context.isActive) {
                    try {
                        val block = second as suspend (PointerEventScope) -> Unit
                        block(scope)
                        // Waiting on the Final pass until every pointer is up keeps a gesture that
                        // is still held from starting the block again.
                        awaitAllPointersUp(scope, PointerPass.Final)
                    } catch (e: CancellationException) {
                        // A cancellation while the context is still active only ends the current
                        // gesture; the loop then waits for all pointers up and starts over.
                        if (!context.isActive) {
                            throw e
                        }
                        awaitAllPointersUp(scope, PointerPass.Final)
                    }
                }
            }
            1 -> {
                val handler = second as PressHandler
                val down = awaitFirstDown(scope, 2)
                val downTime = down.uptimeMillis
                handler.onPress()
                // Wait until the pressed pointer is released.
                while (true) {
                    // Only the pointer from the first down matters here; other pointers going down
                    // or up do not end the wait.
                    val changes = scope.awaitPointerEvent(PointerPass.Main).changes
                    var stillPressed = false
                    for (index in 0 until changes.size) {
                        val change = changes[index]
                        if (change.id == down.id && change.pressed) {
                            stillPressed = true
                            break
                        }
                    }
                    if (!stillPressed) {
                        break
                    }
                }
                handler.onRelease()
            }
            else -> {
                val holder = second as ResultHolder
                while (true) {
                    // Each event is read on the pass stored in first.
                    val event = scope.awaitPointerEvent(first as PointerPass)
                    val changes = event.changes
                    var allUp = true
                    for (index in 0 until changes.size) {
                        if (!changedToUp(changes[index])) {
                            allUp = false
                            break
                        }
                    }
                    // The checks run in a fixed order, so an event in which every pointer goes up
                    // counts as released even if it is also consumed or out of bounds.
                    if (allUp) {
                        holder.value = ReleasedResult(changes[0])
                        return
                    }
                    if (event.type == 2) {
                        holder.value = ExitedResult
                        return
                    }
                    for (index in 0 until changes.size) {
                        val change = changes[index]
                        // A single consumed or out-of-bounds change is enough to cancel, with
                        // bounds taken from the input node size plus the extended touch padding.
                        if (change.isConsumed ||
                            isOutOfBounds(change, scope.inputNode.boundsSize, scope.extendedTouchPadding)
                        ) {
                            holder.value = CancelledResult
                            return
                        }
                    }
                    // Check whether a later pass consumed the event.
                    val consumeCheck = scope.awaitPointerEvent(PointerPass.Final).changes
                    for (index in 0 until consumeCheck.size) {
                        if (consumeCheck[index].isConsumed) {
                            holder.value = CancelledResult
                            return
                        }
                    }
                }
            }
        }
    }
}
