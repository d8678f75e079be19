/*
 * The library internals that ComposeUtils.kt holds beside the compose screen: the focus walkers
 * (focus targets, the node chain and its delegates), the accessibility readers (semantics nodes
 * and keys), text-input commands, the offscreen shadow mask, coroutine plumbing (a cancellable
 * continuation, the delay source, reusable continuations, thread-context elements, step objects),
 * and composables for a back handler, a box, an anchored popup, a lazy list, a selection handle
 * and a touch target. No app code reaches them. The values they receive are interfaces with the
 * members they call; what they build holds what it is given and does the plain thing its name
 * says, or hands it to the real library.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.SecureFlagPolicy
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.channels.ReceiveChannel
import sun.misc.Unsafe
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume

typealias RichText = AnnotatedString
typealias TextDir = ResolvedTextDirection
typealias ToggleState = androidx.compose.ui.state.ToggleableState
typealias SecurePolicy = SecureFlagPolicy
typealias ValueSink = FlowCollector<Any?>
typealias ValueChannel = ReceiveChannel<Any?>
typealias DensityHost = DensityLayout
typealias ScreenDensity = Density
typealias LifecycleHost = androidx.lifecycle.LifecycleOwner
typealias ContextScope = kotlinx.coroutines.CoroutineScope
typealias Consumer1 = (Any?) -> Any?

fun ContextScope(context: CoroutineContext): ContextScope = kotlinx.coroutines.CoroutineScope(context)

fun IntStepRange(first: Int, last: Int, step: Int): IntProgression = IntProgression.fromClosedRange(first, last, step)

fun Density.b() = density

// --- semantics -------------------------------------------------------------------------------------

object SemanticsKeys {
    @JvmField val invisibleToUser: Any = SemanticsProperties.InvisibleToUser
    @JvmField val toggleableState: Any = SemanticsProperties.ToggleableState
    @JvmField val role: Any = SemanticsProperties.Role
    @JvmField val selected: Any = SemanticsProperties.Selected
    @JvmField val stateDescription: Any = SemanticsProperties.StateDescription
    @JvmField val progressRange: Any = SemanticsProperties.ProgressBarRangeInfo
    @JvmField val editableText: Any = SemanticsProperties.EditableText
    @JvmField val contentDescription: Any = SemanticsProperties.ContentDescription
    @JvmField val text: Any = SemanticsProperties.Text
}

/** A node's semantics: its entries by key, and whether it merges its descendants. */
class SemanticsProps(@JvmField val entries: Map<Any, Any?>, @JvmField val mergesDescendants: Boolean)

/** A role, by its number. */
class RoleInfo(@JvmField val value: Int)

/** A progress: the current value in a range; indeterminate is its own instance. */
class ProgressRange(@JvmField val current: Float, @JvmField val range: Span) {
    class Span(@JvmField val start: Float, @JvmField val end: Float)

    companion object {
        @JvmField val indeterminate = ProgressRange(0f, Span(0f, 0f))
    }
}

/** A layout node as the semantics and focus walkers climb it. */
interface TreeNodeRef {
    val nodeChain: NodeChain
    fun parentNode(): TreeNodeRef?
    fun semanticsProps(): SemanticsProps?
    fun semanticsChildren(): List<SemanticsElement>
}

interface NodeChain {
    val head: ChainNode?
    val tail: ChainNode
}

/** A semantics node: its own and its collapsed properties, the nodes it stands on. */
class SemanticsElement(
    @JvmField val modifierNode: ChainNode, @JvmField val mergingEnabled: Boolean, @JvmField val layoutNode: TreeNodeRef,
    @JvmField val props: SemanticsProps,
) {
    /** Its properties, with those of its children when it merges them (its own win). */
    fun collapsedProps(): SemanticsProps {
        if (!mergingEnabled || !props.mergesDescendants) return props
        val merged = LinkedHashMap<Any, Any?>()
        for (child in layoutNode.semanticsChildren()) merged.putAll(child.collapsedProps().entries)
        merged.putAll(props.entries)
        return SemanticsProps(merged, true)
    }

    /** A node without semantics of its own on its layout node. */
    fun isPlaceholder() = layoutNode.semanticsProps() == null

    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun children(kind: Int, node: SemanticsElement): List<Any?> = node.layoutNode.semanticsChildren()
    }
}

// --- focus -------------------------------------------------------------------------------------------

interface ChainNode {
    val kindSet: Int
    val aggregateKinds: Int
    val parent: ChainNode?
    val child: ChainNode?
    val attached: Boolean
}

interface DelegatingNode : ChainNode {
    val firstDelegate: ChainNode?
}

enum class FocusStateKind { Active, ActiveParent, Captured, Inactive }

enum class FocusResult { None, Cancelled, Redirected }

/** What onEnter and onExit receive; cancelled stops the move. */
class FocusRequestEvent(@JvmField val direction: Int) {
    @JvmField var cancelled = false
}

interface FocusProps {
    val onEnter: (FocusRequestEvent) -> Unit
    val onExit: (FocusRequestEvent) -> Unit
}

interface FocusTarget : ChainNode {
    val node: ChainNode
    val isCommitted: Boolean
    var isProcessingEnter: Boolean
    var isProcessingExit: Boolean
    fun focusState(): FocusStateKind
    fun focusProperties(): FocusProps
    fun dispatchFocusChange(previous: FocusStateKind, current: FocusStateKind)
}

interface FocusTransactions {
    fun isInTransaction(): Boolean
}

interface FocusManager {
    val coordinator: FocusTransactions
    fun activeFocusTarget(): FocusTarget?
    fun setActive(target: FocusTarget?)
}

interface OwnerView {
    val focusOwner: Any
}

/** A focus target's place in the tree: its active child, its owner and its layout node. */
interface FocusPlace {
    val activeChild: FocusTarget?
    val owner: OwnerView
    val treeNode: TreeNodeRef
}

object FocusRefs {
    fun activeChild(target: FocusTarget) = (target as FocusPlace).activeChild
    fun requireOwner(target: FocusTarget): Any = (target as FocusPlace).owner
    fun requireTreeNode(target: FocusTarget): TreeNodeRef? = (target as FocusPlace).treeNode
    fun popNode(stack: NodeVector?): ChainNode? = stack?.pop() as ChainNode?
    fun isBlankCodePoint(codePoint: Int) = Character.isWhitespace(codePoint) || Character.isSpaceChar(codePoint)
    fun isSymbolCodePoint(codePoint: Int) = !Character.isLetterOrDigit(codePoint) && !isBlankCodePoint(codePoint)
    fun isBreakCodePoint(codePoint: Int) = codePoint == '\n'.code || codePoint == '\r'.code
}

object FocusRequests {
    @JvmField val defaultRequest = Any()
    @JvmField var pendingRequest: Any? = defaultRequest
}

object StateChecks {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

object NodeChecks {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

object ObserverKit {
    /** Runs block while the target's reads are observed (here: runs it). */
    @Suppress("UNUSED_PARAMETER")
    fun observe(target: Any, block: () -> Any?) {
        block()
    }
}

/** A growing array of nodes, read from its end. */
class NodeVector(initial: Array<out Any?>) {
    @JvmField var content: Array<Any?> = arrayOf(*initial)
    var size = 0
        private set

    fun add(item: Any?) {
        if (size == content.size) content = content.copyOf(maxOf(16, size * 2))
        content[size++] = item
    }

    fun contains(item: Any?) = (0 until size).any { content[it] == item }

    fun pop(): Any? = if (size == 0) null else content[--size].also { content[size] = null }
}

/** A lambda holding one value: kind 5 enables a back callback, kind 14 reads a focus target's properties. */
class IndexedLambda(@JvmField val value: Any?, @JvmField val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        if (kind.toInt() == 5) (value as BackCallback).isEnabled = true else (value as FocusTarget).focusProperties()
        return Unit
    }
}

// --- text input --------------------------------------------------------------------------------------

interface EditCommand

class CommitTextCommand(@JvmField val text: String, @JvmField val newCursorPosition: Int) : EditCommand
class SetCursorCommand(@JvmField val start: Int, @JvmField val end: Int) : EditCommand
class DeleteBeforeCommand(@JvmField val lengthBefore: Int, @JvmField val lengthAfter: Int) : EditCommand
class BatchCommand(@JvmField val commands: Array<EditCommand>) : EditCommand

/** An editor's text and selection (start in the high, end in the low 32 bits). */
interface EditorValue {
    val annotated: AnnotatedString
    val selection: Long
}

interface DragEventHolder {
    val platformEvent: Any
}

object RangeMath {
    private fun start(range: Long) = (range shr 32).toInt()
    private fun end(range: Long) = (range and 0xffffffffL).toInt()
    fun span(range: Long) = maxOf(range) - minOf(range)
    fun minOf(range: Long) = kotlin.math.min(start(range), end(range))
    fun maxOf(range: Long) = kotlin.math.max(start(range), end(range))
}

fun SaveableRefs.packRange(start: Int, end: Int) = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)

// --- the shadow mask ---------------------------------------------------------------------------------

interface DensityLayout : Density {
    val layoutSource: LayoutSource
}

interface LayoutSource {
    val layoutDirection: LayoutDirection
}

class PixelBitmap(@JvmField val bitmap: Bitmap)

/** A canvas over an Android canvas. */
class CanvasAdapter {
    @JvmField var canvas: Canvas? = null
    fun save() = canvas!!.save()
    fun restore() = canvas!!.restore()
}

/** Where a draw scope draws: density, direction, canvas, size (two floats packed). */
class DrawParams {
    @JvmField var density: Any? = null
    @JvmField var layoutDirection: LayoutDirection? = null
    @JvmField var canvas: CanvasAdapter? = null
    @JvmField var size: Long = 0L
}

class OffscreenDrawScope {
    @JvmField val drawParams = DrawParams()
    fun size() = drawParams.size
}

object DrawOps {
    private fun paint(color: Color) = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color.toArgb() }
    private fun width(packed: Long) = Float.fromBits((packed shr 32).toInt())
    private fun height(packed: Long) = Float.fromBits(packed.toInt())

    @Suppress("UNUSED_PARAMETER")
    fun drawRect(scope: OffscreenDrawScope, color: Color, size: Long, alpha: Float, mask: Int) {
        scope.drawParams.canvas!!.canvas!!.drawRect(0f, 0f, width(size), height(size), paint(color))
    }

    @Suppress("UNUSED_PARAMETER")
    fun drawCircle(scope: OffscreenDrawScope, color: Color, radius: Float, center: Long, style: Any?, mask: Int) {
        scope.drawParams.canvas!!.canvas!!.drawCircle(width(center), height(center), radius, paint(color))
    }
}

/** An Android bitmap; config 1 is alpha only. */
fun DrawRefs.createBitmap(width: Int, height: Int, config: Int) =
    PixelBitmap(Bitmap.createBitmap(width, height, if (config == 1) Bitmap.Config.ALPHA_8 else Bitmap.Config.ARGB_8888))

fun CanvasRefs.asAndroidBitmap(bitmap: PixelBitmap): Bitmap = bitmap.bitmap

// --- coroutine plumbing ------------------------------------------------------------------------------

object UnsafeHolder {
    @JvmField val unsafe: Unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
}

/** A continuation that can be resumed once, from any thread, or cancelled; getResult is its value if it has one. */
class CancellableTask(@JvmField val mode: Int, @JvmField val delegate: Continuation<Any?>) : Continuation<Any?> {
    @Volatile @JvmField var decision: Int = 0
    @Volatile @JvmField var state: Any? = ActiveState.instance

    override val context: CoroutineContext get() = delegate.context

    private var parentHandle: kotlinx.coroutines.DisposableHandle? = null

    /** A cancelled job cancels the task. */
    fun initCancellability() {
        parentHandle = context[kotlinx.coroutines.Job]?.invokeOnCompletion { cause -> if (cause != null) resumeWith(Result.failure(cause)) }
    }

    override fun resumeWith(result: Result<Any?>) {
        val value = CompletedState(result, null)
        if (UnsafeHolder.unsafe.compareAndSwapObject(this, STATE_OFFSET, ActiveState.instance, value) &&
            !UnsafeHolder.unsafe.compareAndSwapInt(this, DECISION_OFFSET, 0, 2)
        ) {
            delegate.resumeWith(result)
        }
    }

    /** COROUTINE_SUSPENDED until resumed; the value (or the failure, thrown) once it is. */
    fun getResult(): Any? {
        if (UnsafeHolder.unsafe.compareAndSwapInt(this, DECISION_OFFSET, 0, 1)) return COROUTINE_SUSPENDED
        return (state as CompletedState).result.getOrThrow()
    }

    fun takeState(): Any? = state
    fun exceptionalResultOf(state: Any?): Throwable? = (state as? CompletedState)?.result?.exceptionOrNull()
    fun successfulResultOf(state: Any?): Any? = (state as? CompletedState)?.result?.getOrNull()
    fun detach() {
        parentHandle?.dispose()
    }

    companion object {
        @JvmField val STATE_OFFSET: Long = UnsafeHolder.unsafe.objectFieldOffset(CancellableTask::class.java.getDeclaredField("state"))
        @JvmField val DECISION_OFFSET: Long = UnsafeHolder.unsafe.objectFieldOffset(CancellableTask::class.java.getDeclaredField("decision"))
    }
}

class CompletedState(@JvmField val result: Result<Any?>, @JvmField val cancelHandler: Any?)

object ActiveState {
    @JvmField val instance = Any()
}

/** A dispatched continuation: its delegate, its thread-context count or element, and a slot for a reusable task. */
abstract class DispatchingContinuation : Continuation<Any?> {
    abstract val delegate: Continuation<Any?>
    abstract val countOrElement: Any?
    @Volatile @JvmField var reusable: Any? = null

    companion object {
        @JvmField val REUSABLE_OFFSET: Long =
            UnsafeHolder.unsafe.objectFieldOffset(DispatchingContinuation::class.java.getDeclaredField("reusable"))
    }
}

val LayoutRefs.reusableClaimed: Any get() = ReusableClaim

private object ReusableClaim

interface InterceptableContinuation : Continuation<Any?> {
    fun intercepted(): Continuation<Any?>?
}

interface DelaySource {
    fun scheduleResume(timeMillis: Long, task: CancellableTask)
}

/** Resumes a delayed task from the main thread's queue. */
object DefaultDelaySource : DelaySource {
    @JvmField val instance: DelaySource = this

    override fun scheduleResume(timeMillis: Long, task: CancellableTask) {
        Handler(Looper.getMainLooper()).postDelayed({ task.resume(Unit) }, timeMillis)
    }
}

interface UndispatchedTask {
    fun clearThreadContext(): Boolean
}

/** A thread-context element of a context; none here. */
@Suppress("UNUSED_PARAMETER")
fun ModifierKit.updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? = noThreadElements
@Suppress("UNUSED_PARAMETER")
fun ModifierKit.restoreThreadContext(context: CoroutineContext, oldValue: Any?) {}
val ModifierKit.noThreadElements: Any get() = NoThreadElements
private object NoThreadElements

@Suppress("UNUSED_PARAMETER")
fun DrawRefs.undispatchedFor(delegate: Continuation<Any?>, context: CoroutineContext, oldValue: Any?): UndispatchedTask? = null

/** The emitter that a failed flow hands on: it rethrows the failure. */
class FailedSink(@JvmField val cause: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = throw cause
}

/** The continuation of a started block (no context of its own, or the given one). */
class ContextlessStep(completion: Continuation<Any?>) : SuspendLambdaBase(2, completion) {
    override fun invokeSuspend(result: Any?): Any? = result
}

class ContextStep(completion: Continuation<Any?>, private val stepContext: CoroutineContext) : SuspendLambdaBase(2, completion) {
    override val context: CoroutineContext get() = stepContext
    override fun invokeSuspend(result: Any?): Any? = result
}

/** A created, not yet started block with its receiver: resuming it runs the block. */
open class PlainCoroutineStep(
    private val completion: Continuation<Any?>, private val receiver: Any?, private val block: Callback2,
) : Continuation<Any?> {
    override val context: CoroutineContext get() = completion.context
    override fun resumeWith(result: Result<Any?>) {
        val value = runCatching { block(receiver, completion) }
        if (value.getOrNull() !== COROUTINE_SUSPENDED) completion.resumeWith(value)
    }
}

class ContextCoroutineStep(completion: Continuation<Any?>, private val stepContext: CoroutineContext, block: Callback2, receiver: Any?) :
    PlainCoroutineStep(completion, receiver, block) {
    override val context: CoroutineContext get() = stepContext
}

/** A scope sharing a caller's continuation and context. */
class ScopeTask(@JvmField val continuation: Continuation<Any?>, override val coroutineContext: CoroutineContext) : kotlinx.coroutines.CoroutineScope

fun ScreenRefs.checkArity(arity: Int, block: Any) {
    if (block !is Function<*>) throw ClassCastException("$block is not a function of arity $arity")
}

/** Runs block on the receiver in the caller's thread until it suspends. */
fun StateRefs.startUndispatched(task: ScopeTask, receiver: Any?, block: Callback2): Any? = block(receiver, task.continuation)

// --- composition locals ----------------------------------------------------------------------------

/** A composition local's key: its default holder, and the holder a provided value makes. */
interface CompositionKey {
    fun defaultValue(): Any?
    fun updatedHolder(provided: ProvidedLocal, previous: ValueHolder?): Any?
}

/** A local's holder read in a map: its value. */
@Suppress("UNUSED_PARAMETER")
fun ValueHolder.readValue(map: LocalsMap): Any? = getValue()

class ProvidedLocal(@JvmField val key: CompositionKey, @JvmField val value: Any?, @JvmField val canOverride: Boolean)

class LocalsMap(internal val entries: Map<CompositionKey, Any?>) {
    fun get(key: CompositionKey): Any? = entries[key]
    fun containsKey(key: CompositionKey) = entries.containsKey(key)

    companion object {
        @JvmField val empty = LocalsMap(emptyMap())
    }
}

class LocalsMapBuilder(map: LocalsMap) {
    private val entries = LinkedHashMap(map.entries)
    fun put(key: CompositionKey, holder: Any?) {
        entries[key] = holder
    }
    fun build() = LocalsMap(entries)
}

// --- composables: back handler, box, popup, lazy list, selection handle, touch target ---------------

/** A back callback that runs the latest onBack. */
class BackCallback(private val latest: State<Any?>) : androidx.activity.OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        @Suppress("UNCHECKED_CAST")
        (latest.value as Callback0)()
    }
}

@Suppress("UNCHECKED_CAST")
fun StateRefs.rememberLatest(value: Any?, composer: androidx.compose.runtime.Composer): State<Any?> =
    ((@androidx.compose.runtime.Composable { rememberUpdatedState(value) }) as (androidx.compose.runtime.Composer, Int) -> State<Any?>)
        .invoke(composer, 0)

object BackDispatchLocals {
    fun current(composer: androidx.compose.runtime.Composer): androidx.activity.OnBackPressedDispatcherOwner? =
        UiComposer.of(composer).consume(androidx.activity.compose.LocalOnBackPressedDispatcherOwner as CompositionLocal<androidx.activity.OnBackPressedDispatcherOwner?>)
}

fun androidx.activity.OnBackPressedDispatcherOwner.dispatcher() = onBackPressedDispatcher

object LocalRefs {
    @JvmField val density: CompositionLocal<Density> = LocalDensity
    @JvmField val viewConfig: CompositionLocal<ViewConfig> = LocalViewConfiguration
}

typealias ViewConfig = androidx.compose.ui.platform.ViewConfiguration

object OverscrollLocals {
    @JvmField val config = staticCompositionLocalOf<OverscrollConfig?> { null }
}

class OverscrollConfig(@JvmField val colorValue: Long, @JvmField val paddingValue: Any?, @JvmField val stretchValue: Any?, @JvmField val glowValue: Any?)

class OverscrollStyle(@JvmField val color: Long, @JvmField val padding: Any?, @JvmField val stretch: Any?, @JvmField val glow: Any?)

interface HandleAnchor
interface FlingSource
interface InsetsValues

class PaddingInsets(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float) : InsetsValues

class SplineDecay(@JvmField val density: Density)
class DecayHolder(@JvmField val decay: SplineDecay)
class DefaultFling(@JvmField val decay: DecayHolder) : FlingSource

/** A lazy list's position (first item, its offset). */
class ListState(@JvmField val firstVisibleItemIndex: Int, @JvmField val firstVisibleItemScrollOffset: Int) {
    companion object {
        @JvmField val saver = androidx.compose.runtime.saveable.Saver<ListState, List<Int>>(
            { listOf(it.firstVisibleItemIndex, it.firstVisibleItemScrollOffset) }, { ListState(it[0], it[1]) },
        )
    }
}

@Suppress("UNUSED_PARAMETER")
class FactoryLambda(kind: Byte) : () -> Any? {
    override fun invoke(): Any? = ListState(0, 0)
}

/** A popup's place: the alignment of the popup at the anchor. */
class AnchorPositionProvider(@JvmField val alignment: Alignment2D, @JvmField val anchor: HandleAnchor)

class PopupConfig(@JvmField val focusable: Boolean, @JvmField val securePolicy: SecurePolicy, @JvmField val clipping: Boolean, @JvmField val flags: Int)

/** A tap on the node calls onTap while enabled. */
class TapElement(onTap: Callback0, enabled: Boolean) : Modifier by Modifier.clickable(enabled = enabled, onClick = { onTap() })

/** The measure-policy block of boxContainer. */
class PolicyLambda(@JvmField val policy: Any, @JvmField val content: ComposableBlock, @JvmField val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, constraints: Any?): Any? = policy
}

/** The restart blocks of the composables below: each holds its composable's arguments. */
class RestartLambda(@JvmField val onBack: Callback0, @JvmField val flags: Int, @JvmField val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        backHandler(onBack, composer as UiComposer, flags or 1)
        return Unit
    }
}

class BoxRestart(val modifier: UiModifier, val alignment: Alignment2D, val content: ComposableBlock, val flags: Int, val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        boxContainer(modifier, alignment, content, composer as UiComposer, flags or 1)
        return Unit
    }
}

class PopupRestart(val anchor: HandleAnchor, val alignment: Alignment2D, val content: ComposableBlock, val flags: Int, val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        anchoredPopup(anchor, alignment, content, composer as UiComposer, flags or 1)
        return Unit
    }
}

class ListRestart(
    val flags: Int, val defaults: Int, val alignment: HAlign?, val overscroll: OverscrollStyle?, val arrangement: VArrangement,
    val fling: FlingSource?, val content: Callback1, val state: ListState?, val modifier: UiModifier, val padding: InsetsValues?, val enabled: Boolean,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        scrollingList(flags or 1, defaults, alignment, overscroll, arrangement, fling, content, composer as UiComposer, state, modifier, padding, enabled)
        return Unit
    }
}

class HandleRestart(
    val anchor: HandleAnchor, val isStart: Boolean, val direction: TextDir, val crossed: Boolean, val offset: Long, val minTouchSize: Float,
    val modifier: UiModifier, val flags: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        selectionHandle(anchor, isStart, direction, crossed, offset, minTouchSize, modifier, composer as UiComposer, flags or 1)
        return Unit
    }
}

class TouchRestart(val modifier: UiModifier, val onTap: Callback0, val enabled: Boolean, val flags: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        touchTarget(modifier, onTap, enabled, composer as UiComposer, flags or 1)
        return Unit
    }
}

/** The semantics and the body of a selection handle. */
class HandleSemantics(@JvmField val anchor: HandleAnchor, @JvmField val isStart: Boolean, @JvmField val pointsLeft: Boolean)

class HandleBody(val viewConfig: ViewConfig, val offset: Long, val pointsLeft: Boolean, val modifier: Modifier, val anchor: HandleAnchor)

val SharedKit.alignWhenLeft: Alignment2D get() = vk(1f, -1f)
val SharedKit.alignWhenRight: Alignment2D get() = vk(-1f, -1f)

object Semantics {
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Callback1): Modifier =
        modifier.semantics(mergeDescendants) { properties.invoke(this) }
}

object Popups {
    /** Popup(positionProvider) { content } */
    fun popup(provider: AnchorPositionProvider, onDismiss: Any?, config: PopupConfig, content: ComposableBlock,
              composer: androidx.compose.runtime.Composer, changed: Int, mask: Int) = emit(composer) {
        androidx.compose.ui.window.Popup(alignment = provider.alignment.v) { content2(content)() }
    }
}

fun LayoutRefs.isHiddenNode(node: SemanticsElement) = !isShownToUser(node)

fun StateRefs.isMergeCandidate(node: SemanticsElement) = !node.props.mergesDescendants

/** SideEffect { block() } */
fun LayoutRefs.sideEffect(block: Callback0, composer: androidx.compose.runtime.Composer) = emit(composer) {
    androidx.compose.runtime.SideEffect { block() }
}

/** DisposableEffect(key1, key2): registers the back callback with the dispatcher, removes it on dispose. */
fun LayoutRefs.disposableEffect(key1: Any?, key2: Any?, block: Callback1, composer: androidx.compose.runtime.Composer) = emit(composer) {
    androidx.compose.runtime.DisposableEffect(key1, key2) {
        block.invoke(this)
        onDispose { (block as? TripleLambda)?.dispose() }
    }
}

/** Adds the callback to the dispatcher for the lifecycle owner (kind 4); dispose removes it. */
class TripleLambda(
    @JvmField val dispatcher: androidx.activity.OnBackPressedDispatcher, @JvmField val owner: LifecycleHost,
    @JvmField val callback: BackCallback, @JvmField val kind: Byte,
) : Callback1 {
    override fun invoke(scope: Any?): Any? {
        dispatcher.addCallback(owner, callback)
        return Unit
    }

    fun dispose() = callback.remove()
}

/** Layout(modifier) with the box's measure policy. */
fun LayoutRefs.layout(modifier: Modifier, block: Callback2, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int) = emit(composer) {
    val policy = block as PolicyLambda
    androidx.compose.foundation.layout.Box(modifier) { content2(policy.content)() }
}

/** graphicsLayer(clip, shape) */
fun Misc.layer(
    modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translation: Float, origin: Long, shape: ShapeSpec?, clip: Boolean,
    ambient: Long, spot: Long, mask: Int,
): UiModifier = UiModifier(if (clip) modifier.clip(shape ?: androidx.compose.ui.graphics.RectangleShape) else modifier)

typealias ShapeSpec = androidx.compose.ui.graphics.Shape

@Suppress("UNCHECKED_CAST")
fun SaveableRefs.rememberSavedWith(inputs: Array<Any?>, saver: Any, init: Callback0, composer: androidx.compose.runtime.Composer, changed: Int): Any =
    ((@androidx.compose.runtime.Composable {
        androidx.compose.runtime.saveable.rememberSaveable(*inputs.requireNoNulls(), saver = saver as androidx.compose.runtime.saveable.Saver<Any, Any>) { init()!! }
    }) as (androidx.compose.runtime.Composer, Int) -> Any).invoke(composer, 0)

/** A plain vertical list of content's items. */
fun LayoutKit.lazyList(
    changed: Int, changed1: Int, alignment: HAlign?, overscroll: OverscrollStyle?, arrangement: VArrangement, fling: FlingSource?,
    content: Callback1, composer: androidx.compose.runtime.Composer, state: ListState?, modifier: Modifier, padding: InsetsValues?, enabled: Boolean,
) = emit(composer) {
    androidx.compose.foundation.lazy.LazyColumn(modifier, userScrollEnabled = enabled) { content.invoke(this) }
}
