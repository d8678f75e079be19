/*
 * One class carries two jobs, selected by the private variant byte that each constructor sets.
 * Variant 0 writes initialValue and the spec into a SessionHolder's state. Variant 1 keeps
 * emitting ProgressStep objects for a FrameTarget. The Any-typed fields hold whatever that
 * constructor stored and are cast back in invoke.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class ProgressCollector
private constructor(private val variant: Byte) {
    private var initialValue: Float = 0.0f
    private var source: Any = Unit
    private var collector: Any = Unit

    constructor(source: SessionHolder, initialValue: Float, collector: TweenSpec) : this(0) {
        this.source = source
        this.initialValue = initialValue
        this.collector = collector
    }

    constructor(source: FrameTarget) : this(1) {
        this.source = source
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        when (variant.toInt()) {
            0 -> {
                (source as SessionHolder).state.update(initialValue, collector as TweenSpec)
            }
            else -> {
                // Read once before the loop, so every emitted step carries the same scale.
                val scale = scope.coroutineContext.percent

                // Emit one step on every pass while the scope stays active.
                while (scope.isActive) {
                    val step = ProgressStep(source as FrameTarget, scale)
                    // coroutineContext here is the calling coroutine's context, not scope's.
                    coroutineContext.calChars.emit(step)
                }
            }
        }
    }
}
