/*
 * One collector class whose variant byte selects its emit behaviour: a boolean gate check, an
 * active-interaction tracker, a drop-while filter, status notifications, feed selection, or
 * forwarding into a context. The three untyped fields are cast differently for each variant, so
 * they must match the variant the instance was built with.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NotificationPresenter(
    private val context: Any?,
    private val stateHolder: Any?,
    private val notifier: Any?,
    private val variant: Byte // selects which collector behaviour emit uses
) : ValueCollector {

    // Forwards each value to the downstream collector inside the given context
    constructor(downstream: ValueCollector, runContext: ExecutionContext) : this(
        runContext,
        contextElementCount(runContext),
        ForwardingBlock(downstream, null),
        5
    )

    /**
     * Feed variant: expandedState is stored as context, the selection handler as stateHolder and
     * the list state as notifier.
     */
    constructor(
        listState: MutableState<List<*>>,
        expandedState: MutableState<Boolean>,
        selection: SelectionHandler
    ) : this(expandedState, selection, listState, 4)

    /**
     * Builds the notification text from the message, then polls every 200 ms until the session
     * state is null before invoking the notifier.
     */
    suspend fun announce(message: StatusMessage) {
        val appContext = context as Context
        val text = when (message) {
            is AccountOperation -> {
                val resolved = appContext.getString(message.labelRes)
                // The detail is appended after a middle-dot separator only when present, so label
                // "Sync" with detail "3 new" becomes "Sync · 3 new".
                val tail = message.detail?.let { " \u00b7 $it" }.orEmpty()
                "$resolved$tail"
            }

            is ZeroPoint -> "${appContext.getString(message.item.labelRes)} \u00b7 ${message.item.value}"
        }
        // Wait until the session holds no state before posting the notification
        while (true) {
            if ((stateHolder as MailSession).state.value == null) break
            delay(200L)
        }
        (notifier as SuspendInvoker).invoke(RestNotification(text))
    }

    override suspend fun emit(value: Any?) {
        when (variant) {
            0.toByte() -> {
                // Variant 0: a true value writes the stored comparison of the animator's source
                // and target, and a false value always writes false.
                val enabled = value as Boolean
                val animator = stateHolder as ProgressAnimator
                (context as WritableState).value = if (enabled) {
                    @Suppress("UNCHECKED_CAST")
                    val check = (notifier as MutableState<*>).value as (Any?, Any?) -> Boolean
                    check(animator.source.read(), animator.target.value)
                } else {
                    false
                }
            }

            // Variant 1: each end event removes its matching start event, so the list holds only
            // interactions that are still active.
            1.toByte() -> {
                val event = value as InputEvent
                @Suppress("UNCHECKED_CAST")
                val list = context as ArrayList<InputEvent>
                when (event) {
                    is HoverStart -> list.add(event)
                    is HoverEnd -> list.remove(event.start)
                    is FocusGained -> list.add(event)
                    is FocusLost -> list.remove(event.gained)
                    is PressStart -> list.add(event)
                    is PressEnd -> list.remove(event.start)
                    is PressCancel -> list.remove(event.start)
                    else -> Unit
                }
                // The most recent active interaction, or null when none remain, is shown
                // asynchronously in the held scope.
                val latest = list.lastOrNull()
                val indicator = notifier as InteractionIndicator
                (stateHolder as CoroutineScope).launch { indicator.show(latest) }
            }

            2.toByte() -> {
                // Drops values while the predicate holds, then passes everything through
                val passed = context as BooleanHolder
                if (passed.ended) {
                    (stateHolder as ValueCollector).emit(value)
                    return
                }
                @Suppress("UNCHECKED_CAST")
                val predicate = notifier as suspend (Any?) -> Boolean
                if (!predicate(value)) {
                    passed.ended = true
                    (stateHolder as ValueCollector).emit(value)
                }
            }

            3.toByte() -> announce(value as StatusMessage)

            // Variant 4: a feed event expands the view and selects its item only when the list
            // holds more than one entry.
            4.toByte() -> {
                val handler = value as FeedEvent
                val list = (notifier as MutableState<*>).value as List<*>
                if (list.size > 1) {
                    @Suppress("UNCHECKED_CAST")
                    (context as MutableState<Boolean>).value = true
                    (stateHolder as SelectionHandler).select(handler.item)
                }
            }

            else -> {
                // Variant 5, and any other byte, forwards the value through runInContext with the
                // stored context, element count and forwarding block.
                runInContext(context as ExecutionContext, value, stateHolder, notifier as ForwardingBlock)
            }
        }
    }
}
