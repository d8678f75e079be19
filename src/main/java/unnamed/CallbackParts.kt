/*
 * The types that DispatchLambda and ComposeLambda2 name (both import CallbackParts.*). Their app
 * cases use FailureResult/Result (a failed attachment write), ValueTriple and ColorValue (a swipe
 * background) and the helpers of the muted-account list. The other names belong to the library
 * cases (text field drawing and selection, anchored dragging, lazy-list intervals, nested scrolling,
 * the text context menu, semantics, snapshot observers, a mutex) that no app code builds: values
 * those cases receive are interfaces or classes with the members they use; what they build holds
 * what it is given; the helpers do the plain thing their name says, on the values they are given.
 */
package unnamed

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.math.roundToInt

object CallbackParts {
    // --- results, colours (app cases) -----------------------------------------------------------

    /** A failed step, holding its exception. */
    class FailureResult(@JvmField val exception: Throwable)

    object Result {
        /**
         * The exception is returned only when result is a FailureResult. Any other value, null
         * included, yields null, so every non-failure reads as success.
         */
        @JvmStatic fun exceptionOrNull(result: Any?): Throwable? = (result as? FailureResult)?.exception
    }

    /**
     * This is a plain holder with no equals override, so two triples with the same three values
     * still compare unequal.
     */
    class ValueTriple(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?)

    /** A colour, packed as Compose packs it. */
    class ColorValue(@JvmField val value: Long) {
        companion object {
            /**
             * Color.value is an unsigned 64-bit number. toLong keeps the same bits as a signed
             * Long, so Java code can store the colour in a primitive field.
             */
            @JvmField val TRANSPARENT: Long = Color.Transparent.value.toLong()
            @JvmField val UNSPECIFIED: Long = Color.Unspecified.value.toLong()

            @JvmStatic fun alpha(color: Long): Float = colorOf(color).alpha

            /**
             * copy changes only the alpha channel and keeps the other channels. The result is
             * repacked into a Long the same way as the constants above.
             */
            @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = colorOf(color).copy(alpha = alpha).value.toLong()
        }
    }

    // --- muted accounts (app case 21) -------------------------------------------------------------

    object EmptySets {
        /**
         * This single immutable empty set is handed out instead of building a new empty set on
         * each call.
         */
        @JvmField val INSTANCE: Set<Any?> = emptySet()
    }

    object NumberParsing {
        /**
         * Non-numeric, blank or out-of-range text gives null instead of throwing. For example,
         * "12" gives 12, while "9223372036854775808" (one past Long.MAX_VALUE) gives null.
         */
        @JvmStatic fun toLongOrNull(text: String): Long? = text.toLongOrNull()
    }

    object CollectionConversions {
        /**
         * Duplicates are dropped, and iteration keeps the order in which items were first seen.
         */
        @JvmStatic fun <T> toSet(items: Iterable<T>): Set<T> = items.toSet()

        /**
         * This always builds a new mutable copy, so adding to or removing from the result leaves
         * items untouched.
         */
        @JvmStatic fun <T> toMutableSet(items: Iterable<T>): MutableSet<T> = items.toMutableSet()
    }

    object CollectionUtils {
        @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int): Int = CollectionSizes.sizeOrDefault(items, default)
    }

    // --- drawing -------------------------------------------------------------------------------

    interface NodeOwner

    /** The view that hosts a composition (its handler of Android views). */
    class ComposeHostView(@JvmField val handler: Any) : NodeOwner {
        @JvmName("getAndroidViewsHandler\$ui")
        fun androidViewsHandler(): Any = handler
    }

    /** A view made by a factory, drawn into the composition. */
    open class ViewFactoryHolder(context: Context, @JvmField val view: View) : View(context) {
        @JvmField var isDrawing = false
    }

    interface Paint {
        fun setColor(color: Long)
    }

    interface DrawCanvas {
        val nativeCanvas: android.graphics.Canvas
        fun save()
        fun restore()
        fun translate(dx: Float, dy: Float)
        fun drawPath(path: Path, paint: Paint)
        fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int)

        companion object {
            // The four edges of bounds are handed to clipRect in left, top, right, bottom order,
            // with the fixed clip operation value 1 passed through.
            @JvmStatic fun clipToBounds(canvas: DrawCanvas, bounds: Bounds) = canvas.clipRect(bounds.left, bounds.top, bounds.right, bounds.bottom, 1)
        }
    }

    object AndroidCanvasHelper {
        /**
         * This returns the canvas's own nativeCanvas property and does no conversion.
         */
        @JvmStatic fun toNativeCanvas(canvas: DrawCanvas): android.graphics.Canvas = canvas.nativeCanvas
    }

    /** A draw context (size, canvas, transform) or, in a lazy list, an interval's key, type and content providers. */
    class CombinedHolder(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?) {
        /**
         * The transform starts null, the size at 0 and the canvas unset. Each is assigned from
         * outside before use.
         */
        @JvmField var transform: Any? = null
        @JvmField var drawSize = 0L
        @JvmField var canvas: DrawCanvas? = null
        fun getSize(): Long = drawSize
        /**
         * The !! throws NullPointerException while canvas is still null. A canvas must therefore
         * be assigned before getCanvas or DrawHelpers.restore runs.
         */
        fun getCanvas(): DrawCanvas = canvas!!
    }

    class TransformScope(@JvmField val context: Any?)

    interface DrawScope {
        fun getDrawContext(): CombinedHolder
    }

    abstract class DrawState(@JvmField val drawContext: CombinedHolder) {
        abstract fun getSize(): Long
    }

    abstract class ContentDrawer(@JvmField val drawState: DrawState) {
        abstract fun toPx(dp: Float): Float
        abstract fun getLayoutDirection(): LayoutDirection
        abstract fun drawContent()
    }

    object DrawHelpers {
        /** Restores the canvas and the size saved before drawing. */
        @JvmStatic
        fun restore(context: CombinedHolder, size: Long) {
            // The canvas is restored first and the size written back second. Both go through
            // getCanvas, so this throws if no canvas was ever assigned.
            context.getCanvas().restore()
            context.drawSize = size
        }
    }

    class Bounds(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)

    object Geometry {
        /** The rectangle at offset of size (both packed float pairs). */
        @JvmStatic
        fun rectOf(offset: Long, size: Long): Bounds {
            // The packed pair keeps x in the high 32 bits and y in the low 32 bits, each as raw
            // float bits. ushr shifts in zeros, and toInt keeps the low half. For example, offset
            // (10f, 20f) with size (5f, 8f) gives Bounds(10, 20, 15, 28).
            val left = java.lang.Float.intBitsToFloat((offset ushr 32).toInt())
            val top = java.lang.Float.intBitsToFloat(offset.toInt())
            return Bounds(left, top, left + java.lang.Float.intBitsToFloat((size ushr 32).toInt()), top + java.lang.Float.intBitsToFloat(size.toInt()))
        }
    }

    // --- text layout and selection ------------------------------------------------------------------

    class Source(@JvmField val value: String)

    /** A text field's edit state: its text and selection (packed range). */
    class StateUpdate(@JvmField val source: Source, @JvmField val selection: Long)

    /** A text range packed into a long (start high, end low). */
    class RangeValue(@JvmField val packed: Long) {
        companion object {
            /**
             * The start sits in the high half and the end in the low half. A range whose halves
             * are both 3 is collapsed at offset 3.
             */
            @JvmStatic fun isCollapsed(range: Long): Boolean = (range ushr 32).toInt() == range.toInt()
            /**
             * Taking min and max makes the result independent of direction. A backward selection
             * with start 7 and end 2 gives min 2 and max 7.
             */
            @JvmStatic fun getMin(range: Long): Int = minOf((range ushr 32).toInt(), range.toInt())
            @JvmStatic fun getMax(range: Long): Int = maxOf((range ushr 32).toInt(), range.toInt())
        }
    }

    interface DensityScope {
        fun mapOffset(offset: Int): Int
    }

    interface BrushValue

    interface ForegroundStyle {
        fun getBrush(): BrushValue?
        fun getAlpha(): Float
        fun getColor(): Long
    }

    /** The unspecified foreground. */
    object BrushKind : ForegroundStyle {
        /**
         * A null brush, NaN alpha and the unspecified colour together mark that no foreground is
         * set.
         */
        override fun getBrush(): BrushValue? = null
        override fun getAlpha(): Float = Float.NaN
        override fun getColor(): Long = ColorValue.UNSPECIFIED
    }

    class Decoration {
        companion object {
            /**
             * NONE is one shared instance. With no equals override, a comparison against NONE is
             * an identity check.
             */
            @JvmField val NONE = Decoration()
        }
    }

    class Shadow {
        companion object {
            @JvmField val NONE = Shadow()
        }
    }

    open class DrawStyle

    object DefaultStyle {
        /**
         * FILL is a single shared DrawStyle, and its identity is what distinguishes it.
         */
        @JvmField val FILL = DrawStyle()
    }

    class Hash(@JvmField val decoration: Decoration?, @JvmField val foreground: ForegroundStyle, @JvmField val shadow: Shadow?,
               @JvmField val drawStyle: DrawStyle?)

    abstract class LayoutStyle(@JvmField val spanStyle: Hash) {
        abstract fun getColor(): Long
    }

    class LayoutInput(@JvmField val style: LayoutStyle, @JvmField val overflow: Int)

    abstract class SpanParagraph(@JvmField val height: Float) {
        abstract fun paint(canvas: DrawCanvas, color: Long, shadow: Shadow, decoration: Decoration, style: DrawStyle)
        abstract fun paint(canvas: DrawCanvas, brush: BrushValue, alpha: Float, shadow: Shadow, decoration: Decoration, style: DrawStyle)
    }

    class Span(@JvmField val paragraph: SpanParagraph)

    class ParagraphSet(@JvmField val paragraphInfos: ArrayList<Any?>, @JvmField val width: Float, @JvmField val height: Float,
                       @JvmField val exceededMaxLines: Boolean) {
        companion object {
            /** Paints every paragraph with the brush, each below the one before. */
            @JvmStatic
            fun paint(set: ParagraphSet, canvas: DrawCanvas, brush: BrushValue, alpha: Float, shadow: Shadow, decoration: Decoration,
                      style: DrawStyle) {
                // The single save before the loop lets the translations add up, so each paragraph
                // is drawn below the total height of those before it. With heights 10, 15 and 20,
                // the second starts at y=10 and the third at y=25.
                canvas.save()
                for (info in set.paragraphInfos) {
                    // An element that is not a Span throws ClassCastException. That ends the loop
                    // before restore runs, so the canvas stays translated.
                    val paragraph = (info as Span).paragraph
                    paragraph.paint(canvas, brush, alpha, shadow, decoration, style)
                    canvas.translate(0f, paragraph.height)
                }
                // The restore undoes every translation from the loop. An empty list produces only
                // a save followed by a restore.
                canvas.restore()
            }
        }
    }

    abstract class LayoutInfo(@JvmField val paragraphs: ParagraphSet, @JvmField val input: LayoutInput, @JvmField val size: Long) {
        abstract fun getPathForRange(start: Int, end: Int): Path
    }

    class LayoutResult(@JvmField val info: LayoutInfo)

    abstract class LayoutState(@JvmField val highlightRange: State<Any?>, @JvmField val deletionPreviewRange: State<Any?>,
                               @JvmField val highlightPaint: Paint, @JvmField val highlightColor: Long) {
        /**
         * The return type is nullable, so callers must handle the case where no layout result
         * exists yet.
         */
        abstract fun getLayoutResult(): LayoutResult?
    }

    class AnnotatedText(@JvmField val text: String)

    class TextFieldValue(@JvmField val text: AnnotatedText, @JvmField val selection: Long, @JvmField val composition: Any?)

    fun interface ValueChangeCallback {
        fun invoke(value: TextFieldValue): Any?
    }

    class FieldState(@JvmField val onValueChange: ValueChangeCallback)

    interface OffsetMap {
        fun toOriginal(offset: Int): Int
    }

    enum class HandleState { None, Selection, Cursor }

    abstract class SelectionManager(@JvmField val layoutState: LayoutState?) {
        abstract fun isEnabled(): Boolean
        abstract fun getFieldValue(): StateUpdate
        abstract fun showSelection(show: Boolean)
        abstract fun setSelectionVisible(visible: Boolean)
        abstract fun setHandleState(state: HandleState)
        abstract fun magnifierCenter(size: PackedSize): Any?
    }

    class TextFieldController(@JvmField val offsetMapping: OffsetMap, @JvmField val editable: Boolean, @JvmField val value: TextFieldValue,
                              @JvmField val selectionManager: SelectionManager, @JvmField val state: FieldState)

    class AdjustmentMode {
        companion object {
            /**
             * The return type is Nothing, so this always throws. The message is the three parts
             * joined in order: fail("bad ", 3, "!") gives "bad 3!".
             */
            @JvmStatic fun fail(first: String, value: Any?, last: String): Nothing = throw IllegalArgumentException(first + value + last)
        }
    }

    abstract class SelectionGesture(@JvmField val manager: Any?) {
        abstract fun updateSelection(value: StateUpdate, position: Long, isStartHandle: Boolean, mode: AdjustmentMode)
    }

    abstract class PointerChange(@JvmField val position: Long) {
        abstract fun consume()
    }

    interface EditProcessor {
        fun build(commands: List<*>): StateUpdate
    }

    interface InputSession {
        fun updateState(oldValue: StateUpdate?, newValue: StateUpdate)
    }

    fun interface ThrowableCallback {
        fun invoke(error: Throwable): Any?
    }

    interface PositionTracker {
        fun update(position: Long, marker: Marker)
    }

    class HandleDragger(@JvmField val tracker: PositionTracker)
    class PositionInfo(@JvmField val position: Long)
    interface PositionEvent

    class PackedSize(@JvmField val packed: Long)

    /** The magnifier's centre, from the selection and the magnifier's size. */
    class SizeUpdateLambda(private val manager: SelectionManager, private val size: MutableState<Any?>, private val kind: Byte) : Callback {
        /**
         * The cast throws while the state still holds null or any other type. DensityLambda must
         * therefore have stored a PackedSize before this runs.
         */
        override fun invoke(): Any? = manager.magnifierCenter(size.value as PackedSize)
    }

    /** The magnifier's measured size goes to the state. */
    class DensityLambda(private val density: Density, private val size: MutableState<Any?>, private val kind: Byte) : ValueCallback {
        override fun invoke(packed: Any?): Any? {
            // packed must be a boxed Long, or the cast throws. Writing to the MutableState lets
            // Compose readers of the state, such as SizeUpdateLambda, see the new size.
            size.value = PackedSize(packed as Long)
            // ValueCallback must return a value, so Unit stands for "no result".
            return Unit
        }
    }

    class PointerIconValue(@JvmField val v: PointerIcon)

    object PointerIcons {
        /**
         * This is one shared wrapper around Compose's default pointer icon.
         */
        @JvmField val DEFAULT = PointerIconValue(PointerIcon.Default)
    }

    /** A modifier element holding its callbacks. */
    class GestureElement(@JvmField val first: Callback, @JvmField val second: ValueCallback, @JvmField val kind: Byte) : Modifier.Element

    // --- locks ---------------------------------------------------------------------------------------

    interface LockToken

    /** A mutex whose owner the updater clears. */
    class MutexLock(private val mutex: Mutex) {
        @Volatile @JvmField var owner: Any? = null

        /**
         * The owner is forwarded to kotlinx's Mutex.unlock. That call throws IllegalStateException
         * if the mutex is not locked or is held by a different owner.
         */
        fun unlock(owner: Any?) = mutex.unlock(owner)

        companion object {
            // The updater is built once per class and finds the field by the name "owner". It then
            // atomically swaps that field on any MutexLock instance.
            @JvmField val OWNER: AtomicReferenceFieldUpdater<MutexLock, Any?> =
                AtomicReferenceFieldUpdater.newUpdater(MutexLock::class.java, Any::class.java, "owner")
        }
    }

    interface Permit {
        fun release()
    }

    // --- anchored dragging, placement ----------------------------------------------------------------

    class ValueTarget(@JvmField val valueState: MutableState<Any?>)

    abstract class ValueTransform(@JvmField val target: ValueTarget) {
        abstract fun coerce(value: Any?): Any?
    }

    class SharedState(@JvmField val valueState: MutableState<Any?>)

    class ChangeFlag {
        /**
         * The flag starts false. Callers set it to record that a change happened.
         */
        @JvmField var value = false
    }

    abstract class ScopeState(@JvmField val currentValue: ValueHolder) {
        abstract fun cancel()
        abstract fun getVelocity(): Any?
    }

    object AnimationUtils {
        /** The animation's current value goes to the target. */
        @JvmStatic fun updateState(scope: ScopeState, target: ValueTarget) {
            // The value is copied once at the moment of the call. Later changes to the animation's
            // value do not reach the target unless this is called again.
            target.valueState.value = scope.currentValue.getValue()
        }
    }

    interface AnimationStatus {
        fun isRunning(): Boolean
    }

    interface AnimationStatusState : AnimationStatus

    interface Anchors {
        fun positionOf(value: Any?): Float
    }

    abstract class AnchoredOffset(@JvmField val targetValue: State<Any?>) {
        abstract fun getAnchors(): Anchors
        abstract fun requireOffset(): Float
    }

    abstract class AnchoredPosition(@JvmField val targetValue: State<Any?>) {
        abstract fun getAnchors(): Anchors
        abstract fun requireOffset(): Float
    }

    class DraggableNode(@JvmField val state: AnchoredOffset, @JvmField val orientation: Orientation)

    class LayoutNodeRef(@JvmField val layoutDirection: LayoutDirection)

    class DraggableLayoutNode(@JvmField val state: AnchoredPosition, @JvmField val orientation: Orientation, @JvmField val layoutNode: LayoutNodeRef)

    interface PlaceableItem

    abstract class Placement {
        /**
         * The flag starts false, and subclasses or callers may switch it.
         */
        @JvmField var directPlacement = false

        abstract fun placeAt(item: PlaceableItem, x: Int, y: Int)

        companion object {
            // This is a static entry point that forwards all four arguments to the placement's own
            // placeAt.
            @JvmStatic fun place(placement: Placement, item: PlaceableItem, x: Int, y: Int) = placement.placeAt(item, x, y)
        }
    }

    interface Placer {
        fun placeIn(placement: Placement)
    }

    object DpUtils {
        /**
         * Ties round toward positive infinity, so 2.5 gives 3 and -2.5 gives -2. NaN throws
         * IllegalArgumentException, and values outside the Int range clamp to Int.MIN_VALUE or
         * Int.MAX_VALUE.
         */
        @JvmStatic fun roundToInt(value: Float): Int = value.roundToInt()
    }

    interface DragConfig

    /** A drag: its start and stop callbacks, its configuration and where a new value goes. */
    class DragState(@JvmField val onStart: Callback?, @JvmField val onStop: Callback?, @JvmField val config: DragConfig?,
                    @JvmField val onValue: ValueCallback?)

    /** Moves the drag to the target value. */
    class AnimateTask(private val state: DragState, private val target: Float, completion: Continuation<*>?) : (Any?, Any?) -> Any? {
        /**
         * When the state has no onValue callback, the safe call skips it and target is not
         * delivered. The float target is boxed when it is passed to the callback.
         */
        override fun invoke(scope: Any?, continuation: Any?): Any? =
            callSuspending(continuation as Continuation<*>) { state.onValue?.invoke(target) }
    }

    /** When the drag's animation ends, however it ends, the callback runs. */
    class FinishHandler(private val state: DragState, private val callback: Callback, private val kind: Byte) : (Throwable?) -> Unit {
        /**
         * The cause is ignored, so the callback runs alike after normal completion, failure or
         * cancellation.
         */
        override fun invoke(cause: Throwable?) {
            callback.invoke()
        }
    }

    interface ThresholdSource

    class SwipeController(@JvmField val state: SwipeState, @JvmField val thresholds: ThresholdSource, @JvmField val onStart: ValueCallback,
                          @JvmField val onEnd: ValueCallback)

    // --- scrolling --------------------------------------------------------------------------------------

    abstract class ScrollController(@JvmField val scope: Any?) {
        abstract fun reverseIfNeeded(value: Long): Long
        abstract fun toOffset(value: Float): Long
        abstract fun toFloat(offset: Long): Float
        abstract fun performScroll(scope: Any?, offset: Long, source: Int): Long
    }

    class ScrollHost(@JvmField val positiveDirection: Boolean, @JvmField val controller: ScrollController)
    class NestedConnection(@JvmField val controller: ScrollController)
    interface ScrollScopeHandle

    class FloatHolder {
        /**
         * The value starts at 0f and is changed from outside.
         */
        @JvmField var value = 0f
    }

    interface ScrollEffect {
        fun scrollBy(delta: Float): Float
    }

    interface FlingContext

    interface SizeProvider {
        fun get(): Any?
    }

    class SizeValue(@JvmField val packed: Long)

    interface Padding {
        fun start(direction: LayoutDirection): Float
        fun end(direction: LayoutDirection): Float
    }

    interface HorizontalAligner {
        fun align(size: Int, space: Int, direction: LayoutDirection): Int
    }

    // --- lazy lists, observers, caches --------------------------------------------------------------

    interface Zone
    interface IntervalList {
        fun addInterval(size: Int, content: Any?)
    }

    class ListScope(@JvmField val intervals: IntervalList)
    class KeyFactory(@JvmField val kind: Byte)
    class KeyProvider(@JvmField val factory: KeyFactory, @JvmField val items: List<*>, @JvmField val kind: Byte)
    class ContentTypeProvider(@JvmField val items: List<*>, @JvmField val kind: Byte)
    class ItemContent(@JvmField val items: List<*>, @JvmField val callback: Callback, @JvmField val zone: Zone)

    /** A composable lambda of these cases. */
    class ComposableLambda(key: Int, tracked: Boolean, block: Any?) : ReadableBlock(key, tracked, block)

    interface ScopeObserver
    class ObserverMap(@JvmField val map: Map<Any?, Any?>)
    class PackedSet(@JvmField val elements: Array<Any?>, @JvmField val metadata: LongArray)

    class JobHolder {
        /**
         * The holder is null until a value is assigned.
         */
        @JvmField var value: Any? = null
    }

    interface Key
    /**
     * Table is a plain HashMap, so null keys and null values are allowed and access is not
     * synchronised.
     */
    class Table : HashMap<Any?, Any?>()
    class Cache(@JvmField val table: Table, @JvmField val pending: MutableSet<Any?>)

    interface Entry
    interface Scope
    interface ListSink {
        fun add(entry: Entry)
    }

    class Adapter @JvmOverloads constructor(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?,
                                            @JvmField val kind: Byte = 0)

    interface Event
    interface Focus
    class FocusOwnerState(@JvmField val rootNode: Focus)
    interface Session
    interface Mailbox
    interface Registration
    interface Tracker {
        fun bind(session: Session, target: Any)
    }

    class Completion(@JvmField val target: Any?, @JvmField val kind: Byte)

    // --- context menu, semantics, panels --------------------------------------------------------

    interface Item
    class Group(@JvmField val iconId: Int) : Item
    class ActionItem(@JvmField val actionIndex: Int, @JvmField val classification: TextClassification, @JvmField val icon: Drawable?) : Item
    class Separator : Item
    class Items(@JvmField val entries: List<Any?>)
    interface MenuController
    class Wrapper(@JvmField val value: Any?, @JvmField val kind: Byte)
    class GroupIcon(@JvmField val group: Group, @JvmField val kind: Byte)
    class Icon(@JvmField val drawable: Drawable, @JvmField val kind: Byte)
    class ClassificationAction(@JvmField val context: Context, @JvmField val classification: TextClassification, @JvmField val kind: Byte)
    class RemoteActionHandler(@JvmField val action: RemoteAction, @JvmField val kind: Byte)

    object Placeholder {
        /**
         * This is a unique sentinel object that matches only itself under identity comparison.
         */
        @JvmField val NONE = Any()
    }

    /** One entry of the menu: its label, icon and action. */
    class MenuEntry(@JvmField val label: Any?, @JvmField val icon: Any?, @JvmField val action: Any?)

    class OptionsBuilder(@JvmField val items: MutableList<Any?>) {
        companion object {
            /**
             * The mask is ignored. Each call appends a new MenuEntry at the end of the list, so
             * adding the same label twice gives two entries.
             */
            @JvmStatic fun addItem(builder: OptionsBuilder, label: Any?, icon: Any?, action: Any?, mask: Int) {
                builder.items.add(MenuEntry(label, icon, action))
            }
        }
    }

    interface SheetController
    interface PropertyRef

    /** A semantics action: its label and what it does. */
    class Listener(@JvmField val label: String?, @JvmField val action: Any?)

    class Dispatcher(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Byte)

    interface Receiver {
        fun register(key: Any?, value: Any?)
    }

    object Options {
        /**
         * Both keys are Compose's own SemanticsActions, typed as Any so Java callers can pass them
         * without generics.
         */
        @JvmField val key: Any = SemanticsActions.OnClick
        @JvmField val collapse: Any = SemanticsActions.Collapse
    }

    object Registry {
        /**
         * This array has length zero, so any index into it throws ArrayIndexOutOfBoundsException.
         */
        @JvmField val delegatedProperties: Array<PropertyRef?> = arrayOfNulls(0)

        @JvmStatic fun setDescription(receiver: Receiver, description: String) =
            receiver.register(SemanticsProperties.ContentDescription, listOf(description))
    }

    enum class FormState { Open, Closed }

    class PanelAnchors(@JvmField val currentValue: State<Any?>)
    class PanelState(@JvmField val anchoredState: PanelAnchors)
    /**
     * This pairs a panel with the coroutine scope in which its closing can run.
     */
    class CloseAction(@JvmField val panel: PanelState, @JvmField val scope: CoroutineScope)
}
