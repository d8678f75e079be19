/*
 * Animates a toggle thumb: updateFlag moves it to 1 when on and 0 when off, and updateRatio moves
 * it to offset over track width.
 */
package unnamed

class ToggleFlagUpdater(
    private val toggle: ToggleState,
) {
    suspend fun updateFlag() {
        val thumb = toggle.thumb
        val target = if (toggle.isOn) 1.0f else 0.0f
        thumb.position.animateValue(target)
    }

    suspend fun updateRatio() {
        // Skipped while the thumb's running state is true.
        if (!(toggle.thumb.position.runningState.value as Boolean)) {
            val thumb = toggle.thumb
            val ratio = toggle.offset.floatValue / toggle.trackWidth()
            thumb.position.animateValue(ratio)
        }
    }
}
