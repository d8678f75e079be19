package unnamed

class FlowCollectCoroutine(
    private val flow: ValueChannel,
    private val owner: StateHolder,
    private val firstState: EditableState,
    private val secondState: EditableState,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val iterator = flow.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // Prefer a newer value that is already queued over the one just taken
            val latest = flow.tryReceive()
            // An empty channel makes tryReceive fail, so the value from next is kept.
            val value = (if (latest is ReceiveFailure) null else latest) ?: next
            // Each update runs as its own child, and the loop does not wait for it.
            scope.launch(block = StateUpdateTask(value, owner, firstState, secondState, null, 1.toByte()))
        }
    }
}
