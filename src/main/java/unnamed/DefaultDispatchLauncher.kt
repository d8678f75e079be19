/*
 * Scrolls the owner's list to the given index while holding default-priority exclusive access.
 */
package unnamed

class DefaultDispatchLauncher(
    private val owner: OverlayHolder,
    private val index: Int
) {
    suspend operator fun invoke() {
        val scroller = owner.list.scroller
        scroller.runExclusive(DispatchPriority.Default) { scroller.jumpTo(index) }
    }
}
