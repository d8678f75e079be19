/*
 * Suspending helpers that act on a source or node: one keeps a magnifier in step with incoming
 * signals, one picks between two run modes by a flag, one runs a source inside its handler's
 * scope.
 */
package unnamed

import android.widget.Magnifier
import kotlin.coroutines.coroutineContext

// Waits for each signal and, while a magnifier is attached, refreshes it on the next frame.
suspend fun produceFromProducerSource(source: ProducerSource) {
    while (true) {
        source.signals?.receive()
        if (source.magnifierHolder != null) {
            val tag = AsyncFreeTag(15)
            RegexUtils.frameClock(coroutineContext).awaitFrame(FrameCallback(tag, 1))
            // The holder is read again after the frame wait, so a magnifier detached during the
            // wait is not updated.
            source.magnifierHolder?.let { (it.magnifier as Magnifier).update() }
        }
    }
}

suspend fun runModeSwitch(node: ModeSwitchNode) {
    if (!node.alternateMode) {
        node.runDefaultMode()
    } else {
        node.runAlternateMode()
    }
}

suspend fun runPointerHandler(source: PointerInputSource) {
    with(source.handler) { source.invoke() }
}
