/*
 * Loops over main-pass pointer events and reacts only when the first change has pointer type 2:
 * type 4 launches a listener task in scope, and type 5 calls onDone.complete directly.
 */
package unnamed

class StateObserver(
    private val scope: CoroutineScope,
    private val onDone: CompletionListener
) {
    suspend fun run(source: PointerAwaitScope) {
        val pass = EventPass.Main
        while (true) {
            val event = source.collect(pass) as InputEvent
            if ((event.changes[0] as InputChange).pointerType == 2) {
                val type = event.type
                if (type == 4) {
                    val task = ListenerTask(onDone, null, 2.toByte())
                    CoroutineLauncher.launch(scope, null, task, 3)
                } else if (type == 5) {
                    onDone.complete()
                }
            }
        }
    }
}
