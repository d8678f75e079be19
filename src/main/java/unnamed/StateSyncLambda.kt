/*
 * Moves an anchored drag or swipe state to a target value, with mode choosing the state type. Mode
 * 0 records the target on the drag state and hands the block to a restartable runner. Mode 1 sets
 * the swipe state's target, runs the block through restartOnChange and, once that returns and the
 * state confirms the value, drags to the target's anchor and records it.
 */
package unnamed

class StateSyncLambda(
    private val state: Any?,
    private val targetValue: Any?,
    private val block: DragBlock,
    private val mode: Byte
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (mode.toInt()) {
            0 -> {
                val dragState = state as DragAnchorsState
                dragState.updateDragTarget(targetValue)
                runRestartable(DragStateLambda(dragState, 3), RestartBlockLambda(block, dragState, null, 3))
            }
            else -> {
                val swipeState = state as SwipeAnchorsState
                swipeState.dragTarget.value = targetValue
                restartOnChange(SwipeStateLambda(swipeState, 2), RestartBlockLambda(block, swipeState, null, 4))
                // Snap to the target once the change is confirmed.
                if (swipeState.confirmValueChange(targetValue)) {
                    val offset = swipeState.anchors.positionOf(targetValue)
                    // The drag reuses the state's last recorded velocity rather than starting from
                    // rest.
                    swipeState.dragScope.dragTo(offset, swipeState.lastVelocity.floatValue)
                    // Both values change only after dragTo returns, so a drag that throws leaves
                    // the old current and settled values in place.
                    swipeState.currentValueState.value = targetValue
                    swipeState.settledValueState.value = targetValue
                }
            }
        }
    }
}
