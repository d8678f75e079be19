/*
 * Provides helpers for a Compose-based mail client. The largest piece is the compose screen, which
 * edits, saves and sends a draft. Focus logic walks node chains to enter, exit and request focus.
 * Semantics readers build accessibility text, and coroutine plumbing handles delays, reusable
 * continuations and resumption. The compose screen keeps every field in a remembered MutableValue
 * holder and hands the same holders to saveDraft, scheduleDraftSave and buildComposeInput, so
 * edits and saves read one shared state. Icons are built lazily into top-level caches, and each
 * composable opens its restart group first, reads remembered slots in a fixed order and closes the
 * group last.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.text.Layout
import android.view.DragEvent
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.HandwritingGesture
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import java.io.File
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import sun.misc.Unsafe
import uniffi.jmail_api.AccountSummaryRecord
import uniffi.jmail_api.ComposeInput
import uniffi.jmail_api.IdentityRecord
import uniffi.jmail_api.JmailException

/**
 * Holds the archive vector once archiveIconVector has built it. It stays null until the first
 * call, and every later call returns this same instance.
 */
@JvmField
var archiveIcon: VectorIcon? = null

@JvmField
var spareIconOne: VectorIcon? = null

@JvmField
var spareIconTwo: VectorIcon? = null

@JvmField
var spareIconThree: VectorIcon? = null

/**
 * Cache for inboxIconVector, filled on its first call and returned unchanged afterwards.
 */
@JvmField
var inboxIcon: VectorIcon? = null

/** Renders a black disc of the given radius into a shared offscreen bitmap, reusing it while it is big enough. */
fun shadowMaskBitmap(scope: DensityHost, radius: Float): PixelBitmap {
    // The side length is twice the rounded-up radius, so a fractional radius still fits: radius
    // 10.3 gives ceil 11 and a 22 by 22 bitmap.
    val size = kotlin.math.ceil(radius).toInt() * 2
    // The bitmap, canvas and draw scope live in GraphicsSupport and are shared by every call. The
    // returned bitmap is therefore overwritten by the next call.
    var bitmap = GraphicsSupport.maskBitmap
    var canvas = GraphicsSupport.maskCanvas
    var drawScope = GraphicsSupport.maskDrawScope
    // A new bitmap is made only when nothing is cached or the cached one is smaller than needed in
    // either dimension. A larger cached bitmap is kept, so the result can be bigger than size. The
    // canvas is rebuilt together with the bitmap because it wraps that exact Android bitmap.
    if (bitmap == null || canvas == null || size > bitmap.bitmap.width || size > bitmap.bitmap.height) {
        bitmap = DrawRefs.createBitmap(size, size, 1)
        GraphicsSupport.maskBitmap = bitmap
        canvas = CanvasAdapter()
        canvas.canvas = Canvas(CanvasRefs.asAndroidBitmap(bitmap))
        GraphicsSupport.maskCanvas = canvas
    }
    // The draw scope is created once and does not depend on the bitmap size, so it survives bitmap
    // reallocation.
    if (drawScope == null) {
        drawScope = OffscreenDrawScope()
        GraphicsSupport.maskDrawScope = drawScope
    }
    val params = drawScope.drawParams
    val layoutDirection = scope.layoutSource.layoutDirection
    val androidBitmap = bitmap.bitmap
    val width = androidBitmap.width.toFloat()
    val height = androidBitmap.height.toFloat()
    // Packs the float bits of the bitmap width into the high 32 bits and the height into the low
    // 32 bits, the two-float encoding the draw params use for size. Both values come from the
    // actual bitmap, not from size.
    val packedSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
    // The draw params belong to the shared scope, so density, direction, canvas and size are saved
    // here and written back after drawing. Without the restore, the next user of the scope would
    // draw onto this bitmap with this size.
    val previousDensity = params.density
    val previousDirection = params.layoutDirection
    val previousCanvas = params.canvas
    val previousSize = params.size
    params.density = scope
    params.layoutDirection = layoutDirection
    params.canvas = canvas
    params.size = packedSize
    // Drawing is bracketed by save and restore on the canvas, so the draw calls leave no canvas
    // state behind.
    canvas.save()
    // The whole bitmap area is filled with Palette.black first. Then a rect and a circle are
    // drawn, each given the radius packed into both halves of a long as a two-float value, with
    // the radius also passed as the circle radius.
    DrawOps.drawRect(drawScope, Palette.black, drawScope.size(), 0.0f, 58)
    DrawOps.drawRect(
        drawScope, GraphicsSupport.colorOf(4278190080L),
        (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL), 0.0f, 120
    )
    DrawOps.drawCircle(
        drawScope, GraphicsSupport.colorOf(4278190080L), radius,
        (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL), null, 120
    )
    canvas.restore()
    params.density = previousDensity
    params.layoutDirection = previousDirection
    params.canvas = previousCanvas
    params.size = previousSize
    return bitmap
}

/**
 * Suspends the caller for timeMillis milliseconds, while zero or negative values return at once
 * without suspending. The continuation is intercepted, wrapped in a cancellable task and scheduled
 * on the delay source from its context. getResult then either yields the suspended marker or a
 * result that is already available.
 */
suspend fun delayMillis(timeMillis: Long) {
    if (timeMillis > 0L) {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val cancellable = CancellableTask(1, interceptedOrSelf(continuation))
            cancellable.initCancellability()
            // With Long.MAX_VALUE nothing is scheduled, so the call stays suspended until the task
            // is cancelled.
            if (timeMillis < Long.MAX_VALUE) {
                delaySourceOf(cancellable.context).scheduleResume(timeMillis, cancellable)
            }
            cancellable.getResult()
        }
    }
}

/** Deletes plain files; for a directory only its contents are visited. */
fun clearFiles(file: File): Boolean {
    if (file.isDirectory) {
        // listFiles returns null when the directory cannot be listed. That case reports false
        // without touching anything below it.
        val files = file.listFiles() ?: return false
        var ok = true
        for (child in files) {
            // The recursive call sits before the && so that every child is visited even after an
            // earlier failure. The flag only records that some failure happened.
            ok = clearFiles(child) && ok
        }
        return ok
    }
    // The result of delete is not consulted, so a plain file always reports true. False can come
    // only from a directory that could not be listed.
    file.delete()
    return true
}

/**
 * Forwards every element read from channel to collector in order, suspending in emit as the
 * collector requires. With consume true the channel is cancelled once the loop ends, whether it
 * ends normally or by failure, so the producer is told that reading has stopped.
 */
suspend fun emitAllFrom(collector: ValueSink, channel: ValueChannel, consume: Boolean) {
    // A FailedSink rethrows its stored cause before the channel is touched, so nothing is read
    // from it.
    if (collector is FailedSink) {
        throw collector.cause
    }
    try {
        val cursor = channel.iterator()
        while (cursor.hasNext()) {
            collector.emit(cursor.next())
        }
    } catch (e: Throwable) {
        if (consume) {
            // A CancellationException thrown during the loop is reused as the cancel cause. Any
            // other failure is wrapped in a new CancellationException whose cause is the original.
            // The original throwable is still rethrown to the caller in both cases.
            var cancellation: CancellationException? = null
            if (e is CancellationException) {
                cancellation = e
            }
            if (cancellation == null) {
                cancellation = CancellationException("Channel was consumed, consumer had failed")
                cancellation.initCause(e)
            }
            channel.cancel(cancellation)
        }
        throw e
    }
    if (consume) {
        // After normal completion the channel is cancelled with no cause.
        channel.cancel(null)
    }
}

/**
 * Reads the node's collapsed properties and treats the node as shown unless the invisible-to-user
 * key is present. Only the key's presence is tested; its value is never read.
 */
fun isShownToUser(node: SemanticsElement): Boolean {
    val props = node.collapsedProps()
    val key = SemanticsKeys.invisibleToUser
    return !props.entries.contains(key)
}

/**
 * Plain equality of two packed longs, used by colorModelName to match model ids.
 */
fun packedEquals(first: Long, second: Long): Boolean {
    return first == second
}

/**
 * Commits the gesture's fallback text with new cursor position 1 and returns 5. When the gesture
 * has no fallback text, nothing is sent and 3 is returned, so callers tell the cases apart by the
 * returned code.
 */
fun applyFallbackText(gesture: HandwritingGesture, sink: Consumer1): Int {
    val fallbackText = gesture.fallbackText ?: return 3
    sink.invoke(CommitTextCommand(fallbackText, 1))
    return 5
}

/**
 * Builds the filled archive icon on a 24 by 24 viewport the first time and caches it in
 * archiveIcon, so later calls return that object. The path has three subpaths, each begun by
 * moveTo and ended by close, all filled with one solid Palette.black fill.
 */
fun archiveIconVector(): VectorIcon {
    val cached = archiveIcon
    if (cached != null) {
        return cached
    }
    val builder = VectorIconBuilder("Filled.Archive", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = SolidFill(Palette.black)
    val path = PathSketch(0.toByte())
    path.moveTo(20.54f, 5.23f)
    // Relative commands are offsets from the current point. Here the point moves from (20.54,
    // 5.23) to (19.15, 3.55).
    path.lineToRelative(-1.39f, -1.68f)
    path.curveTo(18.88f, 3.21f, 18.47f, 3.0f, 18.0f, 3.0f)
    path.horizontalLineTo(6.0f)
    path.curveToRelative(-0.47f, 0.0f, -0.88f, 0.21f, -1.16f, 0.55f)
    path.lineTo(3.46f, 5.23f)
    path.curveTo(3.17f, 5.57f, 3.0f, 6.02f, 3.0f, 6.5f)
    path.verticalLineTo(19.0f)
    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
    path.horizontalLineToRelative(14.0f)
    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
    path.verticalLineTo(6.5f)
    path.curveToRelative(0.0f, -0.48f, -0.17f, -0.93f, -0.46f, -1.27f)
    path.close()
    path.moveTo(12.0f, 17.5f)
    path.lineTo(6.5f, 12.0f)
    path.horizontalLineTo(10.0f)
    path.verticalLineToRelative(-2.0f)
    path.horizontalLineToRelative(4.0f)
    path.verticalLineToRelative(2.0f)
    path.horizontalLineToRelative(3.5f)
    path.lineTo(12.0f, 17.5f)
    path.close()
    path.moveTo(5.12f, 5.0f)
    path.lineToRelative(0.81f, -1.0f)
    path.horizontalLineToRelative(12.0f)
    path.lineToRelative(0.94f, 1.0f)
    path.horizontalLineTo(5.12f)
    path.close()
    // The collected nodes are attached to the builder with the fill only after the last close. The
    // object from build is what gets cached.
    VectorIconBuilder.addPath(builder, path.nodes, fill)
    val icon = builder.build()
    archiveIcon = icon
    return icon
}

/**
 * Uses the context's interceptor as the delay source when it implements DelaySource, and otherwise
 * the shared DefaultDelaySource instance. A dispatcher without its own timer still gets delays
 * this way.
 */
fun delaySourceOf(context: CoroutineContext): DelaySource {
    val element = context[CommonRefs.interceptorKey]
    val source: DelaySource? = if (element is DelaySource) element else null
    return source ?: DefaultDelaySource.instance
}

/**
 * Same build-once-and-cache scheme as archiveIconVector, storing into inboxIcon. Its path has two
 * closed subpaths on the same 24 by 24 viewport.
 */
fun inboxIconVector(): VectorIcon {
    val cached = inboxIcon
    if (cached != null) {
        return cached
    }
    val builder = VectorIconBuilder("Filled.Inbox", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = SolidFill(Palette.black)
    val path = PathSketch(0.toByte())
    path.moveTo(19.0f, 3.0f)
    path.lineTo(4.99f, 3.0f)
    path.curveToRelative(-1.11f, 0.0f, -1.98f, 0.89f, -1.98f, 2.0f)
    path.lineTo(3.0f, 19.0f)
    path.curveToRelative(0.0f, 1.1f, 0.88f, 2.0f, 1.99f, 2.0f)
    path.lineTo(19.0f, 21.0f)
    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
    path.lineTo(21.0f, 5.0f)
    path.curveToRelative(0.0f, -1.11f, -0.9f, -2.0f, -2.0f, -2.0f)
    path.close()
    path.moveTo(19.0f, 15.0f)
    path.horizontalLineToRelative(-4.0f)
    path.curveToRelative(0.0f, 1.66f, -1.35f, 3.0f, -3.0f, 3.0f)
    // A reflective curve mirrors the previous curve's second control point around the current
    // point, so the two curve segments join without a kink.
    path.reflectiveCurveToRelative(-3.0f, -1.34f, -3.0f, -3.0f)
    path.lineTo(4.99f, 15.0f)
    path.lineTo(4.99f, 5.0f)
    path.lineTo(19.0f, 5.0f)
    path.verticalLineToRelative(10.0f)
    path.close()
    VectorIconBuilder.addPath(builder, path.nodes, fill)
    val icon = builder.build()
    inboxIcon = icon
    return icon
}

/**
 * Reports whether the node carries a toggle state or a selected flag. A selected flag counts only
 * when the role is absent or its value is not 4. A toggle state counts regardless of role.
 */
fun hasToggleOrSelection(node: SemanticsElement): Boolean {
    val props = node.props
    val toggle = props.entries.get(SemanticsKeys.toggleableState) as ToggleState?
    val entries = node.props.entries
    val role = entries.get(SemanticsKeys.role) as RoleInfo?
    val hasToggle = toggle != null
    val selected = entries.get(SemanticsKeys.selected) as Boolean?
    if (selected != null && (role == null || role.value != 4)) {
        return true
    }
    return hasToggle
}

/**
 * Builds the accessibility state text from the node's own properties. An explicit stateDescription
 * is kept; otherwise text is derived from toggle state, then selection, then progress. Each later
 * step fills in only while the description is still null, and all strings are looked up in
 * resources by id.
 */
fun stateDescription(node: SemanticsElement, resources: Resources): String? {
    val props = node.props
    val ownProps = node.props
    // props and ownProps are the same node.props. An explicit description survives every derived
    // step below except the editable-text step at the end.
    var description: Any? = props.entries.get(SemanticsKeys.stateDescription)
    val entries = ownProps.entries
    val toggle = entries.get(SemanticsKeys.toggleableState) as ToggleState?
    val role = entries.get(SemanticsKeys.role) as RoleInfo?
    if (toggle != null) {
        // Toggle ordinals 0 and 1 produce text only for role value 2. Ordinal 2 always produces
        // text when nothing is set, and any other ordinal reports no branch match and returns
        // null.
        val ordinal = toggle.ordinal
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    Support.noBranchMatched()
                    return null
                }
                if (description == null) {
                    description = resources.getString(2131624164)
                }
            } else if (role != null && role.value == 2 && description == null) {
                description = resources.getString(2131624468)
            }
        } else if (role != null && role.value == 2 && description == null) {
            description = resources.getString(2131624469)
        }
    }
    val selected = entries.get(SemanticsKeys.selected) as Boolean?
    if (selected != null) {
        // Selection wording is skipped for role value 4, the same exception hasToggleOrSelection
        // makes. Otherwise one of two strings is chosen by the flag.
        if ((role == null || role.value != 4) && description == null) {
            description = if (selected) {
                resources.getString(2131624421)
            } else {
                resources.getString(2131624271)
            }
        }
    }
    val progress = entries.get(SemanticsKeys.progressRange) as ProgressRange?
    if (progress != null) {
        if (progress !== ProgressRange.indeterminate) {
            if (description == null) {
                val end = progress.range.end
                val rangeStart = progress.range.start
                var fraction: Float
                // The fraction is the position of current within the range, measured from its
                // start. A range of zero width yields 0 instead of a division by zero, and the
                // result is then clamped to 0..1.
                if (end - rangeStart == 0.0f) {
                    fraction = 0.0f
                } else {
                    fraction = (progress.current - rangeStart) / (end - rangeStart)
                }
                if (fraction < 0.0f) {
                    fraction = 0.0f
                }
                if (fraction > 1.0f) {
                    fraction = 1.0f
                }
                // The percentage is 0 or 100 only at the exact ends, and everything in between is
                // rounded and clamped to 1..99. For example 0.004 rounds to 0 and becomes 1, 0.996
                // rounds to 100 and becomes 99, and 0.75 gives 75.
                description = resources.getString(
                    2131624482,
                    if (fraction == 0.0f) 0 else if (fraction == 1.0f) 100
                    else LayoutKit.clamp(Math.round(fraction * 100.0f), 1, 99)
                )
            }
        } else if (description == null) {
            // The indeterminate range instance, compared by identity, gets its own string, again
            // only when nothing was set before.
            description = resources.getString(2131624163)
        }
    }
    val editableKey = SemanticsKeys.editableText
    // For a node with editable text, the description is replaced outright, discarding anything set
    // above. It becomes the empty-field hint when the collapsed entries hold no content
    // description, no text and empty editable text, and null otherwise.
    if (entries.contains(editableKey)) {
        var emptyHint: String? = null
        // The check reads the collapsed entries of a new element built from the same nodes with
        // true as its second argument, rather than this node's own entries.
        val merged = SemanticsElement(node.modifierNode, true, node.layoutNode, ownProps).collapsedProps().entries
        val contentDescription = merged.get(SemanticsKeys.contentDescription) as Collection<*>?
        if (contentDescription == null || contentDescription.isEmpty()) {
            val texts = merged.get(SemanticsKeys.text) as Collection<*>?
            if (texts == null || texts.isEmpty()) {
                val editable = merged.get(editableKey) as CharSequence?
                if (editable == null || editable.length == 0) {
                    emptyHint = resources.getString(2131624467)
                }
            }
        }
        description = emptyHint
    }
    return description as String?
}

/**
 * Returns the node's editable text when there is one, otherwise the first entry of its text list,
 * or null when neither exists. The text list is read even when the editable text wins.
 */
fun textOf(node: SemanticsElement): RichText? {
    val props = node.props
    val editable = props.entries.get(SemanticsKeys.editableText) as RichText?
    var first: RichText? = null
    val texts = node.props.entries.get(SemanticsKeys.text) as List<*>?
    if (texts != null) {
        first = ListRefs.firstOrNull(texts) as RichText?
    }
    if (editable == null) {
        return first
    }
    return editable
}

fun lineForOffset(layout: Layout, offset: Int, upstream: Boolean): Int {
    if (offset <= 0) {
        return 0
    }
    if (offset >= layout.text.length) {
        return layout.lineCount - 1
    }
    val line = layout.getLineForOffset(offset)
    val lineStart = layout.getLineStart(line)
    val lineEnd = layout.getLineEnd(line)
    // At a boundary the result moves by one line. An offset equal to its line's start belongs to
    // the previous line when upstream is true. An offset equal to its line's end belongs to the
    // next line when upstream is false. For a line spanning 10..20, offset 10 upstream gives line
    // minus 1, offset 20 downstream gives line plus 1, and the other cases keep the line.
    if (lineStart == offset || lineEnd == offset) {
        if (lineStart == offset) {
            if (upstream) {
                return line - 1
            }
        } else if (!upstream) {
            return line + 1
        }
    }
    return line
}

/** Claims a reusable cancellable continuation from a dispatched continuation, or creates a new one. */
fun reusableCancellableOf(continuation: Continuation<Any?>): CancellableTask? {
    // Only a DispatchingContinuation can hold a reusable task, so any other continuation gets a
    // fresh task with mode 1. The fallback at the end uses mode 2.
    if (continuation !is DispatchingContinuation) {
        return CancellableTask(1, continuation)
    }
    val dispatched = continuation
    // claimed is the marker written into the continuation's reusable slot to show the slot is
    // taken. The slot is read and written through Unsafe at REUSABLE_OFFSET with volatile
    // semantics, so every thread sees each step.
    val claimed = LayoutRefs.reusableClaimed
    val offset = DispatchingContinuation.REUSABLE_OFFSET
    var unsafe: Unsafe = UnsafeHolder.unsafe
    var reused: CancellableTask?
    outer@ while (true) {
        unsafe = UnsafeHolder.unsafe
        val state = unsafe.getObjectVolatile(dispatched, offset)
        // An empty slot is marked claimed and nothing is reused. The function then falls through
        // to create a new task.
        if (state == null) {
            unsafe.putObjectVolatile(dispatched, offset, claimed)
            reused = null
            break
        }
        // A parked task is taken by swapping it for the marker. The swap is retried while the slot
        // still holds that same task, and the outer loop starts over once another thread has
        // changed the slot.
        if (state is CancellableTask) {
            do {
                unsafe = UnsafeHolder.unsafe
                if (unsafe.compareAndSwapObject(dispatched, DispatchingContinuation.REUSABLE_OFFSET, state, claimed)) {
                    reused = state
                    break@outer
                }
            } while (unsafe.getObjectVolatile(dispatched, offset) === state)
            continue
        }
        // A slot that already holds the marker or a Throwable makes the loop read again. Any other
        // value is an inconsistent state and is reported through illegalStateWith.
        if (state !== claimed && state !is Throwable) {
            Support.illegalStateWith("Inconsistent state ", state)
            return null
        }
    }
    if (reused != null) {
        var result: CancellableTask? = null
        val stateOffset = CancellableTask.STATE_OFFSET
        val state = unsafe.getObjectVolatile(reused, stateOffset)
        // A task whose state is completed with a cancel handler attached is not reused: it is
        // detached and a new task is made. Otherwise its decision field is reset to a fixed value
        // and its state to the active instance, so it starts over like a new task.
        if (state is CompletedState && state.cancelHandler != null) {
            reused.detach()
        } else {
            unsafe.putIntVolatile(reused, CancellableTask.DECISION_OFFSET, 536870911)
            unsafe.putObjectVolatile(reused, stateOffset, ActiveState.instance)
            result = reused
        }
        if (result != null) {
            return result
        }
    }
    return CancellableTask(2, continuation)
}

/**
 * Packs the DragEvent's x into the high 32 bits and y into the low 32 bits as raw float bits. The
 * holder must wrap a DragEvent, or the cast throws.
 */
fun dragPosition(holder: DragEventHolder): Long {
    val event = holder.platformEvent as DragEvent
    val x = event.x
    val y = event.y
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

/**
 * Turns HTML into readable text with regular expressions, in a fixed order. It drops script, style
 * and head blocks with their contents, then comments. It turns closing block tags and br into line
 * feeds, strips the remaining tags and decodes a few entities. Finally it trims lines, collapses
 * blank runs and trims both ends.
 */
fun htmlToPlainText(html: String): String {
    // The backreference \1 ends a block only at its matching closing tag, and the s flag lets the
    // lazy .*? cross line feeds, so a multi-line script is removed whole.
    val pattern = Pattern.compile("(?is)<(script|style|head)[^>]*>.*?</\\1>")
    val withoutBlocks = pattern.matcher(html).replaceAll("")
    val pattern1 = Pattern.compile("(?s)<!--.*?-->")
    val withoutComments = pattern1.matcher(withoutBlocks).replaceAll("")
    // Only closing tags add breaks, so a paragraph A followed by a paragraph B becomes A, line
    // feed, B, line feed.
    val pattern2 = Pattern.compile("(?i)</(p|div|h[1-6]|li|tr|blockquote|pre)>")
    val blockBreaks = pattern2.matcher(withoutComments).replaceAll("\n")
    val pattern3 = Pattern.compile("(?i)<br\\s*/?>")
    val lineBreaks = pattern3.matcher(blockBreaks).replaceAll("\n")
    val pattern4 = Pattern.compile("<[^>]+>")
    val withoutTags = pattern4.matcher(lineBreaks).replaceAll("")
    // &amp; is decoded last so that &amp;lt; ends as the literal text &lt; instead of being
    // decoded twice into <. The lines are then passed through LineTrim and joined again with line
    // feeds.
    val joined = ListRefs.joinToString(
        TextRefs.lines(
            ReplaceRefs.replaceAll(
                ReplaceRefs.replaceAll(
                    ReplaceRefs.replaceAll(
                        ReplaceRefs.replaceAll(
                            ReplaceRefs.replaceAll(
                                ReplaceRefs.replaceAll(withoutTags, "&nbsp;", " "), "&lt;", "<"
                            ), "&gt;", ">"
                        ), "&quot;", "\""
                    ), "&#39;", "'"
                ), "&amp;", "&"
            )
        ), "\n", null, null, LineTrim(3.toByte()), 30
    )
    // Three or more consecutive line feeds collapse to exactly two, so at most one blank line
    // separates paragraphs: A, four line feeds, B becomes A, two line feeds, B.
    val pattern5 = Pattern.compile("\n{3,}")
    val collapsed = pattern5.matcher(joined).replaceAll("\n\n")
    return TextRefs.trim(collapsed).toString()
}

/**
 * Returns the intercepted continuation when the continuation supports interception and yields one,
 * so resumption goes through the dispatcher. Otherwise the continuation itself is returned.
 */
fun interceptedOrSelf(continuation: Continuation<Any?>): Continuation<Any?> {
    val impl: InterceptableContinuation? = if (continuation is InterceptableContinuation) continuation else null
    if (impl != null) {
        val intercepted = impl.intercepted()
        if (intercepted != null) {
            return intercepted
        }
    }
    return continuation
}

/**
 * A scope whose context has no job counts as active. With a job, the job's isActive decides.
 */
fun isScopeActive(scope: TaskScope): Boolean {
    val job = scope.scopeContext()[CommonRefs.jobKey] as TaskJob?
    if (job != null) {
        return job.isActive()
    }
    return true
}

/**
 * Decides whether a node is exposed to accessibility. Hidden nodes never are, and nodes that merge
 * their descendants always are. Any other node is rejected when it has no content description,
 * text, state description, toggle or selection. It is also rejected when hasNoMergingAncestor
 * returns false.
 */
fun isAccessibilityCandidate(node: SemanticsElement, resources: Resources): Boolean {
    if (!LayoutRefs.isHiddenNode(node)) {
        val props = node.props
        if (!props.mergesDescendants) {
            val contentDescription = props.entries.get(SemanticsKeys.contentDescription) as List<*>?
            if ((if (contentDescription != null) ListRefs.firstOrNull(contentDescription) as String? else null) == null &&
                textOf(node) == null && stateDescription(node, resources) == null &&
                !hasToggleOrSelection(node) || !hasNoMergingAncestor(node)
            ) {
                return false
            }
        }
        return true
    }
    return false
}

/**
 * Returns true only for a non-placeholder node whose children, as listed by
 * SemanticsElement.children with 4, all pass StateRefs.isMergeCandidate. Its layout ancestors must
 * also contain no node whose semantics merge descendants. The upward walk stops at the first
 * merging ancestor, so parent stays non-null exactly when such an ancestor exists.
 */
fun hasNoMergingAncestor(node: SemanticsElement): Boolean {
    val placeholder = node.isPlaceholder()
    if (!placeholder) {
        val children = SemanticsElement.children(4, node)
        val size = children.size
        for (i in 0 until size) {
            if (!StateRefs.isMergeCandidate(children[i] as SemanticsElement)) {
                return false
            }
        }
        var parent = node.layoutNode.parentNode()
        while (parent != null) {
            val props = parent.semanticsProps()
            if (props != null && props.mergesDescendants) {
                break
            }
            parent = parent.parentNode()
        }
        return parent == null
    }
    return false
}

/**
 * Accepts both Java whitespace and Unicode space characters, so a no-break space, which
 * isWhitespace rejects, still matches.
 */
fun isWhitespaceChar(c: Char): Boolean {
    return Character.isWhitespace(c) || Character.isSpaceChar(c)
}

/**
 * Asks a focus target to give up focus in a direction. Ordinals 0 and 3 give None at once, and
 * ordinal 2 gives Cancelled. Ordinal 1 must have an active child; that child is asked first,
 * recursively, and this node runs its own onExit only when the child answers None.
 */
fun exitFocus(target: FocusTarget, direction: Int): FocusResult? {
    val ordinal = target.focusState().ordinal
    val none = FocusResult.None
    if (ordinal != 0) {
        var result: FocusResult? = null
        val cancelled = FocusResult.Cancelled
        if (ordinal == 1) {
            val child = FocusRefs.activeChild(target)
            if (child != null) {
                val childResult = exitFocus(child, direction)
                // A child answer other than None is returned unchanged, and this node's onExit is
                // not called.
                if (childResult != none) {
                    result = childResult
                }
                if (result == null) {
                    // isProcessingExit blocks re-entry: if onExit triggers another exit on this
                    // node, the nested call returns None instead of running onExit again. The
                    // finally block clears the flag even when onExit throws.
                    if (!target.isProcessingExit) {
                        target.isProcessingExit = true
                        try {
                            val props = target.focusProperties()
                            val event = FocusRequestEvent(direction)
                            val focusOwner = (FocusRefs.requireOwner(target) as OwnerView).focusOwner as FocusManager
                            // The active focus target is sampled before and after onExit to detect
                            // whether the callback moved focus.
                            val before = focusOwner.activeFocusTarget()
                            props.onExit.invoke(event)
                            val after = focusOwner.activeFocusTarget()
                            if (event.cancelled) {
                                return cancelled
                            }
                            // The outcome is decided in this order. A cancelled event wins.
                            // Unchanged or cleared focus gives None. A move while the pending
                            // request is still the default request gives Cancelled. Any other move
                            // gives Redirected.
                            if (before === after || after == null) {
                                return none
                            }
                            if (FocusRequests.pendingRequest === FocusRequests.defaultRequest) {
                                return cancelled
                            }
                            return FocusResult.Redirected
                        } finally {
                            target.isProcessingExit = false
                        }
                    }
                    return none
                }
                return result
            }
            StateChecks.fail("ActiveParent with no focused child")
            return null
        }
        if (ordinal == 2) {
            return cancelled
        }
        if (ordinal != 3) {
            Support.noBranchMatched()
            return null
        }
    }
    return none
}

/**
 * Runs the target's onEnter once and turns the outcome into a FocusResult by the same rules as
 * exitFocus: a cancelled event, no focus move, a default pending request, or Redirected.
 * isProcessingEnter makes a re-entrant call return None, and the finally block clears it even on a
 * throw.
 */
fun enterFocus(target: FocusTarget, direction: Int): FocusResult {
    if (!target.isProcessingEnter) {
        target.isProcessingEnter = true
        try {
            val props = target.focusProperties()
            val event = FocusRequestEvent(direction)
            val focusOwner = (FocusRefs.requireOwner(target) as OwnerView).focusOwner as FocusManager
            val before = focusOwner.activeFocusTarget()
            props.onEnter.invoke(event)
            val after = focusOwner.activeFocusTarget()
            if (event.cancelled) {
                return FocusResult.Cancelled
            }
            if (before !== after && after != null) {
                if (FocusRequests.pendingRequest === FocusRequests.defaultRequest) {
                    return FocusResult.Cancelled
                }
                return FocusResult.Redirected
            }
            return FocusResult.None
        } finally {
            target.isProcessingEnter = false
        }
    }
    return FocusResult.None
}

/**
 * Resolves entering focus at a target through its ancestors. Ordinals 0 and 2 give None, and
 * ordinal 1 delegates to exitFocus on the active child. Ordinal 3 finds the nearest focus-target
 * ancestor and decides by that ancestor's state.
 */
fun enterFocusFrom(target: FocusTarget, direction: Int): FocusResult? {
    val ordinal = target.focusState().ordinal
    val none = FocusResult.None
    if (ordinal != 0) {
        var result: FocusResult? = null
        if (ordinal == 1) {
            val child = FocusRefs.activeChild(target)
            if (child != null) {
                return exitFocus(child, direction)
            }
            StateChecks.fail("ActiveParent with no focused child")
            return null
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                // The ancestor walk needs an attached node, so an unattached one is reported
                // through NodeChecks before the walk starts.
                if (!target.node.attached) {
                    NodeChecks.fail("visitAncestors called on an unattached node")
                }
                var current = target.node.parent
                var layoutNode = FocusRefs.requireTreeNode(target)
                var found: ChainNode? = null
                // Walk up the node chain looking for the nearest focus target ancestor.
                search@ while (layoutNode != null) {
                    // A layout node is scanned only when the aggregate kinds of its chain tail
                    // include the 0x400 bit, so layout nodes without such nodes are skipped whole.
                    // The scan starts at this node's parent, climbs the chain, and continues from
                    // the chain head of each parent layout node.
                    if ((layoutNode.nodeChain.tail.aggregateKinds and 0x400) != 0) {
                        while (current != null) {
                            if ((current.kindSet and 0x400) != 0) {
                                var candidate: ChainNode? = current
                                var stack: NodeVector? = null
                                while (candidate != null) {
                                    if (candidate is FocusTarget) {
                                        found = candidate
                                        break@search
                                    }
                                    // A delegating node is searched through its delegates. When
                                    // exactly one delegate carries the bit, the walk descends into
                                    // it directly. When two or more carry it, all of them go on a
                                    // stack that popNode drains, so the common single-delegate
                                    // case allocates nothing.
                                    if ((candidate.kindSet and 0x400) != 0 && candidate is DelegatingNode) {
                                        var delegate = candidate.firstDelegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x400) != 0) {
                                                if (++count == 1) {
                                                    candidate = delegate
                                                } else {
                                                    // The stack is created lazily with room for 16, and
                                                    // only at the second matching delegate. The first
                                                    // delegate, still held in candidate, is pushed at
                                                    // that moment too.
                                                    val vector = stack ?: NodeVector(arrayOfNulls<ChainNode>(16)).also { stack = it }
                                                    if (candidate != null) {
                                                        vector.add(candidate)
                                                        candidate = null
                                                    }
                                                    vector.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    candidate = FocusRefs.popNode(stack)
                                }
                            }
                            current = current.parent
                        }
                    }
                    layoutNode = layoutNode.parentNode()
                    current = layoutNode?.nodeChain?.head
                }
                val ancestor = found as FocusTarget?
                if (ancestor == null) {
                    // Without a focus-target ancestor there is nothing to enter through, so None
                    // is returned.
                    return none
                }
                // An ancestor with ordinal 0 is entered directly, and ordinal 1 recurses through
                // enterFocusFrom. Ordinal 2 gives Cancelled. Ordinal 3 recurses first and runs the
                // ancestor's own onEnter only when the recursion answers None.
                val ancestorOrdinal = ancestor.focusState().ordinal
                if (ancestorOrdinal != 0) {
                    if (ancestorOrdinal != 1) {
                        if (ancestorOrdinal != 2) {
                            if (ancestorOrdinal == 3) {
                                val ancestorResult = enterFocusFrom(ancestor, direction)
                                if (ancestorResult != none) {
                                    result = ancestorResult
                                }
                                if (result == null) {
                                    return enterFocus(ancestor, direction)
                                }
                                return result
                            }
                            Support.noBranchMatched()
                            return null
                        }
                        return FocusResult.Cancelled
                    }
                    return enterFocusFrom(ancestor, direction)
                }
                return enterFocus(ancestor, direction)
            }
            Support.noBranchMatched()
            return null
        }
    }
    return none
}

/**
 * Deletes the text in a packed range, with start in the high 32 bits and end in the low 32. With
 * adjust true, the range first grows over a run of blank code points on one side when the other
 * side borders a symbol or break.
 */
fun applyGestureSelection(range: Long, text: RichText, adjust: Boolean, sink: Consumer1) {
    var packed = range
    if (adjust) {
        var start = (packed shr 32).toInt()
        var end = (packed and 0xffffffffL).toInt()
        var after = 10
        var before: Int
        // Outside the text the neighbour is taken as code point 10, a line feed, so both text
        // edges behave like line breaks.
        if (start > 0) {
            before = Character.codePointBefore(text, start)
        } else {
            before = 10
        }
        if (end < text.text.length) {
            after = Character.codePointAt(text, end)
        }
        // When blanks precede the range and a symbol or break follows it, the start moves left
        // over every blank code point, stopping at 0. charCount keeps surrogate pairs whole. For
        // example, start 5 with blanks at 3 and 4 and a non-blank at 2 moves the start to 3.
        if (FocusRefs.isBlankCodePoint(before) && (FocusRefs.isSymbolCodePoint(after) || FocusRefs.isBreakCodePoint(after))) {
            do {
                start -= Character.charCount(before)
                if (start == 0) {
                    break
                }
                before = Character.codePointBefore(text, start)
            } while (FocusRefs.isBlankCodePoint(before))
            packed = SaveableRefs.packRange(start, end)
        } else if (FocusRefs.isBlankCodePoint(after) && (FocusRefs.isSymbolCodePoint(before) || FocusRefs.isBreakCodePoint(before))) {
            while (true) {
                end += Character.charCount(after)
                if (end != text.text.length) {
                    after = Character.codePointAt(text, end)
                    if (FocusRefs.isBlankCodePoint(after)) {
                        continue
                    }
                }
                packed = SaveableRefs.packRange(start, end)
                break
            }
        }
    }
    // The cursor goes to the range end, taken from the low 32 bits, so range 3..8 puts it at 8.
    // RangeMath.span(packed) characters are then deleted before it, and both commands go out in
    // one batch.
    val cursor = (0xffffffffL and packed).toInt()
    val setCursor = SetCursorCommand(cursor, cursor)
    val span = RangeMath.span(packed)
    val commands = arrayOf<EditCommand>(setCursor, DeleteBeforeCommand(span, 0))
    sink.invoke(BatchCommand(commands))
}

/**
 * Composable that keeps onBack registered with the back dispatcher while it stays in composition.
 * The callback object is remembered once and reads onBack through rememberLatest, so a new onBack
 * lambda reaches it without re-registering.
 */
fun backHandler(onBack: Callback0, composer: UiComposer, flags: Int) {
    composer.startRestartGroup(-361453782)
    // The body is skipped when onBack is unchanged (16 rather than 32), the masked value is
    // exactly 18 (16 and 2 set, 1 clear), and the composer allows skipping.
    if ((((if (composer.changedInstance(onBack)) 32 else 16) or flags) and 0x13) == 18 && composer.skipping()) {
        composer.skipToGroupEnd()
    } else {
        val latest = StateRefs.rememberLatest(onBack, composer)
        var remembered = composer.rememberedValue()
        val empty = ComposerSlots.empty
        if (remembered === empty) {
            remembered = BackCallback(latest)
            composer.updateRememberedValue(remembered)
        }
        val callback = remembered as BackCallback
        val callbackChanged = composer.changedInstance(callback)
        var sideEffect = composer.rememberedValue()
        // The side-effect lambda is rebuilt when the callback instance changes, and is handed to
        // LayoutRefs.sideEffect on every execution.
        if (callbackChanged || sideEffect === empty) {
            sideEffect = IndexedLambda(callback, 5.toByte())
            composer.updateRememberedValue(sideEffect)
        }
        LayoutRefs.sideEffect(sideEffect as Callback0, composer)
        val dispatcherOwner = BackDispatchLocals.current(composer)
        // Without a dispatcher owner in the composition locals, the function reports an illegal
        // state and returns, so no registration happens.
        if (dispatcherOwner == null) {
            Support.illegalState("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
            return
        }
        val dispatcher = dispatcherOwner.dispatcher()
        val lifecycleOwner = composer.consume(LocalLifecycleOwner) as LifecycleHost
        // The registration lambda is rebuilt when the dispatcher, the lifecycle owner or the
        // callback changes. disposableEffect receives the owner and dispatcher as its keys.
        val keysChanged = composer.changedInstance(dispatcher) or composer.changedInstance(lifecycleOwner) or
            composer.changedInstance(callback)
        var registration = composer.rememberedValue()
        if (keysChanged || registration === empty) {
            registration = TripleLambda(dispatcher, lifecycleOwner, callback, 4.toByte())
            composer.updateRememberedValue(registration)
        }
        LayoutRefs.disposableEffect(lifecycleOwner, dispatcher, registration as Callback1, composer)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda captures onBack and the original flags, so recomposition re-enters
        // with the same arguments.
        scope.updateBlock = RestartLambda(onBack, flags, 3.toByte())
    }
}

/**
 * Moves focus to target and sends focus-change events along both ancestor chains. It returns true
 * only when target ends up as the active focus target. A target that is already active just
 * receives an event from its state to the same state.
 */
fun requestFocus(target: FocusTarget): Boolean {
    val focusOwner = (FocusRefs.requireOwner(target) as OwnerView).focusOwner as FocusManager
    val previous = focusOwner.activeFocusTarget()
    val state = target.focusState()
    if (previous === target) {
        target.dispatchFocusChange(state, state)
        return true
    }
    // The full move runs when the previous target is uncommitted, the target is committed, or the
    // owner's coordinator is inside a transaction. Otherwise false is returned with no change.
    if (previous != null && !previous.isCommitted || target.isCommitted ||
        ((FocusRefs.requireOwner(target) as OwnerView).focusOwner as FocusManager).coordinator.isInTransaction()
    ) {
        // All focus-target ancestors of the previous target are gathered nearest first, using the
        // same chain walk as enterFocusFrom. A null previous target leaves this list null.
        val previousAncestors: NodeVector?
        if (previous != null) {
            previousAncestors = NodeVector(arrayOfNulls<FocusTarget>(16))
            if (!previous.node.attached) {
                NodeChecks.fail("visitAncestors called on an unattached node")
            }
            var current = previous.node.parent
            var layoutNode = FocusRefs.requireTreeNode(previous)
            while (layoutNode != null) {
                if ((layoutNode.nodeChain.tail.aggregateKinds and 0x400) != 0) {
                    while (current != null) {
                        if ((current.kindSet and 0x400) != 0) {
                            var candidate: ChainNode? = current
                            var stack: NodeVector? = null
                            while (candidate != null) {
                                if (candidate is FocusTarget) {
                                    previousAncestors.add(candidate)
                                } else if ((candidate.kindSet and 0x400) != 0 && candidate is DelegatingNode) {
                                    var delegate = candidate.firstDelegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            if (++count == 1) {
                                                candidate = delegate
                                            } else {
                                                val vector = stack ?: NodeVector(arrayOfNulls<ChainNode>(16)).also { stack = it }
                                                if (candidate != null) {
                                                    vector.add(candidate)
                                                    candidate = null
                                                }
                                                vector.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = FocusRefs.popNode(stack)
                            }
                        }
                        current = current.parent
                    }
                }
                layoutNode = layoutNode.parentNode()
                current = layoutNode?.nodeChain?.head
            }
        } else {
            previousAncestors = null
        }
        var shared = arrayOfNulls<Any?>(16)
        var fresh = arrayOfNulls<Any?>(16)
        if (!target.node.attached) {
            NodeChecks.fail("visitAncestors called on an unattached node")
        }
        var current = target.node.parent
        var layoutNode = FocusRefs.requireTreeNode(target)
        // Target's ancestors are split into shared ones, which also sit above the previous target,
        // and fresh ones. previousOutside turns false when the previous target is itself one of
        // target's ancestors.
        var previousOutside = true
        var sharedCount = 0
        var freshCount = 0
        while (layoutNode != null) {
            if ((layoutNode.nodeChain.tail.aggregateKinds and 0x400) != 0) {
                while (current != null) {
                    if ((current.kindSet and 0x400) != 0) {
                        var candidate: ChainNode? = current
                        var stack: NodeVector? = null
                        while (candidate != null) {
                            val notFocusNode: Boolean
                            if (candidate is FocusTarget) {
                                val focusNode = candidate
                                if (Misc.areEqual(previousAncestors?.contains(focusNode), true)) {
                                    val needed = sharedCount + 1
                                    // Both arrays start with 16 slots and grow to the larger of
                                    // the needed size and double the current length, copying the
                                    // old entries. Adding a 17th entry grows 16 slots to 32.
                                    if (shared.size < needed) {
                                        val length = shared.size
                                        val grown = arrayOfNulls<Any?>(Math.max(needed, length * 2))
                                        System.arraycopy(shared, 0, grown, 0, length)
                                        shared = grown
                                    }
                                    shared[sharedCount] = focusNode
                                    sharedCount = needed
                                } else {
                                    val needed = freshCount + 1
                                    if (fresh.size < needed) {
                                        val length = fresh.size
                                        val grown = arrayOfNulls<Any?>(Math.max(needed, length * 2))
                                        System.arraycopy(fresh, 0, grown, 0, length)
                                        fresh = grown
                                    }
                                    fresh[freshCount] = focusNode
                                    freshCount = needed
                                }
                                if (focusNode === previous) {
                                    previousOutside = false
                                }
                                notFocusNode = false
                            } else {
                                notFocusNode = true
                            }
                            if (notFocusNode && (candidate.kindSet and 0x400) != 0 && candidate is DelegatingNode) {
                                var delegate = candidate.firstDelegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        if (++count == 1) {
                                            candidate = delegate
                                        } else {
                                            val vector = stack ?: NodeVector(arrayOfNulls<ChainNode>(16)).also { stack = it }
                                            if (candidate != null) {
                                                vector.add(candidate)
                                                candidate = null
                                            }
                                            vector.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            candidate = FocusRefs.popNode(stack)
                        }
                    }
                    current = current.parent
                }
            }
            layoutNode = layoutNode.parentNode()
            current = layoutNode?.nodeChain?.head
        }
        // When the previous target lies outside the new chain, its focus is cleared first. If
        // clearChildFocus refuses, nothing else happens and false is returned.
        if (!previousOutside || previous == null || clearChildFocus(previous, false)) {
            // ObserverKit.observe runs a target-bound lambda before target's state is read.
            ObserverKit.observe(target, IndexedLambda(target, 14.toByte()))
            // Ordinals 1 and 3 make the owner record target as active. Ordinals 0 and 2 leave the
            // owner unchanged, and any other ordinal returns false.
            val ordinal = target.focusState().ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            Support.noBranchMatched()
                            return false
                        }
                        ((FocusRefs.requireOwner(target) as OwnerView).focusOwner as FocusManager).setActive(target)
                    }
                } else {
                    ((FocusRefs.requireOwner(target) as OwnerView).focusOwner as FocusManager).setActive(target)
                }
            }
            val inactive = FocusStateKind.Inactive
            val active = FocusStateKind.Active
            // Events go out from the old side to the new side. First the old target goes from
            // Active to Inactive. Then the previous ancestors that are not shared, from outermost
            // to nearest, go from ActiveParent to Inactive. Then target's fresh ancestors, also
            // outermost first, become ActiveParent.
            if (previousOutside && previous != null) {
                previous.dispatchFocusChange(active, inactive)
            }
            val activeParent = FocusStateKind.ActiveParent
            if (previousAncestors != null) {
                var index = previousAncestors.size - 1
                val items = previousAncestors.content
                if (index < items.size) {
                    while (index >= 0) {
                        val node = items[index] as FocusTarget
                        // Any listener may move focus elsewhere, so the owner is checked before
                        // every event. Once another target is active, the loop stops and false is
                        // returned.
                        if (focusOwner.activeFocusTarget() !== target) {
                            return false
                        }
                        if (!shared.contains(node)) {
                            node.dispatchFocusChange(activeParent, inactive)
                        }
                        index--
                    }
                }
            }
            var index = freshCount - 1
            if (index < fresh.size) {
                while (index >= 0) {
                    val node = fresh[index] as FocusTarget
                    if (focusOwner.activeFocusTarget() !== target) {
                        return false
                    }
                    // A fresh ancestor that was the previous target moves from Active to
                    // ActiveParent; every other fresh ancestor moves from Inactive to
                    // ActiveParent.
                    node.dispatchFocusChange(if (node === previous) active else inactive, activeParent)
                    index--
                }
            }
            // Target's own event is sent last, from the state read at the start to Active. True is
            // returned only if focus is still on target afterwards.
            if (focusOwner.activeFocusTarget() === target) {
                target.dispatchFocusChange(state, active)
                if (focusOwner.activeFocusTarget() === target) {
                    return true
                }
            }
        }
    }
    return false
}

/**
 * Lays out content in a box through LayoutRefs.layout. OR-ing 0x1b0 into the flags marks the
 * alignment and content parameters as unchanged, so only a modifier change or bit 0 forces
 * execution. The measure-policy lambda is remembered and rebuilt only when the policy object
 * changes.
 */
fun boxContainer(modifier: UiModifier, alignment: Alignment2D, content: ComposableBlock, composer: UiComposer, flags: Int) {
    composer.startRestartGroup(380139498)
    val dirty = (if (composer.changed(modifier)) 4 else 2) or flags or 0x1b0
    var align = alignment
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        // The policy is built from CommonRefs.topStart. That value, not the alignment argument, is
        // what the restart block receives.
        align = CommonRefs.topStart
        val policy = BoxPolicies.policy(align, false)
        val policyChanged = composer.changed(policy)
        var remembered = composer.rememberedValue()
        if (policyChanged || remembered === ComposerSlots.empty) {
            remembered = PolicyLambda(policy, content, 5.toByte())
            composer.updateRememberedValue(remembered)
        }
        LayoutRefs.layout(modifier, remembered as Callback2, composer, dirty and 0xe, 0)
    } else {
        composer.skipToGroupEnd()
    }
    val finalAlign = align
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = BoxRestart(modifier, finalAlign, content, flags, 3.toByte())
    }
}

/**
 * Clears focus at and below a target and reports whether that worked. Ordinal 1 clears the active
 * child recursively, then moves itself from ActiveParent to Inactive. A missing child counts as
 * cleared. Ordinal 2 succeeds only when force is true, and ordinals 0 and 3 succeed at once
 * without events.
 */
fun clearChildFocus(target: FocusTarget, force: Boolean): Boolean {
    val ordinal = target.focusState().ordinal
    if (ordinal != 0) {
        if (ordinal == 1) {
            val child = FocusRefs.activeChild(target)
            if (if (child != null) clearChildFocus(child, force) else true) {
                target.dispatchFocusChange(FocusStateKind.ActiveParent, FocusStateKind.Inactive)
                return true
            }
            return false
        }
        if (ordinal == 2) {
            return force
        }
        if (ordinal != 3) {
            Support.noBranchMatched()
            return false
        }
    }
    return true
}

/**
 * Composable compose screen. It keeps draft fields in remembered holders and starts effects that
 * bind the draft, sync the account, load identities and prefill from a message. Inside one
 * scrolling column it draws the header, sender rows, fields, attachments and action buttons. Field
 * edits go through lambdas that share the save-job holder, so a newer save replaces an older one.
 */
fun composeScreen(
    repository: MailRepository,
    startMessageId: Long?,
    relatedMessageId: Long?,
    quoteOriginal: Boolean,
    presetAccountId: Long?,
    onClose: Callback0,
    composer: UiComposer,
    flags: Int
) {
    val topStart = CommonRefs.topStart
    val start = CommonRefs.start
    val setModifier = CommonRefs.setModifier
    val setKeyHash = CommonRefs.setKeyHash
    val setLocals = CommonRefs.setLocals
    val setPolicy = CommonRefs.setPolicy
    val rowStart = LayoutRefs.rowStart
    val centerVertically = CommonRefs.centerVertically
    composer.startRestartGroup(110690460)
    // Each parameter sets its high bit when changed and its low bit otherwise. The pairs are
    // repository 4 or 2, startMessageId 32 or 16, relatedMessageId 256 or 128, quoteOriginal 2048
    // or 1024, presetAccountId 16384 or 8192, and onClose 131072 or 65536.
    val dirty = flags or (if (composer.changedInstance(repository)) 4 else 2) or
        (if (composer.changed(startMessageId)) 32 else 16) or
        (if (composer.changed(relatedMessageId)) 256 else 128) or
        (if (composer.changedFlag(quoteOriginal)) 2048 else 1024) or
        (if (composer.changed(presetAccountId)) 16384 else 8192) or
        (if (composer.changedInstance(onClose)) 131072 else 65536)
    // The masked value equals 74898, the sum of the six low bits, exactly when every parameter is
    // unchanged and bit 0 is clear. Only then may shouldExecute skip the body.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x12493) != 74898)) {
        // Each rememberedValue call reads the next slot in order. These remember blocks must
        // therefore run on every execution and keep their order; adding, removing or reordering
        // one hands every later call the wrong stored value.
        val empty = ComposerSlots.empty
        var scopeSlot = composer.rememberedValue()
        if (scopeSlot === empty) {
            scopeSlot = LayoutRefs.rememberScope(composer)
            composer.updateRememberedValue(scopeSlot)
        }
        var scope = scopeSlot as TaskScope
        val context = composer.consume(LocalContext) as Context
        val colors = composer.consume(ThemeLocals.colors) as ThemeColors
        val accountsState = SaveableRefs.collect(repository.accountsFlow, composer)
        var toInit = composer.rememberedValue()
        if (toInit === empty) {
            toInit = InitialValue(19.toByte())
            composer.updateRememberedValue(toInit)
        }
        // The rememberSaved fields (recipients, subject, body, HTML mode, alternate body, account,
        // identity, prefill marker and draft id) are created by InitialValue factories with
        // different indices. The mutableOf holders, such as the error and sending flags, are plain
        // remembered values.
        val to = SaveableRefs.rememberSaved(arrayOfNulls<Any>(0), toInit as Callback0, composer, 48) as MutableValue
        var subjectInit = composer.rememberedValue()
        if (subjectInit === empty) {
            subjectInit = InitialValue(20.toByte())
            composer.updateRememberedValue(subjectInit)
        }
        val subject = SaveableRefs.rememberSaved(arrayOfNulls<Any>(0), subjectInit as Callback0, composer, 48) as MutableValue
        var bodyInit = composer.rememberedValue()
        if (bodyInit === empty) {
            bodyInit = InitialValue(21.toByte())
            composer.updateRememberedValue(bodyInit)
        }
        val body = SaveableRefs.rememberSaved(arrayOfNulls<Any>(0), bodyInit as Callback0, composer, 48) as MutableValue
        var htmlInit = composer.rememberedValue()
        if (htmlInit === empty) {
            htmlInit = InitialValue(22.toByte())
            composer.updateRememberedValue(htmlInit)
        }
        val htmlMode = SaveableRefs.rememberSaved(arrayOfNulls<Any>(0), htmlInit as Callback0, composer, 48) as MutableValue
        var alternateInit = composer.rememberedValue()
        if (alternateInit === empty) {
            alternateInit = InitialValue(23.toByte())
            composer.updateRememberedValue(alternateInit)
        }
        val alternateBody = SaveableRefs.rememberSaved(arrayOfNulls<Any>(0), alternateInit as Callback0, composer, 48) as MutableValue
        var toErrorSlot = composer.rememberedValue()
        if (toErrorSlot === empty) {
            toErrorSlot = StateRefs.mutableOf(java.lang.Boolean.FALSE)
            composer.updateRememberedValue(toErrorSlot)
        }
        val toError = toErrorSlot as MutableValue
        var sendingSlot = composer.rememberedValue()
        if (sendingSlot === empty) {
            sendingSlot = StateRefs.mutableOf(java.lang.Boolean.FALSE)
            composer.updateRememberedValue(sendingSlot)
        }
        val sending = sendingSlot as MutableValue
        var saveJobSlot = composer.rememberedValue()
        if (saveJobSlot === empty) {
            saveJobSlot = StateRefs.mutableOf(null)
            composer.updateRememberedValue(saveJobSlot)
        }
        val saveJob = saveJobSlot as MutableValue
        var accountInit = composer.rememberedValue()
        if (accountInit === empty) {
            accountInit = InitialValue(24.toByte())
            composer.updateRememberedValue(accountInit)
        }
        val accountId = SaveableRefs.rememberSaved(arrayOfNulls<Any>(0), accountInit as Callback0, composer, 48) as MutableValue
        var accountMenuSlot = composer.rememberedValue()
        if (accountMenuSlot === empty) {
            accountMenuSlot = StateRefs.mutableOf(java.lang.Boolean.FALSE)
            composer.updateRememberedValue(accountMenuSlot)
        }
        val accountMenuOpen = accountMenuSlot as MutableValue
        var identitiesSlot = composer.rememberedValue()
        val emptyList = EmptyLists.empty
        if (identitiesSlot === empty) {
            identitiesSlot = StateRefs.mutableOf(emptyList)
            composer.updateRememberedValue(identitiesSlot)
        }
        val identities = identitiesSlot as MutableValue
        var identityInit = composer.rememberedValue()
        if (identityInit === empty) {
            identityInit = InitialValue(25.toByte())
            composer.updateRememberedValue(identityInit)
        }
        val identityId = SaveableRefs.rememberSaved(arrayOfNulls<Any>(0), identityInit as Callback0, composer, 48) as MutableValue
        var attachmentsSlot = composer.rememberedValue()
        if (attachmentsSlot === empty) {
            attachmentsSlot = StateRefs.mutableOf(emptyList)
            composer.updateRememberedValue(attachmentsSlot)
        }
        val attachments = attachmentsSlot as MutableValue
        var attachmentErrorSlot = composer.rememberedValue()
        if (attachmentErrorSlot === empty) {
            attachmentErrorSlot = StateRefs.mutableOf(null)
            composer.updateRememberedValue(attachmentErrorSlot)
        }
        val attachmentError = attachmentErrorSlot as MutableValue
        var prefillInit = composer.rememberedValue()
        if (prefillInit === empty) {
            prefillInit = InitialValue(26.toByte())
            composer.updateRememberedValue(prefillInit)
        }
        val prefillMarker = SaveableRefs.rememberSaved(arrayOfNulls<Any>(0), prefillInit as Callback0, composer, 48) as MutableValue
        var draftInit = composer.rememberedValue()
        if (draftInit === empty) {
            draftInit = InitialValue(27.toByte())
            composer.updateRememberedValue(draftInit)
        }
        val draftId = SaveableRefs.rememberSaved(arrayOfNulls<Any>(0), draftInit as Callback0, composer, 48) as MutableValue
        var draftBoundSlot = composer.rememberedValue()
        if (draftBoundSlot === empty) {
            draftBoundSlot = StateRefs.mutableOf(java.lang.Boolean.FALSE)
            composer.updateRememberedValue(draftBoundSlot)
        }
        val draftBound = draftBoundSlot as MutableValue
        val repositoryChanged = composer.changedInstance(repository)
        var bindEffect = composer.rememberedValue()
        if (repositoryChanged || bindEffect === empty) {
            // The draft-binding effect captures the repository and draftBound, is rebuilt for a
            // new repository instance, and is launched with Unit as its key.
            bindEffect = BindDraftEffect(repository, draftBound, null, 0.toByte())
            composer.updateRememberedValue(bindEffect)
        }
        LayoutRefs.launchedEffect(bindEffect as Callback2, composer, Unit)
        val accounts = (accountsState.value as AccountsSnapshot).accounts
        val activeAccountId = (accountsState.value as AccountsSnapshot).activeAccountId
        val accountSyncChanged = composer.changed(accountId) or composer.changed(accountsState)
        var accountSyncEffect = composer.rememberedValue()
        if (accountSyncChanged || accountSyncEffect === empty) {
            accountSyncEffect = AccountSyncEffect(accountId, accountsState, null, 0.toByte())
            composer.updateRememberedValue(accountSyncEffect)
        }
        // The account-sync effect captures accountId and the accounts state, and is launched keyed
        // on the account list and the active account id.
        LayoutRefs.launchedEffect2(accounts, activeAccountId, accountSyncEffect as Callback2, composer)
        val accountKey: Long = readAccountId(accountId)
        val identityLoadChanged = composer.changed(accountId) or composer.changedInstance(repository) or
            composer.changed(identityId)
        var identityLoadEffect = composer.rememberedValue()
        if (identityLoadChanged || identityLoadEffect === empty) {
            val loader = IdentityLoadEffect(repository, accountId, identities, identityId, null)
            composer.updateRememberedValue(loader)
            identityLoadEffect = loader
        }
        // Identity loading is keyed on the current account id read as a Long. It writes into the
        // identities and identityId holders.
        LayoutRefs.launchedEffect(identityLoadEffect as Callback2, composer, accountKey)
        // The prefill lambda is rebuilt when any captured holder changes or when a parameter
        // changed. The parameter tests are presetAccountId (0xe000 bits equal 16384),
        // relatedMessageId (0x380 bits equal 256), startMessageId (0x70 bits equal 32) and
        // quoteOriginal (0x1c00 bits equal 2048). The effect is keyed on the three ids.
        val prefillChanged = composer.changed(prefillMarker) or ((0xe000 and dirty) == 16384) or
            composer.changedInstance(repository) or composer.changed(draftId) or composer.changed(accountId) or
            composer.changed(identityId) or composer.changed(subject) or composer.changed(body) or
            composer.changed(alternateBody) or composer.changed(htmlMode) or composer.changed(to) or
            ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32) or ((dirty and 0x1c00) == 2048)
        var prefillEffect = composer.rememberedValue()
        if (prefillChanged || prefillEffect === empty) {
            val prefill = PrefillEffect(
                presetAccountId, relatedMessageId, quoteOriginal, prefillMarker, repository, draftId, accountId,
                identityId, subject, body, alternateBody, htmlMode, to, startMessageId, null
            )
            composer.updateRememberedValue(prefill)
            prefillEffect = prefill
        }
        LayoutRefs.launchedEffect3(relatedMessageId, startMessageId, presetAccountId, prefillEffect as Callback2, composer)
        // The picker result lambda captures context, attachmentError and attachments, so it is
        // rebuilt when the context instance changes.
        val contract = PickerContract(2.toByte())
        val contextChanged = composer.changedInstance(context)
        var pickResult = composer.rememberedValue()
        if (contextChanged || pickResult === empty) {
            pickResult = PickResultLambda(context, attachmentError, attachments, 2.toByte())
            composer.updateRememberedValue(pickResult)
        }
        val launcher = SharedKit.rememberLauncher(contract, pickResult as Callback1, composer)
        val base = BaseModifier.instance
        val scrollModifier = ScreenRefs.verticalScroll(Sizing.fillSize(base), ScreenRefs.rememberScroll(composer))
        val columnPolicy = ColumnPolicies.column(LayoutRefs.columnTop, start, composer, 0)
        val keyHash = GraphicsSupport.currentKeyHash(composer).hashCode()
        val locals = composer.currentLocals()
        val columnModifier = DrawRefs.materialize(composer, scrollModifier)
        // Every layout node here follows the same sequence. A reusable node is started, created
        // when inserting or reused otherwise, then given its policy, locals, key hash and modifier
        // before children are emitted, and finally closed by endNode.
        composer.startReusableNode()
        val inserting = composer.inserting()
        val nodeFactory = TreeNode.factory
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeRefs.set(setPolicy, composer, columnPolicy)
        NodeRefs.set(setLocals, composer, locals)
        Glue.applyKeyHash(keyHash, composer, setKeyHash, composer)
        NodeRefs.set(setModifier, composer, columnModifier)

        // Header row with the close button and the title.
        val headerModifier = LayoutRefs.padding(Sizing.withHeight(Sizing.fillWidth(base), Dimens.topBarHeight), Dimens.spaceSmall, 0.0f, 2)
        val headerPolicy = RowPolicies.row(rowStart, centerVertically, composer, 48)
        val headerHash = GraphicsSupport.currentKeyHash(composer).hashCode()
        val headerLocals = composer.currentLocals()
        val headerMaterialized = DrawRefs.materialize(composer, headerModifier)
        composer.startReusableNode()
        if (composer.inserting()) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeRefs.set(setPolicy, composer, headerPolicy)
        NodeRefs.set(setLocals, composer, headerLocals)
        Glue.applyKeyHash(headerHash, composer, setKeyHash, composer)
        NodeRefs.set(setModifier, composer, headerMaterialized)
        val closeChanged = composer.changed(accountId) or composer.changed(to) or composer.changed(subject) or
            composer.changed(body) or composer.changedInstance(scope) or composer.changed(draftId) or
            composer.changedInstance(repository) or composer.changed(identityId) or composer.changed(htmlMode)
        // onCloseBits equals 131072 only when onClose changed, so the close action is rebuilt for
        // a new onClose as well as for any changed holder.
        val onCloseBits = dirty and 0x70000
        val closeInvalid = closeChanged or (onCloseBits == 131072)
        var closeAction = composer.rememberedValue()
        if (closeInvalid || closeAction === empty) {
            closeAction = DraftLambda(
                scope, onClose, saveJob, accountId, to, subject, body, draftId, draftBound, repository, identityId,
                htmlMode
            )
            composer.updateRememberedValue(closeAction)
        }
        // The close action is a DraftLambda capturing the scope, onClose, the save job and all the
        // field holders.
        IconRefs.iconButton(closeAction as Callback0, null, false, null, null, ScreenRefs.closeIcon, composer, 1572864, 62)
        val title = StateRefs.stringRes(R.string.compose_title, composer)
        val typographyKey = TypeLocals.typography
        val titleStyle = (composer.consume(typographyKey) as TypeScale).title
        Texts.text(title, null, colors.onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066)
        composer.endNode()

        // Sender account row.
        val accountRowBase = Sizing.withHeight(Sizing.fillWidth(base), Dimens.rowHeight)
        // The row is clickable only when there is more than one account, so a single account
        // cannot open the switch menu.
        val canSwitchAccount = (accountsState.value as AccountsSnapshot).accounts.size > 1
        var openAccountMenu = composer.rememberedValue()
        if (openAccountMenu === empty) {
            openAccountMenu = ToggleLambda(accountMenuOpen, 7.toByte())
            composer.updateRememberedValue(openAccountMenu)
        }
        val accountRowModifier = LayoutRefs.padding(
            ModifierKit.clickable(accountRowBase, canSwitchAccount, null, openAccountMenu as Callback0, 14),
            Dimens.rowPadding, 0.0f, 2
        )
        val accountRowPolicy = RowPolicies.row(rowStart, centerVertically, composer, 48)
        val accountRowHash = GraphicsSupport.currentKeyHash(composer).hashCode()
        val accountRowLocals = composer.currentLocals()
        val accountRowMaterialized = DrawRefs.materialize(composer, accountRowModifier)
        composer.startReusableNode()
        if (composer.inserting()) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeRefs.set(setPolicy, composer, accountRowPolicy)
        NodeRefs.set(setLocals, composer, accountRowLocals)
        Glue.applyKeyHash(accountRowHash, composer, setKeyHash, composer)
        NodeRefs.set(setModifier, composer, accountRowMaterialized)
        IconPainter.icon(FieldRefs.accountIcon(), null, null, colors.muted, composer, 48, 4)
        val gap = Dimens.spaceMedium
        LayoutKit.spacer(composer, Sizing.withWidth(base, gap))
        val fromLabel = StateRefs.stringRes(R.string.compose_from, composer)
        val captionStyle = (composer.consume(typographyKey) as TypeScale).caption
        Texts.text(fromLabel, null, colors.muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066)
        LayoutKit.spacer(composer, Sizing.withWidth(base, gap))
        // A linear search for the account whose id equals the current accountId. The loop ends
        // with null when the list runs out.
        val accountIterator = (accountsState.value as AccountsSnapshot).accounts.iterator()
        var accountMatch: Any?
        do {
            if (!accountIterator.hasNext()) {
                accountMatch = null
                break
            }
            accountMatch = accountIterator.next()
        } while ((accountMatch as AccountSummaryRecord).id != readAccountId(accountId))
        val record = accountMatch as AccountSummaryRecord?
        var email: String?
        if (record != null) {
            // A blank display name is dropped so the line shows only the address. Otherwise the
            // line reads as the name, a space and the address in angle brackets. With no matching
            // record, a fallback string is shown.
            var displayName: String? = record.displayName
            if (displayName == null || TextRefs.isBlank(displayName)) {
                displayName = null
            }
            email = record.email
            if (displayName != null) {
                email = StringBuilder(displayName).append(" <").append(email).append(">").toString()
            }
        } else {
            email = null
        }
        // Both branches open a replace group with a distinct key, so the slot table stays aligned
        // whether or not the fallback string was read.
        if (email == null) {
            composer.startReplaceGroup(1751136219)
            email = StateRefs.stringRes(R.string.compose_not_chosen, composer)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1751130546)
            composer.endReplaceGroup()
        }
        val bodyStyle = (composer.consume(TypeLocals.typography) as TypeScale).body
        val emailColor: Long
        // A negative account id means no usable account. The address is drawn in the error colour,
        // and the same test disables the send and save buttons below.
        if (readAccountId(accountId) >= 0L) {
            emailColor = colors.onSurface
        } else {
            emailColor = colors.error
        }
        Texts.text(email, WeightModifier(1.0f, true), emailColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, bodyStyle, composer, 0, 24960, 110584)
        // The menu button and dropdown exist only with two or more accounts. The else branch opens
        // a replace group, so the shared endReplaceGroup below always closes exactly one.
        if ((accountsState.value as AccountsSnapshot).accounts.size > 1) {
            composer.startReplaceGroup(-1548895458)
            val boxPolicy = BoxPolicies.policy(topStart, false)
            val boxHash = GraphicsSupport.currentKeyHash(composer).hashCode()
            val boxLocals = composer.currentLocals()
            val boxModifier = DrawRefs.materialize(composer, base)
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeRefs.set(setPolicy, composer, boxPolicy)
            NodeRefs.set(setLocals, composer, boxLocals)
            Glue.applyKeyHash(boxHash, composer, setKeyHash, composer)
            NodeRefs.set(setModifier, composer, boxModifier)
            var showAccountMenu = composer.rememberedValue()
            if (showAccountMenu === empty) {
                showAccountMenu = ToggleLambda(accountMenuOpen, 8.toByte())
                composer.updateRememberedValue(showAccountMenu)
            }
            UiKit.textButton(showAccountMenu as Callback0, null, false, null, null, null, ScreenRefs.accountMenuIcon, composer, 805306374, 510)
            val menuOpen = readAccountMenuOpen(accountMenuOpen)
            var dismissAccountMenu = composer.rememberedValue()
            if (dismissAccountMenu === empty) {
                dismissAccountMenu = ToggleLambda(accountMenuOpen, 9.toByte())
                composer.updateRememberedValue(dismissAccountMenu)
            }
            Menus.dropdown(
                menuOpen, dismissAccountMenu as Callback0, null, 0L, null, null, null, 0L, 0.0f,
                UiKit.block(
                    -1494324173,
                    MenuItemsBlock(
                        accountsState, accountId, scope, draftId, to, subject, body, repository, identityId, htmlMode,
                        accountMenuOpen, saveJob, draftBound
                    ),
                    composer
                ),
                composer, 48
            )
            composer.endNode()
        } else {
            composer.startReplaceGroup(-1564290027)
        }
        composer.endReplaceGroup()
        composer.endNode()

        // Sender identity row.
        var identityMenuSlot = composer.rememberedValue()
        if (identityMenuSlot === empty) {
            identityMenuSlot = StateRefs.mutableOf(java.lang.Boolean.FALSE)
            composer.updateRememberedValue(identityMenuSlot)
        }
        val identityMenuOpen = identityMenuSlot as MutableValue
        // A linear search for the identity whose id equals identityId, or null when none matches.
        val identityIterator = (identities.value as List<*>).iterator()
        var identityMatch: Any?
        do {
            if (!identityIterator.hasNext()) {
                identityMatch = null
                break
            }
            identityMatch = identityIterator.next()
        } while ((identityMatch as IdentityRecord).id != (identityId.value as Number).toLong())
        val identity = identityMatch as IdentityRecord?
        val identityRowBase = Sizing.withHeight(Sizing.fillWidth(base), Dimens.rowHeight)
        val canSwitchIdentity = (identities.value as List<*>).size > 1
        var openIdentityMenu = composer.rememberedValue()
        if (openIdentityMenu === empty) {
            openIdentityMenu = ToggleLambda(identityMenuOpen, 10.toByte())
            composer.updateRememberedValue(openIdentityMenu)
        }
        val identityClickable = ModifierKit.clickable(identityRowBase, canSwitchIdentity, null, openIdentityMenu as Callback0, 14)
        val rowPadding = Dimens.rowPadding
        val identityRowModifier = LayoutRefs.padding(identityClickable, rowPadding, 0.0f, 2)
        val identityRowPolicy = RowPolicies.row(rowStart, centerVertically, composer, 48)
        val identityRowHash = GraphicsSupport.currentKeyHash(composer).hashCode()
        val identityRowLocals = composer.currentLocals()
        val identityRowMaterialized = DrawRefs.materialize(composer, identityRowModifier)
        composer.startReusableNode()
        if (composer.inserting()) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeRefs.set(setPolicy, composer, identityRowPolicy)
        NodeRefs.set(setLocals, composer, identityRowLocals)
        Glue.applyKeyHash(identityRowHash, composer, setKeyHash, composer)
        NodeRefs.set(setModifier, composer, identityRowMaterialized)
        IconPainter.icon(IconRefs.identityIcon(), null, null, colors.muted, composer, 48, 4)
        val identityGap = Dimens.spaceMedium
        LayoutKit.spacer(composer, Sizing.withWidth(base, identityGap))
        val identityLabel = StateRefs.stringRes(R.string.compose_identity, composer)
        val typography = TypeLocals.typography
        val identityCaption = (composer.consume(typography) as TypeScale).caption
        Texts.text(identityLabel, null, colors.muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, identityCaption, composer, 0, 0, 131066)
        LayoutKit.spacer(composer, Sizing.withWidth(base, identityGap))
        val identityLine: String
        if (identity != null) {
            composer.startReplaceGroup(1762442899)
            var displayName: String? = identity.displayName
            if (displayName == null || TextRefs.isBlank(displayName)) {
                displayName = null
            }
            val suffix: String
            // A default identity gets a middle-dot separator and a label appended, while other
            // identities get nothing.
            if (identity.isDefault) {
                composer.startReplaceGroup(1762584197)
                suffix = " \u00b7 " + StateRefs.stringRes(R.string.compose_identity_default, composer)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1762698370)
                composer.endReplaceGroup()
                suffix = ""
            }
            val identityEmail = identity.email
            identityLine = (if (displayName != null)
                StringBuilder(displayName).append(" <").append(identityEmail).append(">").toString()
            else identityEmail) + suffix
            composer.endReplaceGroup()
        } else if (readAccountId(accountId) >= 0L && (identities.value as List<*>).isEmpty()) {
            composer.startReplaceGroup(-1744246464)
            identityLine = StateRefs.stringRes(R.string.compose_identity_none, composer)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1744244068)
            identityLine = StateRefs.stringRes(R.string.compose_not_chosen, composer)
            composer.endReplaceGroup()
        }
        val identityBody = (composer.consume(typography) as TypeScale).body
        val identityColor = colors.onSurface
        Texts.text(identityLine, WeightModifier(1.0f, true), identityColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, identityBody, composer, 0, 24960, 110584)
        if ((identities.value as List<*>).size > 1) {
            composer.startReplaceGroup(1763456723)
            val boxPolicy = BoxPolicies.policy(topStart, false)
            val boxHash = GraphicsSupport.currentKeyHash(composer).hashCode()
            val boxLocals = composer.currentLocals()
            val boxModifier = DrawRefs.materialize(composer, base)
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeRefs.set(setPolicy, composer, boxPolicy)
            NodeRefs.set(setLocals, composer, boxLocals)
            Glue.applyKeyHash(boxHash, composer, setKeyHash, composer)
            NodeRefs.set(setModifier, composer, boxModifier)
            var showIdentityMenu = composer.rememberedValue()
            if (showIdentityMenu === empty) {
                showIdentityMenu = ToggleLambda(identityMenuOpen, 11.toByte())
                composer.updateRememberedValue(showIdentityMenu)
            }
            UiKit.textButton(showIdentityMenu as Callback0, null, false, null, null, null, ScreenRefs.identityMenuIcon, composer, 805306374, 510)
            val menuOpen = readIdentityMenuOpen(identityMenuOpen)
            var dismissIdentityMenu = composer.rememberedValue()
            if (dismissIdentityMenu === empty) {
                dismissIdentityMenu = ToggleLambda(identityMenuOpen, 12.toByte())
                composer.updateRememberedValue(dismissIdentityMenu)
            }
            Menus.dropdown(
                menuOpen, dismissIdentityMenu as Callback0, null, 0L, null, null, null, 0L, 0.0f,
                UiKit.block(
                    -1484553612,
                    MenuItemsBlock(
                        identities, identityId, accountId, scope, draftId, to, subject, body, repository, htmlMode,
                        identityMenuOpen, saveJob, draftBound
                    ),
                    composer
                ),
                composer, 48
            )
            composer.endNode()
        } else {
            composer.startReplaceGroup(1744582900)
        }
        composer.endReplaceGroup()
        composer.endNode()

        // signatureOf is called even when the identity is null, and the signature row appears only
        // when it returns a value.
        val signature = NodeRefs.signatureOf(identity?.signatureText)
        if (signature != null) {
            composer.startReplaceGroup(1540089959)
            val signatureModifier = LayoutRefs.padding(Sizing.fillWidth(base), rowPadding, 0.0f, 2)
            val signaturePolicy = RowPolicies.row(rowStart, centerVertically, composer, 48)
            val signatureHash = GraphicsSupport.currentKeyHash(composer).hashCode()
            val signatureLocals = composer.currentLocals()
            val signatureMaterialized = DrawRefs.materialize(composer, signatureModifier)
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeRefs.set(setPolicy, composer, signaturePolicy)
            NodeRefs.set(setLocals, composer, signatureLocals)
            Glue.applyKeyHash(signatureHash, composer, setKeyHash, composer)
            NodeRefs.set(setModifier, composer, signatureMaterialized)
            composer.startReplaceGroup(-1576372577)
            val signatureLine = StateRefs.stringResFormatted(R.string.compose_signature, arrayOf<Any?>(signature.preview), composer)
            composer.endReplaceGroup()
            val signatureStyle = (composer.consume(typography) as TypeScale).caption
            Texts.text(signatureLine, null, colors.muted, 0L, null, 0L, null, 0L, 2, false, 1, 0, signatureStyle, composer, 0, 24960, 110586)
            composer.endNode()
        } else {
            composer.startReplaceGroup(1519279504)
        }
        composer.endReplaceGroup()

        // Recipient, subject, format and body fields.
        val fieldsModifier = LayoutRefs.padding(base, rowPadding, 0.0f, 2)
        val fieldSpacing = Dimens.fieldSpacing
        // The fields column spaces its children by fieldSpacing. It stays open past the attachment
        // and action rows and is closed by the second of the final three endNode calls.
        val fieldsPolicy = ColumnPolicies.column(SpacedArrangement(fieldSpacing, Support(0.toByte())), start, composer, 6)
        val fieldsHash = GraphicsSupport.currentKeyHash(composer).hashCode()
        val fieldsLocals = composer.currentLocals()
        val fieldsMaterialized = DrawRefs.materialize(composer, fieldsModifier)
        composer.startReusableNode()
        if (composer.inserting()) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeRefs.set(setPolicy, composer, fieldsPolicy)
        NodeRefs.set(setLocals, composer, fieldsLocals)
        Glue.applyKeyHash(fieldsHash, composer, setKeyHash, composer)
        NodeRefs.set(setModifier, composer, fieldsMaterialized)
        val toValue = readTo(to)
        val toInvalid = toError.value as Boolean
        // The error icon block is attached only while toError is set, and the same flag marks the
        // field invalid.
        val toErrorBlock: ComposableBlock?
        if (toError.value as Boolean) {
            composer.startReplaceGroup(-1761542039)
            toErrorBlock = UiKit.block(-430154577, ColorIconBlock(colors, 0.toByte()), composer)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1761427371)
            composer.endReplaceGroup()
            toErrorBlock = null
        }
        // Recipient edits go through ToChangeLambda, which receives toError, the save job and
        // every other field holder.
        val keyboard = KeyboardConfig(6, 123)
        val toModifier = Sizing.fillWidth(base)
        val toChanged = composer.changed(to) or composer.changed(accountId) or composer.changedInstance(scope) or
            composer.changed(draftId) or composer.changed(subject) or composer.changed(body) or
            composer.changedInstance(repository) or composer.changed(identityId) or composer.changed(htmlMode)
        var onToChange = composer.rememberedValue()
        if (toChanged || onToChange === empty) {
            onToChange = ToChangeLambda(
                to, toError, scope, saveJob, accountId, draftId, subject, body, draftBound, repository, identityId,
                htmlMode
            )
            composer.updateRememberedValue(onToChange)
        }
        FieldRefs.outlinedField(
            toValue, onToChange as Callback1, toModifier, false, null, ScreenRefs.toLabel, null, null, null,
            toErrorBlock, toInvalid, null, keyboard, null, true, 0, 0, null, null, composer, 1573248, 12779520, 8212408
        )
        val subjectValue = readSubject(subject)
        val subjectModifier = Sizing.fillWidth(base)
        val subjectChanged = composer.changed(subject) or composer.changed(accountId) or composer.changedInstance(scope) or
            composer.changed(draftId) or composer.changed(to) or composer.changed(body) or
            composer.changedInstance(repository) or composer.changed(identityId) or composer.changed(htmlMode)
        var onSubjectChange = composer.rememberedValue()
        if (subjectChanged || onSubjectChange === empty) {
            val change = FieldChangeLambda(
                subject, scope, saveJob, accountId, draftId, to, body, draftBound, repository, identityId, htmlMode,
                0.toByte()
            )
            composer.updateRememberedValue(change)
            onSubjectChange = change
        }
        FieldRefs.outlinedField(
            subjectValue, onSubjectChange as Callback1, subjectModifier, false, null, ScreenRefs.subjectLabel, null,
            null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464
        )
        val modeRowModifier = Sizing.fillWidth(base)
        val smallGap = Dimens.spaceSmall
        val modeRowPolicy = RowPolicies.row(SpacedArrangement(smallGap, Support(0.toByte())), centerVertically, composer, 54)
        val modeRowHash = GraphicsSupport.currentKeyHash(composer).hashCode()
        val modeRowLocals = composer.currentLocals()
        val modeRowMaterialized = DrawRefs.materialize(composer, modeRowModifier)
        composer.startReusableNode()
        if (composer.inserting()) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeRefs.set(setPolicy, composer, modeRowPolicy)
        NodeRefs.set(setLocals, composer, modeRowLocals)
        Glue.applyKeyHash(modeRowHash, composer, setKeyHash, composer)
        NodeRefs.set(setModifier, composer, modeRowMaterialized)
        // The two radio buttons share htmlMode. Each selection lambda receives body and
        // alternateBody in swapped order, with index 0 for plain and 1 for HTML.
        val plainSelected = !readHtmlMode(htmlMode)
        val plainChanged = composer.changed(htmlMode) or composer.changed(alternateBody) or composer.changed(body) or
            composer.changed(accountId) or composer.changedInstance(scope) or composer.changed(draftId) or
            composer.changed(to) or composer.changed(subject) or composer.changedInstance(repository) or
            composer.changed(identityId)
        var onPlain = composer.rememberedValue()
        if (plainChanged || onPlain === empty) {
            val select = DraftLambda(
                htmlMode, body, alternateBody, scope, saveJob, accountId, draftId, to, subject, draftBound,
                repository, identityId, 0.toByte()
            )
            composer.updateRememberedValue(select)
            onPlain = select
        }
        Choices.radio(plainSelected, onPlain as Callback0, ScreenRefs.plainLabel, null, false, null, null, null, null, composer, 384)
        val htmlSelected = readHtmlMode(htmlMode)
        val htmlChanged = composer.changed(htmlMode) or composer.changed(alternateBody) or composer.changed(body) or
            composer.changed(accountId) or composer.changedInstance(scope) or composer.changed(draftId) or
            composer.changed(to) or composer.changed(subject) or composer.changedInstance(repository) or
            composer.changed(identityId)
        var onHtml = composer.rememberedValue()
        if (htmlChanged || onHtml === empty) {
            val select = DraftLambda(
                htmlMode, alternateBody, body, scope, saveJob, accountId, draftId, to, subject, draftBound,
                repository, identityId, 1.toByte()
            )
            composer.updateRememberedValue(select)
            onHtml = select
        }
        Choices.radio(htmlSelected, onHtml as Callback0, ScreenRefs.htmlLabel, null, false, null, null, null, null, composer, 384)
        composer.endNode()
        // The HTML note appears only in HTML mode. The else branch keeps an empty group under the
        // shared key -1783600678 so the groups stay balanced.
        if (readHtmlMode(htmlMode)) {
            composer.startReplaceGroup(-1759307714)
            val htmlNote = StateRefs.stringRes(R.string.compose_html_note, composer)
            val noteStyle = (composer.consume(typography) as TypeScale).caption
            Texts.text(htmlNote, null, colors.muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 0, 0, 131066)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1783600678)
            composer.endReplaceGroup()
        }
        val bodyValue = body.value as String
        val bodyModifier = Sizing.fillWidth(base)
        val bodyChanged = composer.changed(body) or composer.changed(accountId) or composer.changedInstance(scope) or
            composer.changed(draftId) or composer.changed(to) or composer.changed(subject) or
            composer.changedInstance(repository) or composer.changed(identityId) or composer.changed(htmlMode)
        var onBodyChange = composer.rememberedValue()
        if (bodyChanged || onBodyChange === empty) {
            val change = FieldChangeLambda(
                body, scope, saveJob, accountId, draftId, to, subject, draftBound, repository, identityId, htmlMode,
                1.toByte()
            )
            composer.updateRememberedValue(change)
            onBodyChange = change
        }
        FieldRefs.outlinedField(
            bodyValue, onBodyChange as Callback1, bodyModifier, false, null, ScreenRefs.bodyLabel, null, null, null,
            null, false, null, null, null, false, 0, 8, null, null, composer, 1573248, 805306368, 7864248
        )

        // Attachment picker.
        val attachRowModifier = Sizing.fillWidth(base)
        val attachRowPolicy = RowPolicies.row(rowStart, centerVertically, composer, 48)
        val attachRowHash = GraphicsSupport.currentKeyHash(composer).hashCode()
        val attachRowLocals = composer.currentLocals()
        val attachRowMaterialized = DrawRefs.materialize(composer, attachRowModifier)
        composer.startReusableNode()
        if (composer.inserting()) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeRefs.set(setPolicy, composer, attachRowPolicy)
        NodeRefs.set(setLocals, composer, attachRowLocals)
        Glue.applyKeyHash(attachRowHash, composer, setKeyHash, composer)
        NodeRefs.set(setModifier, composer, attachRowMaterialized)
        val launcherChanged = composer.changedInstance(launcher)
        var pickAction = composer.rememberedValue()
        if (launcherChanged || pickAction === empty) {
            pickAction = LaunchLambda(launcher, 1.toByte())
            composer.updateRememberedValue(pickAction)
        }
        // The pick button is disabled while a send is in progress, and its label block reads
        // attachments.
        UiKit.textButton(
            pickAction as Callback0, null, !(sending.value as Boolean), null, null, null,
            UiKit.block(1793230176, LabelBlock(attachments, 0.toByte()), composer), composer, 805306368, 506
        )
        composer.endNode()
        if (!(attachments.value as List<*>).isEmpty()) {
            composer.startReplaceGroup(-1757655445)
            val listPolicy = ColumnPolicies.column(SpacedArrangement(smallGap, Support(0.toByte())), start, composer, 6)
            val listHash = GraphicsSupport.currentKeyHash(composer).hashCode()
            val listLocals = composer.currentLocals()
            val listModifier = DrawRefs.materialize(composer, base)
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeRefs.set(setPolicy, composer, listPolicy)
            NodeRefs.set(setLocals, composer, listLocals)
            Glue.applyKeyHash(listHash, composer, setKeyHash, composer)
            NodeRefs.set(setModifier, composer, listModifier)
            composer.startReplaceGroup(-1608665023)
            val attachmentIterator = (attachments.value as List<*>).iterator()
            var index = 0
            // index can go below 0 only after the int counter overflows. UiKit.indexOverflow is
            // called in that case.
            while (attachmentIterator.hasNext()) {
                val item = attachmentIterator.next()
                val nextIndex = index + 1
                if (index < 0) {
                    UiKit.indexOverflow()
                }
                val attachment = item as Attachment
                val itemModifier = Sizing.withHeight(Sizing.fillWidth(base), Dimens.attachmentRowHeight)
                val itemPolicy = RowPolicies.row(rowStart, centerVertically, composer, 48)
                val itemHash = GraphicsSupport.currentKeyHash(composer).hashCode()
                val itemLocals = composer.currentLocals()
                val itemMaterialized = DrawRefs.materialize(composer, itemModifier)
                composer.startReusableNode()
                if (composer.inserting()) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeRefs.set(setPolicy, composer, itemPolicy)
                NodeRefs.set(setLocals, composer, itemLocals)
                Glue.applyKeyHash(itemHash, composer, setKeyHash, composer)
                NodeRefs.set(setModifier, composer, itemMaterialized)
                val attachmentName = attachment.name
                val itemTypography = TypeLocals.typography
                val nameStyle = (composer.consume(itemTypography) as TypeScale).bodyStrong
                val nameColor = colors.onSurface
                Texts.text(attachmentName, WeightModifier(1.0f, true), nameColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, nameStyle, composer, 0, 24960, 110584)
                val sizeText = Misc.formatSize(attachment.size)
                val sizeStyle = (composer.consume(itemTypography) as TypeScale).caption
                Texts.text(sizeText, null, colors.muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, sizeStyle, composer, 0, 0, 131066)
                // The remove action is keyed on the row index, so each row removes by its position
                // in the list at the time the lambda was built.
                val indexChanged = composer.changedInt(index)
                var removeAction = composer.rememberedValue()
                if (indexChanged || removeAction === empty) {
                    removeAction = RemoveAttachmentLambda(attachments, index, 0.toByte())
                    composer.updateRememberedValue(removeAction)
                }
                IconRefs.iconButton(
                    removeAction as Callback0, null, false, null, null,
                    UiKit.block(-1714686778, ColorIconBlock(colors, 1.toByte()), composer), composer, 1572864, 62
                )
                composer.endNode()
                index = nextIndex
            }
            composer.endReplaceGroup()
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1783600678)
            composer.endReplaceGroup()
        }
        // The attachment sizes are summed and checked together with the UTF-8 byte length of the
        // body, which can exceed its character count: a single é takes 2 bytes.
        if (!(attachments.value as List<*>).isEmpty()) {
            composer.startReplaceGroup(-1755732794)
            val sizeIterator = (attachments.value as List<*>).iterator()
            var total = 0L
            while (sizeIterator.hasNext()) {
                total += (sizeIterator.next() as Attachment).size
            }
            val bodyText = body.value as String
            val charset = EncodingRefs.utf8
            val bodyBytes = bodyText.toByteArray(charset)
            if (CommonRefs.exceedsLimit(total, bodyBytes.size)) {
                composer.startReplaceGroup(-1755566014)
                val warningModifier = Sizing.fillWidth(base)
                val warningPolicy = RowPolicies.row(rowStart, centerVertically, composer, 48)
                val warningHash = GraphicsSupport.currentKeyHash(composer).hashCode()
                val warningLocals = composer.currentLocals()
                val warningMaterialized = DrawRefs.materialize(composer, warningModifier)
                composer.startReusableNode()
                if (composer.inserting()) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeRefs.set(setPolicy, composer, warningPolicy)
                NodeRefs.set(setLocals, composer, warningLocals)
                Glue.applyKeyHash(warningHash, composer, setKeyHash, composer)
                NodeRefs.set(setModifier, composer, warningMaterialized)
                val warningIcon = StateRefs.warningIcon()
                val warningColor = colors.warning
                val warningIconModifier = Sizing.withSize(base, Dimens.iconSize / 2.0f)
                val warningArgs = arrayOfNulls<Any>(1)
                IconPainter.icon(warningIcon, null, warningIconModifier, warningColor, composer, 432, 0)
                LayoutKit.spacer(composer, Sizing.withWidth(base, Dimens.spaceSmall))
                val currentBytes = (body.value as String).toByteArray(charset)
                // The warning formats the combined size from totalSize of the attachment total and
                // the body byte count.
                warningArgs[0] = CommonRefs.formatBytes(CommonRefs.totalSize(total, currentBytes.size))
                val warningText = StateRefs.stringResFormatted(R.string.compose_size_warning, warningArgs, composer)
                val warningStyle = (composer.consume(TypeLocals.typography) as TypeScale).caption
                Texts.text(warningText, null, colors.warning, 0L, null, 0L, null, 0L, 0, false, 0, 0, warningStyle, composer, 0, 0, 131066)
                composer.endNode()
            } else {
                composer.startReplaceGroup(-1783600678)
            }
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1783600678)
        }
        composer.endReplaceGroup()
        // When an attachment error is set, it is shown as an error-coloured caption below the
        // list.
        val errorText = readAttachmentError(attachmentError)
        if (errorText == null) {
            composer.startReplaceGroup(-1754293589)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1754293588)
            val errorStyle = (composer.consume(TypeLocals.typography) as TypeScale).caption
            Texts.text(errorText, null, colors.error, 0L, null, 0L, null, 0L, 0, false, 0, 0, errorStyle, composer, 0, 0, 131066)
            composer.endReplaceGroup()
        }

        // Bottom action row.
        val actionsModifier = ModifierKit.insetsPadding(LayoutRefs.padding(Sizing.fillWidth(base), 0.0f, Dimens.bottomPadding, 1))
        val actionsPolicy = RowPolicies.row(LayoutRefs.rowEnd, centerVertically, composer, 54)
        val actionsHash = GraphicsSupport.currentKeyHash(composer).hashCode()
        val actionsLocals = composer.currentLocals()
        val actionsMaterialized = DrawRefs.materialize(composer, actionsModifier)
        composer.startReusableNode()
        if (composer.inserting()) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeRefs.set(setPolicy, composer, actionsPolicy)
        NodeRefs.set(setLocals, composer, actionsLocals)
        Glue.applyKeyHash(actionsHash, composer, setKeyHash, composer)
        NodeRefs.set(setModifier, composer, actionsMaterialized)
        // The send action is rebuilt when any captured holder but attachments (keyed on by neither
        // action, as save-and-close below), the context, the scope, the repository or onClose
        // changes. The button is enabled only while not sending and with a non-negative account id.
        val sendChanged = composer.changed(to) or composer.changed(accountId) or composer.changedInstance(context) or
            composer.changedInstance(scope) or composer.changedInstance(repository) or composer.changed(identityId) or
            composer.changed(subject) or composer.changed(htmlMode) or composer.changed(body) or (onCloseBits == 131072)
        var sendAction = composer.rememberedValue()
        if (sendChanged || sendAction === empty) {
            sendAction = SendLambda(
                context, to, toError, accountId, scope, repository, sending, saveJob, identityId, subject, htmlMode,
                body, attachments, onClose
            )
            composer.updateRememberedValue(sendAction)
        }
        UiKit.textButton(
            sendAction as Callback0, null, !(sending.value as Boolean) && readAccountId(accountId) >= 0L, null, null,
            null, ScreenRefs.sendLabel, composer, 805306368, 506
        )
        val saveChanged = composer.changed(to) or composer.changed(accountId) or composer.changedInstance(scope) or
            composer.changedInstance(repository) or composer.changed(identityId) or composer.changed(subject) or
            composer.changed(htmlMode) or composer.changed(body) or (onCloseBits == 131072)
        var saveAction = composer.rememberedValue()
        // Save-and-close also captures attachments and attachmentError, and its button uses the
        // same enabled rule as send.
        if (saveChanged || saveAction === empty) {
            val save = SaveAndCloseLambda(
                scope, to, toError, accountId, attachmentError, repository, sending, saveJob, identityId, subject,
                htmlMode, body, attachments, onClose, draftId
            )
            composer.updateRememberedValue(save)
            saveAction = save
        }
        UiKit.filledButton(
            saveAction as Callback0, null, !(sending.value as Boolean) && readAccountId(accountId) >= 0L, null, null,
            null, null, null, UiKit.block(2049960276, LabelBlock(sending, 1.toByte()), composer), composer,
            805306368, 506
        )
        // These three endNode calls close, in order, the action row, the fields column and the
        // outer scrolling column.
        composer.endNode()
        composer.endNode()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Recomposition re-enters through ComposeRestart with the same six arguments and the
        // original flags.
        scope.update(
            ComposeRestart(repository, startMessageId, relatedMessageId, quoteOriginal, presetAccountId, onClose, flags, 0.toByte())
        )
    }
}

/**
 * Returns the value for key, using the key's default holder when the map has no entry. The chosen
 * holder then reads its value with the map as context.
 */
fun localValue(map: LocalsMap, key: CompositionKey): Any? {
    val stored = map.get(key)
    return ((stored ?: key.defaultValue()) as ValueHolder).readValue(map)
}

/**
 * Assembles the API input from the current holders. An identity id of 0 or below becomes null,
 * recipients come from splitAddresses, and a blank subject becomes null. The two further recipient
 * lists are always empty.
 */
fun buildComposeInput(
    accountId: MutableValue,
    identityId: MutableValue,
    to: MutableValue,
    subject: MutableValue,
    htmlMode: MutableValue,
    body: MutableValue
): ComposeInput {
    val account = readAccountId(accountId)
    val identityValue = (identityId.value as Number).toLong()
    val boxedIdentity: Long? = identityValue
    val identity = if (identityValue > 0L) boxedIdentity else null
    val recipients = splitAddresses(to.value as String)
    val subjectText = subject.value as String
    val subjectOrNull = if (!TextRefs.isBlank(subjectText)) subjectText else null
    // In HTML mode the plain body is derived with htmlToPlainText, and the raw body is sent as
    // HTML unless it is blank. In plain mode the body goes in unchanged and the HTML body is null.
    val textBody = if (readHtmlMode(htmlMode)) htmlToPlainText(body.value as String) else body.value as String
    val bodyText = body.value as String
    val htmlBody = if ((htmlMode.value as Boolean) && !TextRefs.isBlank(bodyText)) bodyText else null
    val empty = EmptyLists.empty
    return ComposeInput(account, identity, recipients, empty, empty, subjectOrNull, textBody, htmlBody, null, false)
}

/**
 * Resumes continuation with the outcome stored in the task: a failure when exceptionalResultOf
 * finds an exception, otherwise the success value.
 */
fun resumeTask(task: CancellableTask, continuation: Continuation<Any?>, undispatched: Boolean) {
    val state = task.takeState()
    val exception = task.exceptionalResultOf(state)
    val result: Result<Any?> = if (exception != null) {
        Result.failure(exception)
    } else {
        Result.success(task.successfulResultOf(state))
    }
    // On the undispatched path the delegate is resumed directly on this thread. The context's
    // thread elements are installed first and restored afterwards, even when resumeWith throws.
    // When an undispatched task exists, its clearThreadContext decides whether this function
    // performs the restore.
    if (undispatched) {
        val dispatched = continuation as DispatchingContinuation
        val delegate = dispatched.delegate
        val countOrElement = dispatched.countOrElement
        val context = delegate.context
        val oldValue = ModifierKit.updateThreadContext(context, countOrElement)
        val undispatchedTask: UndispatchedTask? = if (oldValue !== ModifierKit.noThreadElements) {
            DrawRefs.undispatchedFor(delegate, context, oldValue)
        } else {
            null
        }
        try {
            delegate.resumeWith(result)
        } catch (e: Throwable) {
            if (undispatchedTask == null || undispatchedTask.clearThreadContext()) {
                ModifierKit.restoreThreadContext(context, oldValue)
            }
            throw e
        }
        if (undispatchedTask != null && !undispatchedTask.clearThreadContext()) {
            return
        }
        ModifierKit.restoreThreadContext(context, oldValue)
        return
    }
    continuation.resumeWith(result)
}

fun readHtmlMode(state: MutableValue): Boolean {
    return state.value as Boolean
}

/**
 * Builds a short debug label from the class name, then @, then the identity hash as at least seven
 * hex digits. Anonymous classes use the full name and others the simple name, so a hash 0x1a2b on
 * class Foo gives Foo@0001a2b.
 */
fun debugName(value: Any): String {
    return Glue.join3(
        if (value.javaClass.isAnonymousClass) value.javaClass.name else value.javaClass.simpleName, "@",
        String.format("%07x", System.identityHashCode(value))
    )
}

fun readTo(state: MutableValue): String {
    return state.value as String
}

/**
 * Splits recipient text on commas, semicolons and spaces, trims each piece and drops blank ones,
 * so runs of separators add nothing. For example a, b;;c gives the three entries a, b and c.
 */
fun splitAddresses(text: String): ArrayList<String> {
    val parts = TextRefs.split(text, charArrayOf(',', ';', ' '))
    // The trimmed list is presized from the split result, with 10 as the fallback capacity.
    val trimmed = ArrayList<String>(CollectionRefs.sizeOrDefault(parts, 10))
    for (part in parts) {
        trimmed.add(TextRefs.trim(part).toString())
    }
    val result = ArrayList<String>()
    val size = trimmed.size
    var index = 0
    while (index < size) {
        val item = trimmed[index]
        index++
        if (!TextRefs.isBlank(item)) {
            result.add(item)
        }
    }
    return result
}

fun readAccountId(state: MutableValue): Long {
    return (state.value as Number).toLong()
}

/**
 * Maps a failure to a UI error. A JmailException goes through UiErrors.from. Anything else becomes
 * a fixed error string id paired with the message, or with the class's simple name when there is
 * no message.
 */
fun toUiError(error: Throwable): UiError {
    val jmailError: JmailException? = if (error is JmailException) error else null
    if (jmailError != null) {
        return UiErrors.from(jmailError)
    }
    val message = error.message
    return UiError(R.string.error_unknown, message ?: error.javaClass.simpleName)
}

fun readAccountMenuOpen(state: MutableValue): Boolean {
    return state.value as Boolean
}

/**
 * Reports the whole editor text to the input method: startOffset 0, partialStartOffset -1 and
 * partialEndOffset at the length. The selection is normalized with min and max, so a backwards
 * selection still gives start before end.
 */
fun toExtractedText(value: EditorValue): ExtractedText {
    val text = ExtractedText()
    val content = value.annotated.text
    text.text = content
    text.startOffset = 0
    text.partialEndOffset = content.length
    text.partialStartOffset = -1
    val selection = value.selection
    text.selectionStart = RangeMath.minOf(selection)
    text.selectionEnd = RangeMath.maxOf(selection)
    // Flag 1, ExtractedText.FLAG_SINGLE_LINE, is set only when the text contains no line feed.
    text.flags = if (!TextRefs.containsChar(value.annotated.text, '\n')) 1 else 0
    return text
}

fun readAttachmentError(state: MutableValue): String? {
    return state.value as String?
}

/**
 * Maps a packed colour-model id to a name by exact comparison with four fixed packed values. Any
 * other value gives Unknown.
 */
fun colorModelName(model: Long): String {
    if (packedEquals(model, 12884901888L)) {
        return "Rgb"
    }
    if (packedEquals(model, 12884901889L)) {
        return "Xyz"
    }
    if (packedEquals(model, 12884901890L)) {
        return "Lab"
    }
    if (packedEquals(model, 17179869187L)) {
        return "Cmyk"
    }
    return "Unknown"
}

fun readSubject(state: MutableValue): String {
    return state.value as String
}

/**
 * Builds the locals map for a provider group, starting from an empty map. Each provided value is
 * added when it may override or the parent scope lacks its key. The key builds the holder from the
 * provided value and the previous holder for that key, if any. Keys skipped here are absent from
 * the result.
 */
fun mergeProvidedLocals(values: Array<ProvidedLocal>, parentScope: LocalsMap, previous: LocalsMap): LocalsMap {
    val emptyMap = LocalsMap.empty
    val builder = LocalsMapBuilder(emptyMap)
    for (provided in values) {
        val key = provided.key
        if (provided.canOverride || !parentScope.containsKey(key)) {
            builder.put(key, key.updatedHolder(provided, previous.get(key) as ValueHolder?))
        }
    }
    return builder.build()
}

fun readIdentityMenuOpen(state: MutableValue): Boolean {
    return state.value as Boolean
}

/**
 * Starts a two-argument suspend block with receiver, wrapping completion in a step object. An
 * empty context gets ContextlessStep, and any other context is carried by ContextStep. checkArity
 * is called with 2 before the block runs.
 */
fun wrapAndInvoke(block: Callback2, receiver: Any?, completion: Continuation<Any?>): Any? {
    val context = completion.context
    val wrapper: SuspendLambdaBase = if (context === EmptyCoroutineContext) {
        ContextlessStep(completion)
    } else {
        ContextStep(completion, context)
    }
    ScreenRefs.checkArity(2, block)
    return block.invoke(receiver, wrapper)
}

/**
 * Saves the draft once from the current holders. No content skips the save, an id below 1 inserts,
 * a bound draft updates, and an unbound existing id skips with a log entry. A negative account id
 * saves nothing.
 */
suspend fun saveDraft(
    accountId: MutableValue,
    draftId: MutableValue,
    to: MutableValue,
    subject: MutableValue,
    body: MutableValue,
    draftBound: MutableValue,
    repository: MailRepository,
    identityId: MutableValue,
    htmlMode: MutableValue
) {
    if (readAccountId(accountId) < 0L) {
        return
    }
    val currentDraftId = (draftId.value as Number).toLong()
    val hasContent = UiKit.hasDraftContent(to.value as String, subject.value as String, body.value as String)
    val bound = draftBound.value as Boolean
    val action = if (!hasContent) DraftSaveAction.SKIP_EMPTY
    else if (currentDraftId < 1L) DraftSaveAction.INSERT
    else if (bound) DraftSaveAction.UPDATE
    else DraftSaveAction.SKIP_BINDING_PENDING
    when (action) {
        DraftSaveAction.SKIP_EMPTY -> return
        DraftSaveAction.INSERT -> {
            // runCatching turns a failing call into a Result, so failures are logged instead of
            // thrown. On success the new id is stored in draftId, which sends later saves to the
            // update branch once draftBound is set.
            val created = runCatching {
                val input = buildComposeInput(accountId, identityId, to, subject, htmlMode, body)
                (ApiCalls.call(DraftTask(input, null, 0.toByte())) as Number).toLong()
            }
            if (created.isSuccess) {
                val newId = created.getOrThrow()
                draftId.value = newId
                AppLog.log(
                    "Compose",
                    "\u8349\u7a3f\u9996\u5b58 draftId=" + newId + "\uff08\u540e\u7eed\u4fdd\u5b58\u8d70 UPDATE\uff09"
                )
            }
            // On failure draftId keeps its old value below 1, so the next save attempts an insert
            // again.
            val failure = created.exceptionOrNull()
            if (failure != null) {
                AppLog.log(
                    "Compose",
                    "\u8349\u7a3f\u4fdd\u5b58\u5931\u8d25 " + failure.javaClass.simpleName + ": " + failure.message
                )
            }
        }
        DraftSaveAction.UPDATE -> {
            val updated = runCatching {
                val id = (draftId.value as Number).toLong()
                val input = buildComposeInput(accountId, identityId, to, subject, htmlMode, body)
                repository.updateDraft(id, input)
            }
            // getOrDefault(false) treats both an exception and a false return as failure, and
            // either case logs the draft id.
            if (!updated.getOrDefault(false)) {
                AppLog.log(
                    "Compose",
                    "\u8349\u7a3f updateDraft \u5931\u8d25 draftId=" + (draftId.value as Number).toLong()
                )
            }
        }
        DraftSaveAction.SKIP_BINDING_PENDING -> {
            AppLog.log(
                "Compose",
                "updateDraft \u7ed1\u5b9a\u5f85\u518d\u751f \u2192 \u8df3\u8fc7\u672c\u6b21\u8349\u7a3f\u4fdd\u5b58\uff08\u4e0d\u5806\u884c\uff09draftId=" +
                    (draftId.value as Number).toLong()
            )
        }
    }
}

/**
 * Starts a new draft save after cancelling the previous one, so rapid edits leave only the latest
 * save running. The new job is stored in jobState for the next call to cancel.
 */
fun scheduleDraftSave(
    scope: TaskScope,
    jobState: MutableValue,
    accountId: MutableValue,
    draftId: MutableValue,
    to: MutableValue,
    subject: MutableValue,
    body: MutableValue,
    draftBound: MutableValue,
    repository: MailRepository,
    identityId: MutableValue,
    htmlMode: MutableValue
) {
    val previous = jobState.value as TaskJob?
    if (previous != null) {
        previous.cancel(null)
    }
    // The previous job is cancelled even when the account id is negative. In that case no new job
    // is started, and the cancelled job stays in jobState.
    if (readAccountId(accountId) < 0L) {
        return
    }
    jobState.value = CanvasRefs.launch(
        scope, null,
        DraftSaveBlock(accountId, draftId, to, subject, body, draftBound, repository, identityId, htmlMode, null), 3
    )
}

/**
 * Wraps a context as a scope, adding a new job when it has none, so the scope can always be
 * cancelled as a unit.
 */
fun scopeOf(context: CoroutineContext): ContextScope {
    return ContextScope(if (context[CommonRefs.jobKey] == null) context.plus(GraphicsSupport.newJob()) else context)
}

/**
 * Shows content in a popup placed by an AnchorPositionProvider built from alignment and anchor.
 * Flag bit 8 selects instance comparison for anchor instead of equality. The provider is rebuilt
 * when alignment changed (0x70 bits equal 32) or anchor changed.
 */
fun anchoredPopup(anchor: HandleAnchor, alignment: Alignment2D, content: ComposableBlock, composer: UiComposer, flags: Int) {
    composer.startRestartGroup(-1090171650)
    var dirty: Int
    if ((flags and 6) == 0) {
        dirty = (if (if ((flags and 8) == 0) composer.changed(anchor) else composer.changedInstance(anchor)) 4 else 2) or flags
    } else {
        dirty = flags
    }
    if ((flags and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(alignment)) 32 else 16)
    }
    if ((flags and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or
            (if ((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composer.changed(anchor))) 0 else 1)
        var remembered = composer.rememberedValue()
        if (invalid != 0 || remembered === ComposerSlots.empty) {
            remembered = AnchorPositionProvider(alignment, anchor)
            composer.updateRememberedValue(remembered)
        }
        // Content's change bits are shifted left by 3 into the 0x1c00 group that Popups.popup
        // reads, and 0x180 is added.
        Popups.popup(
            remembered as AnchorPositionProvider, null, PopupConfig(false, SecurePolicy.Inherit, false, 0), content,
            composer, (dirty shl 3) and 0x1c00 or 0x180, 2
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = PopupRestart(anchor, alignment, content, flags, 3.toByte())
    }
}

/**
 * Places value in the high 32 bits with zero low bits, and a negative value keeps its sign in the
 * high half. For example 1 gives 4294967296.
 */
fun packHigh(value: Int): Long {
    return value.toLong() shl 32
}

/**
 * Lazy vertical list with defaults. Bit 0 of flags with valid defaults keeps the caller's values.
 * Otherwise it uses a remembered ListState from its saver, zero padding and start alignment. The
 * fling comes from a spline decay for the current density, overscroll from the configuration when
 * present, and scrolling is enabled. When defaultMask has 0x10, the top-aligned column arrangement
 * is used as well.
 */
fun scrollingList(
    flags: Int,
    defaultMask: Int,
    horizontalAlignment: HAlign?,
    overscroll: OverscrollStyle?,
    verticalArrangement: VArrangement,
    flingBehavior: FlingSource?,
    content: Callback1,
    composer: UiComposer,
    listState: ListState?,
    modifier: UiModifier,
    contentPadding: InsetsValues?,
    userScrollEnabled: Boolean
) {
    composer.startRestartGroup(53695811)
    var dirty = (if ((flags and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or flags else flags) or 0xd90
    var arrangement: VArrangement
    if ((flags and 0x6000) == 0) {
        val bits: Int
        if ((defaultMask and 0x10) == 0) {
            arrangement = verticalArrangement
            if (composer.changed(verticalArrangement)) {
                bits = 16384
            } else {
                bits = 8192
            }
        } else {
            arrangement = verticalArrangement
            bits = 8192
        }
        dirty = dirty or bits
    } else {
        arrangement = verticalArrangement
    }
    // 0x2cb0000 marks several later parameters as unchanged without comparing them. content is
    // compared by instance and sets 536870912 when changed, 268435456 otherwise.
    val dirtyAll = dirty or 0x2cb0000 or (if (composer.changedInstance(content)) 536870912 else 268435456)
    val alignment: HAlign?
    val effect: OverscrollStyle?
    val fling: FlingSource?
    val state: ListState?
    val padding: InsetsValues?
    var enabled = userScrollEnabled
    if (composer.shouldExecute(dirtyAll and 1, (0x12492493 and dirtyAll) != 306783378)) {
        composer.startDefaults()
        val resolved: Int
        if ((flags and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            resolved = (if ((defaultMask and 0x10) != 0) dirtyAll and 0xe070.inv() else dirtyAll and 0x70.inv()) and 0xf1c7ffff.toInt()
            alignment = horizontalAlignment
            effect = overscroll
            fling = flingBehavior
            state = listState
            padding = contentPadding
        } else {
            val saverArgs = arrayOfNulls<Any>(0)
            val saver = ListState.saver
            val initChanged = composer.changedInt(0) or composer.changedInt(0)
            var initial = composer.rememberedValue()
            val empty = ComposerSlots.empty
            if (initChanged || initial === empty) {
                initial = FactoryLambda(10.toByte())
                composer.updateRememberedValue(initial)
            }
            state = SaveableRefs.rememberSavedWith(saverArgs, saver, initial as Callback0, composer, 0) as ListState
            var afterDefaults = dirtyAll and 0x70.inv()
            padding = PaddingInsets(0.0f, 0.0f, 0.0f, 0.0f)
            if ((defaultMask and 0x10) != 0) {
                arrangement = LayoutRefs.columnTop
                afterDefaults = dirtyAll and 0xe070.inv()
            }
            val startAlignment = CommonRefs.start
            val density = composer.consume(LocalRefs.density) as ScreenDensity
            val densityChanged = composer.changedNumber(density.b())
            var decaySlot = composer.rememberedValue()
            // The decay holder is rebuilt only when the density value changes, and the fling only
            // when that holder changes.
            if (densityChanged || decaySlot === empty) {
                val decay = SplineDecay(density)
                decaySlot = DecayHolder(decay)
                composer.updateRememberedValue(decaySlot)
            }
            val decayHolder = decaySlot as DecayHolder
            val decayChanged = composer.changed(decayHolder)
            var flingSlot = composer.rememberedValue()
            if (decayChanged || flingSlot === empty) {
                flingSlot = DefaultFling(decayHolder)
                composer.updateRememberedValue(flingSlot)
            }
            val defaultFling = flingSlot as DefaultFling
            composer.startReplaceGroup(282942128)
            // Without an overscroll configuration the effect is null. Otherwise the style is
            // remembered from the configuration's values and rebuilt when the configuration
            // changes.
            val config = composer.consume(OverscrollLocals.config) as OverscrollConfig?
            if (config == null) {
                composer.endGroup(false)
                effect = null
            } else {
                val configChanged = composer.changed(config)
                var effectSlot = composer.rememberedValue()
                if (configChanged || effectSlot === empty) {
                    effectSlot = OverscrollStyle(config.colorValue, config.paddingValue, config.stretchValue, config.glowValue)
                    composer.updateRememberedValue(effectSlot)
                }
                effect = effectSlot as OverscrollStyle
                composer.endGroup(false)
            }
            alignment = startAlignment
            resolved = afterDefaults and 0xf1c7ffff.toInt()
            fling = defaultFling
            enabled = true
        }
        composer.endDefaults()
        // The resolved change bits are shifted into the two flag words that lazyList takes,
        // alongside fixed bits.
        LayoutKit.lazyList(
            (resolved and 0xe) or 0x30186d80, (resolved shr 12 and 0xe) or (resolved shr 18 and 0x1c00),
            alignment, effect, arrangement, fling, content, composer, state, modifier, padding, enabled
        )
    } else {
        composer.skipToGroupEnd()
        alignment = horizontalAlignment
        effect = overscroll
        fling = flingBehavior
        state = listState
        padding = contentPadding
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ListRestart(flags, defaultMask, alignment, effect, arrangement, fling, content, state, modifier, padding, enabled)
    }
}

/**
 * Draws a selection handle in an anchored popup and gives it semantics. Which way the handle
 * points depends on whether it is the start handle, on the text direction and on whether the
 * handles have crossed.
 */
fun selectionHandle(
    anchor: HandleAnchor,
    isStart: Boolean,
    direction: TextDir,
    handlesCrossed: Boolean,
    offset: Long,
    minTouchSize: Float,
    modifier: UiModifier,
    composer: UiComposer,
    flags: Int
) {
    composer.startRestartGroup(-466280168)
    var dirty: Int
    if ((flags and 6) == 0) {
        dirty = (if (if ((flags and 8) == 0) composer.changed(anchor) else composer.changedInstance(anchor)) 4 else 2) or flags
    } else {
        dirty = flags
    }
    if ((flags and 0x30) == 0) {
        dirty = dirty or (if (composer.changedFlag(isStart)) 32 else 16)
    }
    if ((flags and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInt(direction.ordinal)) 256 else 128)
    }
    if ((flags and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedFlag(handlesCrossed)) 2048 else 1024)
    }
    if ((flags and 0x6000) == 0) {
        // The offset parameter is always marked unchanged with 0x2000, and its bits are cleared
        // from resolved below.
        dirty = dirty or 0x2000
    }
    if ((0x180000 and flags) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 1048576 else 524288)
    }
    var handleOffset = offset
    val finalOffset: Long
    if (composer.shouldExecute(dirty and 1, (0x82493 and dirty) != 533650)) {
        composer.startDefaults()
        val resolved: Int
        if ((flags and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            resolved = dirty and 0xe000.inv()
        } else {
            resolved = dirty and 0xe000.inv()
            // In the defaults branch the caller's offset is replaced by a fixed packed default.
            // The caller's offset is kept only when the defaults are skipped.
            handleOffset = 9205357640488583168L
        }
        composer.endDefaults()
        val rtl = TextDir.Rtl
        val ltr = TextDir.Ltr
        val pointsLeft: Boolean
        // The start handle points left for left-to-right text without crossing, or right-to-left
        // text with crossing, and the end handle takes the opposite. A start handle in uncrossed
        // right-to-left text therefore points right.
        if (isStart) {
            pointsLeft = direction == ltr && !handlesCrossed || direction == rtl && handlesCrossed
        } else {
            if (direction == ltr && !handlesCrossed || direction == rtl && handlesCrossed) {
                pointsLeft = false
            } else {
                pointsLeft = true
            }
        }
        val handleAlignment = if (pointsLeft) SharedKit.alignWhenLeft else SharedKit.alignWhenRight
        val anchorBits = resolved and 0xe
        // Handle semantics are rebuilt when the anchor, the start flag or the computed direction
        // changes.
        val semanticsChanged = (anchorBits == 4 || (resolved and 8) != 0 && composer.changedInstance(anchor)) or
            ((resolved and 0x70) == 32) or composer.changedFlag(pointsLeft)
        var semantics = composer.rememberedValue()
        if (semanticsChanged || semantics === ComposerSlots.empty) {
            semantics = HandleSemantics(anchor, isStart, pointsLeft)
            composer.updateRememberedValue(semantics)
        }
        val handleModifier = Semantics.semantics(modifier, false, semantics as Callback1)
        val viewConfig = composer.consume(LocalRefs.viewConfig) as ViewConfig
        // finalOffset is fixed here so the content block and the restart block capture the same
        // value.
        finalOffset = handleOffset
        anchoredPopup(
            anchor, handleAlignment,
            UiKit.block(1365123137, HandleBody(viewConfig, finalOffset, pointsLeft, handleModifier, anchor), composer),
            composer, anchorBits or 0x180
        )
    } else {
        composer.skipToGroupEnd()
        finalOffset = handleOffset
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = HandleRestart(anchor, isStart, direction, handlesCrossed, finalOffset, minTouchSize, modifier, flags)
    }
}

/**
 * A spacer sized 25 by 25 on top of modifier, carrying a TapElement built from onTap and enabled.
 * The body is skipped when the masked change bits equal 146.
 */
fun touchTarget(modifier: UiModifier, onTap: Callback0, enabled: Boolean, composer: UiComposer, flags: Int) {
    composer.startRestartGroup(2111672474)
    val dirty = (if ((flags and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or flags else flags) or
        (if (composer.changedInstance(onTap)) 32 else 16) or (if (composer.changedFlag(enabled)) 256 else 128)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        LayoutKit.spacer(composer, DrawRefs.then(Sizing.withSize2(modifier, 25.0f, 25.0f), TapElement(onTap, enabled)))
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = TouchRestart(modifier, onTap, enabled, flags)
    }
}

/**
 * Suspends until cancelled. No resume is scheduled, so the call ends only through cancellation,
 * and the line after it is not reached normally.
 */
suspend fun awaitForever() {
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        val cancellable = CancellableTask(1, interceptedOrSelf(continuation))
        cancellable.initCancellability()
        cancellable.getResult()
    }
    Support.nothingReturned()
}

/**
 * Cancels the scope's job with the given cause. A scope without a job reports an illegal state
 * instead.
 */
fun cancelScope(scope: TaskScope, cause: CancellationException?) {
    val job = scope.scopeContext()[CommonRefs.jobKey] as TaskJob?
    if (job != null) {
        job.cancel(cause)
        return
    }
    Support.illegalStateWith("Scope cannot be cancelled because it does not have a job: ", scope)
}

/**
 * Accepts radix 2 through 36 inclusive. For example 1 and 37 throw, with the valid range printed
 * in the message.
 */
fun checkRadix(radix: Int) {
    if (2 > radix || radix >= 37) {
        throw IllegalArgumentException("radix " + radix + " was not in valid range " + IntStepRange(2, 36, 1))
    }
}

/**
 * Adds a graphics layer with clip set to true and the given shape.
 */
fun withClipShape(modifier: UiModifier, shape: ShapeSpec): UiModifier {
    return Misc.layer(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0L, shape, true, 0L, 0L, 1042431)
}

/**
 * The same layer call with clip set to true, no shape and a different final mask value.
 */
fun withClip(modifier: UiModifier): UiModifier {
    return Misc.layer(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0L, null, true, 0L, 0L, 1044479)
}

/**
 * Runs block in a new ScopeTask that shares the caller's continuation and context, starting it
 * through startUndispatched.
 */
fun runInScope(block: Callback2, continuation: Continuation<Any?>): Any? {
    val scopeTask = ScopeTask(continuation, continuation.context)
    return StateRefs.startUndispatched(scopeTask, scopeTask, block)
}

/**
 * Creates a continuation for a suspend block without starting it. A block extending
 * SuspendLambdaBase provides its own create. Any other block is wrapped in a step object chosen by
 * whether completion's context is empty.
 */
fun createCoroutine(receiver: Continuation<Any?>, completion: Continuation<Any?>, block: Callback2): Continuation<Any?> {
    if (block is SuspendLambdaBase) {
        return block.create(receiver, completion)
    }
    val context = completion.context
    if (context === EmptyCoroutineContext) {
        return PlainCoroutineStep(completion, receiver, block)
    }
    return ContextCoroutineStep(completion, context, block, receiver)
}
