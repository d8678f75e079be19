/*
 * Animates a sheet height between per-state values. Compact, medium and expanded states map to
 * their own heights, and any other state or null maps to the default height. updateHeight records
 * the target and animates toward it, and settle animates to the recorded target's height.
 */
package unnamed

class SheetHeightController(
    var defaultHeight: Float,
    var compactHeight: Float,
    var mediumHeight: Float,
    var expandedHeight: Float,
) {
    var appliedState: ViewState? = null
    var targetState: ViewState? = null
    /**
     * Starts at the default height.
     */
    val animatedHeight = StateHolder(Dp(defaultHeight), Defaults.dpConverter, null, 12)

    suspend fun updateHeight(state: ViewState) {
        val height = when (state) {
            is CompactState -> compactHeight
            is MediumState -> mediumHeight
            is ExpandedState -> expandedHeight
            else -> defaultHeight
        }
        targetState = state
        try {
            // Animation is skipped when the current height already equals the target, but the
            // finally block still marks the state applied.
            if (!Dp.valuesEqual(animatedHeight.valueState.value.value, height)) {
                Animator.animate(animatedHeight, height, appliedState, state)
            }
        } finally {
            // The state counts as applied even when the animation fails or is cancelled.
            appliedState = state
        }
    }

    suspend fun settle() {
        val state = targetState
        val height = when (state) {
            is CompactState -> compactHeight
            is MediumState -> mediumHeight
            is ExpandedState -> expandedHeight
            else -> defaultHeight
        }
        // Returning early here leaves appliedState unchanged, unlike updateHeight, which always
        // assigns it.
        if (Dp.valuesEqual(animatedHeight.valueState.value.value, height)) return
        try {
            animatedHeight.animateValue(Dp(height))
        } finally {
            appliedState = targetState
        }
    }
}
