/*
 * Converts the source size to Dp and animates the owner's animatable to it.
 */
package unnamed

class SizeStateUpdater(
    private val owner: SizeOwner,
    private val source: SizeSource,
) {
    suspend fun update() {
        val value = DensityUnits.toDp(source.size)
        owner.animatable.animateValue(value)
    }
}
