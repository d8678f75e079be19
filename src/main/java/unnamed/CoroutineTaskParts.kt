/*
 * The names CoroutineTask's bodies use. Kinds 10, 16, 17, 19-21 and 25 are the app's: a block run
 * on the core, the inbox's focus request, folder selection and the core calls below, which take
 * the caller's continuation. The other kinds are Compose/material3 internals that no app code
 * builds a task for: the values they receive are interfaces with the members they call; what they
 * build holds what it is given, or does the plain thing the library expects of it; the helper
 * objects hand their work to the real library, or to the value they act on.
 */
package unnamed

import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.relocation.bringIntoView
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.isActive
import uniffi.jmail_api.IdentityInput
import uniffi.jmail_api.JmailCore
import uniffi.jmail_api.RuleInput
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted

/**
 * These aliases only give existing types the names the task bodies use; no new type is declared.
 */
typealias ResourceHandle = ze0
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias Job = kotlinx.coroutines.Job
typealias MutatePriority = androidx.compose.foundation.MutatePriority
typealias Interaction = androidx.compose.foundation.interaction.Interaction
typealias SnackbarOutcome = androidx.compose.material3.SnackbarResult
typealias Launcher = CoroutineLauncher
typealias ViewNode = DelegatableNode
typealias ContainerNode = DelegatableNode
typealias Bounds = Rect
/**
 * The provider may yield null when there are no bounds to offer.
 */
typealias RectProvider = () -> Rect?

// --- the app's calls, with the caller's continuation ---------------------------------------------

fun MailRepository.selectFolder(folderId: Long?, continuation: Continuation<*>): Any? = callSuspending(continuation) { selectFolder(folderId) }
/**
 * Inside each lambda the receiver is the core, so a call such as createRule(rule) resolves to the
 * member function. Kotlin prefers members over extensions, and the arity differs too, so the
 * extension never calls itself. callSuspending runs that call under the caller's continuation and
 * returns its outcome.
 */
fun JmailCore.createRule(rule: RuleInput, continuation: Continuation<*>): Any? = callSuspending(continuation) { createRule(rule) }
fun JmailCore.listRules(accountId: Long?, continuation: Continuation<*>): Any? = callSuspending(continuation) { listRules(accountId) }
fun JmailCore.upsertIdentity(identity: IdentityInput, continuation: Continuation<*>): Any? = callSuspending(continuation) { upsertIdentity(identity) }
fun JmailCore.setMessageFlags(messageId: Long, flags: Long, continuation: Continuation<*>): Any? =
    callSuspending(continuation) { setMessageFlags(messageId, flags) }

// --- coroutines ----------------------------------------------------------------------------------

object Coroutines {
    /**
     * This wraps the continuation with the context's interceptor (usually a dispatcher), so
     * resuming it runs on that dispatcher.
     */
    fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> = continuation.intercepted()
    /**
     * This reads the Job in the scope's context; a scope whose context has no Job counts as
     * active.
     */
    fun isActive(scope: CoroutineScope): Boolean = scope.isActive
    /**
     * The delay suspends the caller's continuation for timeMillis before resuming it.
     */
    fun delay(timeMillis: Long, continuation: Continuation<*>): Any? = callSuspending(continuation) { kotlinx.coroutines.delay(timeMillis) }
}

/** The companion job of kind 24: it lasts until it is cancelled. */
class LaunchedBlock(private val arity: Int, completion: Continuation<Any?>?, private val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * The scope argument is ignored. awaitCancellation never returns normally: the job stays
     * suspended until cancelled, and then ends with a CancellationException.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? = callSuspending(continuation as Continuation<*>) { awaitCancellation() }
}

interface Awaitable { fun await(continuation: Continuation<Any?>): Any? }
interface ActionSink { fun send(element: Any?, continuation: Continuation<Any?>): Any? }
interface EndAction

// --- text input sessions -------------------------------------------------------------------------

interface HandlerScope
interface InputSessionOwner { val inputService: InputService }
interface InputService { val platformService: PlatformInputService; val currentSession: AtomicReference<Any?> }
interface PlatformInputService { fun startInput(); fun stopInput() }
/**
 * This holds a session's service and its platform service together.
 */
class InputSession(@JvmField val service: InputService, @JvmField val platformService: PlatformInputService)

/** Ends the owner's input session when the waiting call is cancelled, as TextInputService.stopInput does. */
class CancelHandler(private val scope: HandlerScope, private val owner: InputSessionOwner, private val kind: Int) : (Throwable?) -> Unit {
    /**
     * The handler does the same for every cause, null included. It clears the current session
     * before stopping platform input, so nothing reads a session that has already been stopped.
     */
    override fun invoke(cause: Throwable?) {
        owner.inputService.currentSession.set(null)
        owner.inputService.platformService.stopInput()
    }
}

// --- frames, popups ------------------------------------------------------------------------------

interface PopupView { val locationOnScreen: IntArray; val isAttachedToWindow: Boolean; val anchorView: View; fun updatePosition() }

/** The frame callback of the popup's position check: it only waits for the frame. */
class FrameAction(private val kind: Int) : (Long) -> Unit {
    /**
     * The frame time is discarded; passed to awaitFrame, this only makes the caller resume once
     * the next frame arrives.
     */
    override fun invoke(frameTimeNanos: Long) = Unit
}

object ContextKeys {
    /**
     * This is the context key under which an InfiniteAnimationPolicy can be found in a coroutine
     * context.
     */
    @JvmField val restrictedKey = InfiniteAnimationPolicy.Key
}

object FrameClocks {
    /**
     * The call fails with IllegalStateException when the context holds no MonotonicFrameClock.
     */
    @OptIn(ExperimentalComposeApi::class)
    fun frameClock(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock
}

/**
 * withFrameNanos suspends until the clock's next frame, calls onFrame with that frame's time in
 * nanoseconds and returns what onFrame returns.
 */
fun MonotonicFrameClock.awaitFrame(onFrame: (Long) -> Any?, continuation: Continuation<*>): Any? =
    callSuspending(continuation) { withFrameNanos(onFrame) }

// --- scrolling, bringing into view ---------------------------------------------------------------

interface ScrollCondition { fun isEnabled(): Boolean }
/**
 * Only the member list is fixed here; each implementation supplies what stop, reset and deltaFor
 * do.
 */
interface ScrollController {
    fun stop(priority: MutatePriority, continuation: Continuation<Any?>): Any?
    fun isRunning(): Boolean
    fun reset()
    fun deltaFor(rowId: Long): Float
}
interface ScrollLogic {
    fun scroll(priority: MutatePriority, block: Function2<Any?, Any?, Any?>, continuation: Continuation<Any?>): Any?
    fun applyVelocity(velocity: Velocity, flag: Boolean, continuation: Continuation<Any?>): Any?
}
interface ScrollableHolder { val scrollLogic: ScrollLogic }
interface ScrollNode { val scrollLogic: ScrollLogic }
interface ScrollRequest { val reverse: Boolean; val delta: Velocity }

object Vectors {
    /**
     * Both components are multiplied; for example, Velocity(10, -4) scaled by 0.5 gives
     * Velocity(5, -2).
     */
    fun scale(vector: Velocity, factor: Float): Velocity = vector * factor
}

/** The bounds to bring into view. */
class RectSupplier(private val bounds: Bounds, private val kind: Int) : () -> Rect? {
    /**
     * The same bounds are returned on every call, so this never yields null even though the type
     * allows it.
     */
    override fun invoke(): Rect? = bounds
}

object ViewRequests {
    /**
     * The node asks its ancestors to scroll so that the supplied bounds become visible, suspending
     * the caller until that is done.
     */
    fun bringIntoView(node: ViewNode, bounds: () -> Rect?, continuation: Continuation<*>): Any? =
        callSuspending(continuation) { node.bringIntoView(bounds) }
}

// --- pointer input, events, flows: the scope given does the detecting or attaching ---------------

interface InputScope
interface InputHandler { fun handle(scope: InputScope, continuation: Continuation<Any?>): Any? }
interface EventCollector
interface EventHandler { fun handle(collector: EventCollector, continuation: Continuation<Any?>): Any? }

interface GestureScope { fun detect(handler: TapHandler, continuation: Continuation<Any?>): Any? }
class TapHandler(@JvmField val state: ViewState, @JvmField val kind: Int)

object Gestures {
    /**
     * The detection itself is left to the scope; this object only forwards the handler and the
     * continuation.
     */
    fun detect(scope: GestureScope, handler: TapHandler, continuation: Continuation<Any?>): Any? = scope.detect(handler, continuation)
}

interface SourceScope { fun attach(listener: Listener, continuation: Continuation<Any?>): Any? }
interface Listener

object Listeners {
    /**
     * As with Gestures, the attaching is the scope's work, and this only forwards to it.
     */
    fun attach(scope: SourceScope, listener: Listener, continuation: Continuation<Any?>): Any? = scope.attach(listener, continuation)
}

interface EventFlow { fun collect(collector: Any?, continuation: Continuation<Any?>): Any? }
interface StateStream : EventFlow
interface ValueTarget
/**
 * This holds the target that values go to, along with the kind.
 */
class ValueForwarder(@JvmField val target: ValueTarget, @JvmField val kind: Int)
/**
 * This holds its four arguments as given, with no logic of its own.
 */
class CollectorAdapter(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val flag: Boolean)

interface InteractionSource { fun interactions(): EventFlow }
interface InteractionTracker {
    val source: Source

    interface Source { fun events(): EventFlow }
}

// --- text fields ---------------------------------------------------------------------------------

interface ViewState {
    /**
     * Text positions pass through offsetMapping between original and transformed text. layoutState
     * is null while there is no layout, and layoutResult() may also return null.
     */
    val offsetMapping: OffsetMapping
    val layoutState: LayoutState?
    fun currentValue(): Value

    interface Value { val selection: Long }
    interface LayoutState { fun layoutResult(): LayoutResult? }
    interface LayoutResult { val layout: Layout }
    /**
     * cursorRect gives the cursor's rectangle at a character offset of the laid-out text.
     */
    interface Layout { val layoutInput: Input; fun cursorRect(offset: Int): Rect }
    interface Input { val text: Text }
    interface Text { val content: String }
}

interface DispatchRegistry { fun request(rect: Rect, continuation: Continuation<Any?>): Any? }

object Ranges {
    /**
     * For example, 12 in 0..5 becomes 5 and -3 becomes 0. If minimum is greater than maximum,
     * coerceIn throws IllegalArgumentException.
     */
    fun coerceIn(value: Int, minimum: Int, maximum: Int): Int = value.coerceIn(minimum, maximum)
}

// --- dismissing, elevation -----------------------------------------------------------------------

interface DismissController {
    val offsetAnimator: Animator
    val visibility: Visibility

    /**
     * animateTo suspends the caller until the offset reaches its target.
     */
    interface Animator { val offset: Float; fun animateTo(target: Float, continuation: Continuation<Any?>): Any? }
    /**
     * shown is a MutableState, so writing it recomposes whatever reads it.
     */
    interface Visibility { val shown: MutableState<Boolean> }
}

/**
 * These are the four elevations a button can take; the animator below keeps its own settable
 * copies.
 */
interface FabElevation { val defaultElevation: Float; val pressedElevation: Float; val hoveredElevation: Float; val focusedElevation: Float }
interface FabElevationAnimator {
    var defaultElevation: Float
    var pressedElevation: Float
    var hoveredElevation: Float
    var focusedElevation: Float
    /**
     * snapElevation suspends while the elevation is set without animation; animateElevation does
     * the same for the elevation that goes with the given interaction.
     */
    fun snapElevation(continuation: Continuation<Any?>): Any?
    fun animateElevation(interaction: Interaction, continuation: Continuation<Any?>): Any?
}

// --- snackbars -----------------------------------------------------------------------------------

interface SnackbarEntry {
    val visuals: SnackbarVisuals
    val continuation: Pending

    /**
     * The pending continuation is what a shown snackbar resumes with its outcome; currentState()
     * exposes its state without resuming it.
     */
    interface Pending : Continuation<SnackbarOutcome> { fun currentState(): Any? }
}
interface PendingState
interface AccessibilityHelper
/**
 * The manager is the platform AccessibilityManager that this helper queries.
 */
interface AndroidAccessibilityHelper : AccessibilityHelper { val manager: AccessibilityManager }
