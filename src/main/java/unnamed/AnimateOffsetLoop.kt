/*
 * Animates an offset along the owner's orientation and writes the result back into the layout
 * state on one axis only.
 */
package unnamed

class AnimateOffsetLoop(
    private val owner: OffsetOwner,
    private val target: LayoutState,
    private val size: Long,
) {
    suspend fun run(receiver: Scope2) {
        val horizontal = OrientationEnum.Horizontal
        val state = owner
        val request = OffsetRequest(state, receiver, 1.toByte())
        val animator = state.animator
        val layout = target
        val start = layout.value
        val orientation = state.orientation
        // The size is converted one of two ways depending on orientation, then passed through the
        // owner's adjust before animating.
        val initial = state.adjust(if (orientation == horizontal) Offsets.toMillis(size) else Offsets.toMillisAlt(size))
        val result = animator.animate(request, initial) as Number
        val consumed = state.adjust(result.toFloat())
        // Orientation is read again here. When horizontal, the consumed amount goes in the second
        // argument; otherwise it goes in the third, and the other is left at zero.
        layout.value = if (state.orientation == horizontal) Offsets.blend(start, consumed, 0.0f, 2) else Offsets.blend(start, 0.0f, consumed, 1)
    }
}
