/*
 * Runs notification actions only after privacy consent and core initialization, and each failed
 * check logs and returns. Also emits start, end and cancel events to a sink, and runs a pending
 * action before a request.
 */
package unnamed

import android.content.Context
import com.bellafen.app.notify.NotifyActionReceiver

suspend fun notifyAction(
    action: String,
    context: Context,
    receiver: NotifyActionReceiver,
    notificationId: Long,
) {
    if (!RegexUtils.privacyAccepted) {
        AppLog.log("JmailNotifyAction", "隐私未同意 → 忽略通知动作 $action")
        return
    }
    val appContext = context.applicationContext
    val onReady = JmailCoreHolder.initialize(appContext)
    if (!onReady) {
        AppLog.log("JmailNotifyAction", "core 未就绪 → 通知动作 $action 丢弃")
        return
    }
    // Any other action string falls through with no effect.
    when (action) {
        "com.bellafen.app.action.NOTIFY_MARK_READ" -> receiver.markConversationRead(notificationId)
        "com.bellafen.app.action.NOTIFY_ARCHIVE" -> receiver.archiveConversation(notificationId)
    }
}

// Waits on the gate, then emits a start event followed by its matching end event.
suspend fun emitStartAndEnd(gate: EventGate, position: Long, sink: EventSink) {
    gate.awaitReady()
    val start = StartEvent(position)
    val end = EndEvent(start)
    // The start is emitted before the end event that refers to it.
    sink.emit(start)
    sink.emit(end)
}

suspend fun runPendingThenRequest(host: ActionHost, runner: ActionRunner, request: ActionRequest) {
    // A null pendingAction is skipped, and the request still runs.
    host.pendingAction?.invoke()
    runner.run(request)
}

// Cancels the start event held in the state, if any, then emits and stores a new one.
suspend fun replaceStartEvent(state: StateCell, position: Long, sink: EventSink?) {
    val value = state.value as StartEvent?
    if (value != null) {
        val cancel = CancelEvent(value)
        sink?.emit(cancel)
        // Clearing the state here means it holds null, not the cancelled event, while the new
        // start is emitted.
        state.value = null
    }
    val start = StartEvent(position)
    // With a null sink nothing is emitted, but the state is still updated.
    sink?.emit(start)
    state.value = start
}
