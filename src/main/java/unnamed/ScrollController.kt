/*
 * Drives a scroll container: it routes fling and drag deltas through a nested-scroll parent,
 * applies a scroll effect, and converts between packed two-axis offsets and the single float that
 * the current orientation uses. performFling runs a FlingBlock on the scroll state's dispatcher
 * while dispatching is true. dispatchScroll gives the parent node a pre-scroll share and passes
 * what remains through the effect. It then notifies the host view's ViewTreeObserver and offers
 * the result to the parent for post-scroll. reverseIfNeeded wraps the conversions, so
 * reverseDirection flips the sign on the way in and again on the way out.
 */
package unnamed

import android.view.ViewTreeObserver
import java.lang.reflect.Method
import kotlin.math.abs
import kotlin.math.atan2

class ScrollController(
    var scrollState: ScrollState,
    var flingAnimation: FlingBehavior?,
    var scrollSource: ScrollSource,
    var orientation: Orientation,
    var reverseDirection: Boolean,
    var scrollNode: ScrollParent,
    val hostView: ViewHolderRef,
    val scrollConfig: ScrollConfig,
) {
    var dispatching = false
    var phase: Byte = 1
    var scrollBehavior: ScrollEffect = ScrollDefaults.effect
    val nestedConnection = NestedConnection(this)
    val flingDispatcher = FlingDispatch(this, 18)

    suspend fun performFling(initialVelocity: Long): Velocity {
        // FlingBlock writes the leftover velocity into this holder, so the result is read back
        // after the dispatcher returns. It starts at initialVelocity, so a holder left unchanged
        // returns the input.
        val result = FlingResult()
        result.value = initialVelocity
        dispatching = true
        try {
            runOnDispatcher(ScrollPriority.Default, FlingBlock(this, result, initialVelocity))
        } finally {
            dispatching = false
        }
        return Velocity(result.value)
    }

    fun canScroll(): Boolean {
        // This is also true with no room to scroll, as long as an enabled fling animation exists.
        return scrollState.canScrollForward() ||
            scrollState.canScrollBackward() ||
            flingAnimation?.isEnabled() == true
    }

    suspend fun animateScroll(targetValue: Long, useAnimation: Boolean) {
        if (useAnimation && scrollSource is ScrollMarker) return

        val motionVelocity = Velocity.axisVelocity(
            targetValue,
            0.0f,
            0.0f,
            if (orientation == Orientation.Horizontal) 1 else 2,
        )
        val animationBlock = ScrollAnimateBlock(this)
        val animation = flingAnimation
        // The fling behaviour is used only when it is present and canScroll is true. Otherwise a
        // ScrollAnimateBlock is given the velocity and run directly.
        if (animation != null && canScroll()) {
            animation.fling(motionVelocity, animationBlock)
        } else {
            val fallback = ScrollAnimateBlock(this)
            fallback.velocity = motionVelocity
            fallback.runAnimation()
        }
    }

    fun dispatchScroll(effect: ScrollEffect, packedDelta: Long, source: Int): Long {
        val currentNode = scrollNode.node
        val preContinuation = currentNode?.let(NodeCoordinator::wrapped)
        val preScrollOffset = preContinuation?.preScroll(source, packedDelta) ?: 0L
        // remaining is the delta left after the parent has taken its pre-scroll part.
        val remaining = OffsetUtils.add(packedDelta, preScrollOffset)
        val zero = if (orientation == Orientation.Horizontal) {
            OffsetUtils.keepAxis(remaining, 0.0f, 1)
        } else {
            OffsetUtils.keepAxis(remaining, 0.0f, 2)
        }
        // The value is reversed before the effect sees it and reversed again afterwards, so the
        // effect always works in the unreversed direction.
        val transformedLong = reverseIfNeeded(
            toPackedComponent(effect.transform(toFloatComponent(reverseIfNeeded(zero))))
        )
        if (hostView.isAttached) {
            // Let view-based scroll listeners know that the content moved.
            val viewTreeObserver: ViewTreeObserver = (requireOwnerView(hostView) as OwnerView).viewTreeObserver
            try {
                // The reflective method is looked up once and cached in
                // OwnerView.scrollChangedMethod. Any exception is ignored, so scrolling goes on
                // without the notification.
                var method: Method? = OwnerView.scrollChangedMethod
                if (method == null) {
                    method = viewTreeObserver.javaClass.getDeclaredMethod("dispatchOnScrollChanged")
                    method.isAccessible = true
                    OwnerView.scrollChangedMethod = method
                }
                method.invoke(viewTreeObserver)
            } catch (_: Exception) {
            }
        }
        val postInput = OffsetUtils.add(remaining, transformedLong)
        // With no parent node the post-scroll share is zero, so the result is the pre-scroll
        // offset plus the transformed delta.
        val postContinuation = scrollNode.node?.wrapped() ?: return OffsetUtils.plus(
            OffsetUtils.plus(preScrollOffset, transformedLong),
            0L,
        )
        val postScrollOffset = postContinuation.postScroll(source, transformedLong, postInput)
        return OffsetUtils.plus(
            OffsetUtils.plus(preScrollOffset, transformedLong),
            postScrollOffset,
        )
    }

    fun reverseFloat(value: Float): Float = if (reverseDirection) -value else value

    fun reverseIfNeeded(value: Long): Long {
        return if (reverseDirection) OffsetUtils.scale(value, -1.0f) else value
    }

    suspend fun runOnDispatcher(priority: ScrollPriority, block: ComposeLambda) {
        scrollState.withDispatcher(priority, DispatchBlock(this, block, 21))
    }

    fun toFloatComponent(packed: Long): Float {
        val isHorizontal = orientation == Orientation.Horizontal
        val bits = if (isHorizontal) {
            // Horizontal values come from the high 32 bits and vertical values from the low 32.
            // toInt keeps only those bits, so the sign extension from shr does not matter.
            packed shr 32
        } else {
            packed and 0xFFFF_FFFFL
        }
        return Float.fromBits(bits.toInt())
    }

    fun toPackedComponent(value: Float): Long {
        // Both 0f and -0f compare equal to 0f and return 0L. In every other case the unused half
        // holds the bits of 0f.
        if (value == 0f) return 0L

        return if (orientation == Orientation.Horizontal) {
            (value.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xFFFF_FFFFL)
        } else {
            (value.toRawBits().toLong() and 0xFFFF_FFFFL) or (0f.toRawBits().toLong() shl 32)
        }
    }

    fun selectComponent(packed: Long): Float {
        val horizontalBits = (packed and 0xFFFF_FFFFL).toInt()
        val horizontal = abs(Float.fromBits(horizontalBits))
        val verticalBits = (packed shr 32).toInt()
        val vertical = abs(Float.fromBits(verticalBits))
        val angle = atan2(horizontal, vertical).toDouble()

        // The angle reaches pi/4 when the low-bit magnitude is at least the high-bit one; low 3
        // and high 1 give about 1.25. In that case the low-bit value is returned only for Vertical
        // orientation, and 0 otherwise.
        return if (angle >= Math.PI / 4.0) {
            if (orientation == Orientation.Vertical) Float.fromBits(horizontalBits) else 0f
        } else {
            if (orientation == Orientation.Horizontal) Float.fromBits(verticalBits) else 0f
        }
    }
}
