/*
 * Starts holder-driven work: one runs a scoped step, one runs a gesture step, and the extension
 * builds callbacks around the holder and passes them, along with a default callback, to one
 * gesture step.
 */
package unnamed

suspend fun loadHolderSource(source: FlowSource, holder: DragHandler) {
    runScoped(HolderScopeStep(source, holder, null))
}

suspend fun loadHolderWithSource(source: FlowSource, holder: DragHandler) {
    runGesture(source, HolderStep(holder, null))
}

suspend fun FlowSource.loadHolderLayout(holder: DragHandler) {
    val callback = HolderCallback(holder, 0)
    val firstEvent = HolderEventCallback(holder, 0)
    val secondEvent = HolderEventCallback(holder, 1)
    val action = HolderActionCallback(holder, 15)
    val wrapped = WrappedCallback(callback, 4)
    // wrappedEvent wraps firstEvent, while secondEvent reaches the step unwrapped.
    val wrappedEvent = WrappedEventCallback(firstEvent, 18)
    val fallback = DefaultCallback(24)
    runGesture(this, GestureStep(fallback, wrapped, action, secondEvent, wrappedEvent, null))
}
