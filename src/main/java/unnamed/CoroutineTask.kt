/*
 * Runs one of many small coroutine bodies, chosen by stateKind, under a single SuspendLambda type
 * that also acts as a two-argument function. A caller invokes it with a receiver and a completion.
 * invoke asks create for a fresh copy bound to that completion, then runs invokeSuspend on the
 * copy. Each body makes at most one suspending call: it sets resumed before that call, so a later
 * resume skips the work and returns either the resumed result or Unit. The receiver field also
 * carries state across the suspension point, such as a launched Job or a receiver cleared before a
 * core call.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import uniffi.jmail_api.FolderRecord
import uniffi.jmail_api.IdentityInput
import uniffi.jmail_api.JmailCore
import uniffi.jmail_api.MessageRecord
import uniffi.jmail_api.RuleInput
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class CoroutineTask : SuspendLambda, (Any?, Any?) -> Any? {

    /**
     * Selects which body invokeSuspend runs. create maps any value outside 0..28 to 29, the
     * snackbar timeout body.
     */
    val stateKind: Byte
    /**
     * Holds the first input; some bodies overwrite it to keep state past their suspension point.
     */
    var receiver: Any? = null
    val argument: Any?
    var resumed: Boolean = false

    /**
     * Used only for kind 16. The given flag is kept as the initial resumed value, and the release
     * body later reads it.
     */
    constructor(resumed: Boolean, argument: ResourceHandle, completion: Continuation<Any?>?) : super(2, completion) {
        stateKind = 16
        this.resumed = resumed
        this.argument = argument
    }

    constructor(receiver: Any?, argument: Any?, completion: Continuation<Any?>?, stateKind: Byte) : super(2, completion) {
        this.stateKind = stateKind
        this.receiver = receiver
        this.argument = argument
    }

    constructor(argument: Any?, completion: Continuation<Any?>?, stateKind: Byte) : super(2, completion) {
        this.stateKind = stateKind
        this.argument = argument
    }

    /**
     * Builds a new task for each invocation so one captured instance can be reused. Kinds in the
     * first list take the receiver passed to invoke. Kind 16 also takes it, and carries over the
     * resumed flag. The remaining kinds keep the receiver captured at construction.
     */
    override fun create(receiver: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        // Some kinds take their receiver from the call, the others keep the captured one.
        return when (stateKind.toInt()) {
            2, 3, 7, 8, 19, 20, 21, 24, 25, 27 ->
                CoroutineTask(argument, continuation, stateKind).also { it.receiver = receiver }
            16 -> CoroutineTask(resumed, argument as ResourceHandle, continuation).also { it.receiver = receiver }
            in 0..28 -> CoroutineTask(this.receiver, argument, continuation, stateKind)
            else -> CoroutineTask(this.receiver, argument, continuation, 29)
        }
    }

    /**
     * Kinds 2, 18 and 22 always report COROUTINE_SUSPENDED, because their bodies either suspend or
     * end in Errors.unreachable. Kind 16 always yields Unit. Every other kind returns its body's
     * own result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val task = create(p1, p2 as Continuation<*>) as CoroutineTask
        return when (stateKind.toInt()) {
            2, 18, 22 -> {
                task.invokeSuspend(Unit)
                COROUTINE_SUSPENDED
            }
            16 -> {
                task.invokeSuspend(Unit)
                Unit
            }
            else -> task.invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (stateKind.toInt()) {
            0 -> {
                // A true flag means the send already completed on an earlier entry, so the body
                // finishes without sending twice.
                if (resumed) return Unit
                val sink = receiver as ActionSink
                val zl = argument as ActionRunnable
                resumed = true
                return if (sink.send(zl, this) == suspended) suspended else Unit
            }

            1 -> {
                if (resumed) return Unit
                val sink = receiver as ActionSink
                resumed = true
                return if (sink.send(argument as EndAction, this) == suspended) suspended else Unit
            }

            2 -> {
                if (!resumed) {
                    val scope = receiver as HandlerScope
                    val owner = argument as InputSessionOwner
                    receiver = scope
                    resumed = true
                    // Registers the cancel handler before awaiting. The await is not expected to
                    // end normally, so the input session is torn down through CancelHandler when
                    // the call is cancelled.
                    val call = CancellableCall(1, Coroutines.intercepted(this))
                    call.initCancellability()
                    val service = owner.inputService
                    val platformService = service.platformService
                    platformService.startInput()
                    val session = InputSession(service, platformService)
                    // Publishes the new session before suspending, so other code that reads
                    // currentSession sees it while this coroutine waits.
                    service.currentSession.set(session)
                    call.invokeOnCancellation(CancelHandler(scope, owner, 0))
                    if (call.awaitResult() == suspended) return suspended
                }
                Errors.unreachable()
                return null
            }

            3 -> {
                val scope = receiver as CoroutineScope
                // False on the first entry, so the position check runs only after at least one
                // frame has been awaited.
                var frameDone = resumed
                while (true) {
                    if (frameDone) {
                        // Reposition the popup when its anchor moved on screen.
                        val popup = argument as PopupView
                        // The same array first holds the popup's remembered location, then is
                        // overwritten with the anchor's location. Any difference in either
                        // coordinate triggers an update.
                        val location = popup.locationOnScreen
                        if (popup.isAttachedToWindow) {
                            val x = location[0]
                            val y = location[1]
                            popup.anchorView.getLocationOnScreen(location)
                            if (x != location[0] || y != location[1]) {
                                popup.updatePosition()
                            }
                        }
                    }
                    if (!Coroutines.isActive(scope)) return Unit
                    val callback = FrameAction(14)
                    receiver = scope
                    resumed = true
                    // A context that carries the restricted key cannot await frames here, so the
                    // body stops with an error instead of suspending.
                    if (context[ContextKeys.restrictedKey] != null) {
                        Errors.unsupportedContext()
                        return null
                    }
                    if (FrameClocks.frameClock(context).awaitFrame(callback, this) == suspended) return suspended
                    frameDone = true
                }
            }

            4 -> {
                val condition = receiver as ScrollCondition
                val controller = argument as ScrollController
                // The controller is stopped only once, and only while the condition is enabled.
                // The PreventUserInput priority is used for this stop.
                if (!resumed && condition.isEnabled()) {
                    resumed = true
                    if (controller.stop(MutatePriority.PreventUserInput, this) == suspended) return suspended
                }
                // Runs on the first entry and again after the stop resumes. A running controller
                // is reset when the condition is no longer enabled.
                if (controller.isRunning() && !condition.isEnabled()) {
                    controller.reset()
                }
                return Unit
            }

            5 -> {
                if (resumed) return Unit
                val node = receiver as ViewNode
                val bounds = argument as Bounds
                val supplier = RectSupplier(bounds, 7)
                resumed = true
                return if (ViewRequests.bringIntoView(node, supplier, this) == suspended) suspended else Unit
            }

            6 -> {
                if (resumed) return Unit
                val node = receiver as ContainerNode
                val provider = argument as RectProvider
                resumed = true
                return if (ViewRequests.bringIntoView(node, provider, this) == suspended) suspended else Unit
            }

            7 -> {
                if (resumed) return Unit
                val scope = receiver as InputScope
                val handler = argument as InputHandler
                resumed = true
                return if (handler.handle(scope, this) == suspended) suspended else Unit
            }

            8 -> {
                if (resumed) return Unit
                val collector = receiver as EventCollector
                val handler = argument as EventHandler
                resumed = true
                return if (handler.handle(collector, this) == suspended) suspended else Unit
            }

            9 -> {
                val controller = receiver as DismissController
                if (!resumed) {
                    val animator = controller.offsetAnimator
                    resumed = true
                    // Animates by the negated current offset. For example, an offset of 40 gives a
                    // target of -40.
                    if (animator.animateTo(0.0f - animator.offset, this) == suspended) return suspended
                }
                // Reached directly when resumed, or straight after the animation when it did not
                // suspend. The shown flag is cleared before the callback runs.
                controller.visibility.shown.value = false
                (argument as Runnable).run()
                return Unit
            }

            10 -> {
                // Returns the block's resumed value unchanged, so the caller sees whatever the
                // block produced.
                if (resumed) return result
                val block = receiver as Function2<Any?, Any?, Any?>
                val core = argument as JmailCore
                resumed = true
                val r = block.invoke(core, this)
                return if (r == suspended) suspended else r
            }

            11 -> {
                if (resumed) return Unit
                val fi2 = receiver as ViewState
                val mapping = fi2.offsetMapping
                val selection = fi2.currentValue().selection
                // Takes the high 32 bits of the packed selection value as the original offset,
                // then maps it into transformed text.
                val offset = mapping.originalToTransformed((selection shr 32).toInt())
                val layout = fi2.layoutState?.layoutResult()!!.layout
                // Clamps the offset to the text bounds. With text of length 10, an offset of 12
                // becomes 10 and -1 becomes 0.
                val rect = layout.cursorRect(Ranges.coerceIn(offset, 0, layout.layoutInput.text.content.length))
                val registry = argument as DispatchRegistry
                resumed = true
                return if (registry.request(rect, this) == suspended) suspended else Unit
            }

            12 -> {
                if (resumed) return Unit
                val scope = receiver as GestureScope
                val handler = TapHandler(argument as ViewState, 1)
                resumed = true
                return if (Gestures.detect(scope, handler, this) == suspended) suspended else Unit
            }

            13 -> {
                if (resumed) return Unit
                val animator = receiver as FabElevationAnimator
                val elevation = argument as FabElevation
                val defaultElevation = elevation.defaultElevation
                val pressedElevation = elevation.pressedElevation
                val hoveredElevation = elevation.hoveredElevation
                val focusedElevation = elevation.focusedElevation
                resumed = true
                animator.defaultElevation = defaultElevation
                animator.pressedElevation = pressedElevation
                animator.hoveredElevation = hoveredElevation
                animator.focusedElevation = focusedElevation
                // All four elevation values are copied into the animator before the snap, so the
                // snap uses the current set.
                return if (animator.snapElevation(this) == suspended) suspended else Unit
            }

            14 -> {
                if (resumed) return Unit
                val animator = receiver as FabElevationAnimator
                val interaction = argument as Interaction
                resumed = true
                return if (animator.animateElevation(interaction, this) == suspended) suspended else Unit
            }

            15 -> {
                if (resumed) return Unit
                val list = ArrayList<Any?>()
                val flow = (receiver as InteractionSource).interactions()
                // The list starts empty for each run and is handed to the adapter together with
                // the target value.
                val collector = CollectorAdapter(2, list, argument as MutableValue, false)
                resumed = true
                return if (flow.collect(collector, this) == suspended) suspended else Unit
            }

            16 -> {
                // Release happens only when the task was built with the flag set. Any failure from
                // release is swallowed, so this body always returns Unit.
                if (resumed) {
                    try {
                        ResourceHandle.release(argument as ResourceHandle)
                    } catch (ignored: Throwable) {
                        // Release failures are ignored.
                    }
                }
                return Unit
            }

            17 -> {
                if (resumed) return Unit
                val repo = receiver as MessageRepository
                val record = argument as FolderRecord?
                val id: Long? = record?.id
                resumed = true
                return if (repo.selectFolder(id, this) == suspended) suspended else Unit
            }

            18 -> {
                if (resumed) {
                    Errors.unreachable()
                    return null
                }
                val scope = receiver as SourceScope
                val listener = argument as Listener
                resumed = true
                // The listener attach is treated as suspended whatever it returns. A resume should
                // never happen, so reaching the resumed branch is an error.
                Listeners.attach(scope, listener, this)
                return suspended
            }

            19 -> {
                if (resumed) return result
                val core = receiver as JmailCore
                val input = argument as RuleInput
                // The core reference is cleared before the call, so the task does not hold it
                // while suspended. The same pattern appears in kinds 20, 21 and 25.
                receiver = null
                resumed = true
                val r = core.createRule(input, this)
                return if (r == suspended) suspended else r
            }

            20 -> {
                if (resumed) return result
                val core = receiver as JmailCore
                val l2 = argument as Long?
                receiver = null
                resumed = true
                val r = core.listRules(l2, this)
                return if (r == suspended) suspended else r
            }

            21 -> {
                if (resumed) return result
                val core = receiver as JmailCore
                val input = argument as IdentityInput
                receiver = null
                resumed = true
                val r = core.upsertIdentity(input, this)
                return if (r == suspended) suspended else r
            }

            22 -> {
                if (!resumed) {
                    val flow: EventFlow = receiver as StateStream
                    val forwarder = ValueForwarder(argument as ValueTarget, 2)
                    resumed = true
                    // The collection is expected never to complete. If it returns without
                    // suspending, or resumes later, the body reports an unreachable state.
                    if (flow.collect(forwarder, this) == suspended) return suspended
                }
                Errors.unreachable()
                return null
            }

            23 -> {
                if (resumed) return Unit
                val logic = (receiver as ScrollableHolder).scrollLogic
                val block = argument as Function2<Any?, Any?, Any?>
                resumed = true
                return if (logic.scroll(MutatePriority.UserInput, block, this) == suspended) suspended else Unit
            }

            24 -> {
                if (resumed) {
                    (receiver as Job).cancel(null)
                    return result
                }
                // A companion job is launched in the given scope for as long as the await lasts.
                // It is cancelled on normal completion, on a thrown exception, and after a resume.
                // On resume, the receiver holds the job for that last case.
                val job = Launcher.launch(receiver as CoroutineScope, null, LaunchedBlock(2, null, 8), 3)
                val value = try {
                    val awaitable = argument as Awaitable
                    receiver = job
                    resumed = true
                    awaitable.await(this)
                } catch (t: Throwable) {
                    job.cancel(null)
                    throw t
                }
                if (value == suspended) return suspended
                job.cancel(null)
                return value
            }

            25 -> {
                if (resumed) return Unit
                val record = argument as MessageRecord
                val core = receiver as JmailCore
                receiver = null
                resumed = true
                // Sets the lowest flag bit and keeps every other bit. For example, flags 4 become
                // 5, and flags 5 stay 5.
                return if (core.setMessageFlags(record.id, record.flags or 1L, this) == suspended) suspended else Unit
            }

            26 -> {
                // With no classifier the block is skipped and null is returned. The resumed flag
                // stays false in that case.
                if (resumed) return result
                val classifier = receiver as TextClassifier?
                if (classifier != null) {
                    resumed = true
                    val r = (argument as Function2<TextClassifier, Continuation<*>, Any?>)
                        .invoke(classifier, this)
                    return if (r == suspended) suspended else r
                }
                return null
            }

            27 -> {
                if (resumed) return Unit
                val tracker = argument as InteractionTracker
                val scope = receiver as CoroutineScope
                val flow = tracker.source.events()
                // The adapter receives both the tracker and the scope, so each collected event can
                // be handled with access to them.
                val collector = CollectorAdapter(4, tracker, scope, false)
                resumed = true
                return if (flow.collect(collector, this) == suspended) suspended else Unit
            }

            28 -> {
                if (resumed) return Unit
                val request = receiver as ScrollRequest
                // A reversed request flips the sign of the velocity. For example, a delta of 30
                // becomes -30 before it is applied.
                val direction = if (request.reverse) -1.0f else 1.0f
                val logic = (argument as ScrollNode).scrollLogic
                val velocity = Vectors.scale(request.delta, direction)
                resumed = true
                return if (logic.applyVelocity(velocity, false, this) == suspended) suspended else Unit
            }

            else -> {
                // A null entry makes the body finish at once. Otherwise the entry is read again
                // after the delay to resolve its continuation.
                val entry = receiver as SnackbarEntry?
                if (!resumed) {
                    if (entry == null) return Unit
                    val duration = entry.visuals.duration
                    val helper = argument as AccessibilityHelper?
                    var timeout = Long.MAX_VALUE
                    // Base timeout per snackbar length: short, long, indefinite.
                    val requested: Long = when (duration.ordinal) {
                        0 -> 4000L
                        1 -> 10000L
                        2 -> Long.MAX_VALUE
                        else -> {
                            Errors.noWhenBranch()
                            return null
                        }
                    }
                    if (helper != null) {
                        val androidHelper = helper as AndroidAccessibilityHelper
                        // Only finite timeouts that fit in an Int are sent to the accessibility
                        // manager. For example, a long snackbar asks with 10000, while an
                        // indefinite one keeps Long.MAX_VALUE.
                        if (requested < 2147483647L) {
                            // 3: content has icons and text.
                            val recommended = androidHelper.manager.getRecommendedTimeoutMillis(requested.toInt(), 3)
                            if (recommended != Int.MAX_VALUE) {
                                timeout = recommended.toLong()
                            }
                        } else {
                            timeout = requested
                        }
                    } else {
                        // Without a helper, the base timeout is used as is: 4000 for short and
                        // 10000 for long.
                        timeout = requested
                    }
                    resumed = true
                    if (Coroutines.delay(timeout, this) == suspended) return suspended
                }
                val continuation = entry!!.continuation
                // Dismisses only while the continuation is still pending, so a snackbar already
                // resolved some other way is not resumed twice.
                if (continuation.currentState() is PendingState) {
                    continuation.resumeWith(Result.success(SnackbarOutcome.Dismissed))
                }
                return Unit
            }
        }
    }
}
