/*
 * Bundles many small callbacks into one class: the constructor stores a case number and up to
 * three captured objects, and invoke(arg) picks a case by that number and treats the captured
 * objects and the argument as that case's inputs. The cases are independent and share only the
 * class fields. They draw hosted views and text highlights, place draggable content, forward
 * scroll and fling deltas, cache and open mail attachments, and persist muted-account ids in
 * shared preferences. Other cases build context menus, focus checks, swipe and drag states, and
 * edit-state updates. Most cases return Unit; a few return a value that the caller uses.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.textclassifier.TextClassification;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.regex.Pattern;

import uniffi.jmail_api.AccountSummaryRecord;
import uniffi.jmail_api.AttachmentRecord;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import unnamed.CallbackParts.*;
import unnamed.CallbackParts.ComposableLambda;
import unnamed.CallbackParts.InputSession;
import unnamed.CallbackParts.Listener;
import unnamed.CallbackParts.ScrollController;
import unnamed.CallbackParts.SizeProvider;

public final class DispatchLambda implements ValueCallback {
    /**
     * Selects the branch in invoke; each constructor sets it once, and the field is final, so one
     * instance always runs the same case.
     */
    public final byte switching_field;
    /**
     * The first captured input. Its type depends on switching_field, and invoke casts it to
     * whatever that case expects, so a mismatched constructor call fails with a ClassCastException
     * on the first invoke.
     */
    public final Object primary;
    /**
     * The third captured input, cast per case like primary. Cases 0 and 24 use it for something
     * other than a state holder, so check the case before assuming its role.
     */
    public final Object tertiary;
    /**
     * The second captured input. Case 24 uses it uncast, as the map key it checks and inserts.
     */
    public final Object secondary;

    /**
     * Runs the case chosen by switching_field on arg. Each case casts the three fields and arg to
     * its own types, does its work and returns Unit or a case-specific value. Any Throwable,
     * checked or not, leaves through sneakyThrow unchanged.
     */
    @Override
    public final Object invoke(Object arg) {
        // The catch around the whole switch lets checked exceptions from any case, such as the
        // FileOutputStream calls in case 2, pass to the caller without a throws clause on invoke.
        try {
            byte kind = this.switching_field;
            // The two orientation constants are read before the switch so that cases 12 and 13 can
            // compare the node orientation by identity.
            Orientation vertical = Orientation.Vertical;
            Orientation horizontal = Orientation.Horizontal;
            // result starts as null and flag as false. Cases 14, 17 and 24 return result, so any
            // path that doesn't assign it returns null.
            Object result = null;
            boolean flag = false;
            Unit unit = Unit.INSTANCE;
            Object tertiary = this.tertiary;
            Object secondary = this.secondary;
            Object primary = this.primary;
            switch (kind) {
                // Draws the hosted view into the current draw scope's canvas. It draws only when
                // the holder's view visibility is not 8 and the node owner is a ComposeHostView.
                case 0: {
                    ViewFactoryHolder holder = (ViewFactoryHolder) primary;
                    UiNode node = (UiNode) tertiary;
                    View view = (ViewFactoryHolder) secondary;
                    DrawCanvas canvas = ((DrawScope) arg).getDrawContext().getCanvas();
                    if (holder.view.getVisibility() != 8) {
                        // isDrawing is true only while view.draw runs and is reset afterwards. A
                        // hidden view, or an owner that isn't a ComposeHostView, leaves it false
                        // and draws nothing.
                        holder.isDrawing = true;
                        NodeOwner owner = node.owner;
                        ComposeHostView hostView;
                        if (owner instanceof ComposeHostView) {
                            hostView = (ComposeHostView) owner;
                        } else {
                            hostView = null;
                        }
                        if (hostView != null) {
                            // Converts the draw scope canvas to an android.graphics.Canvas,
                            // because View.draw accepts only the platform canvas type.
                            Canvas nativeCanvas = AndroidCanvasHelper.toNativeCanvas(canvas);
                            hostView.getAndroidViewsHandler$ui().getClass();
                            view.draw(nativeCanvas);
                        }
                        holder.isDrawing = false;
                    }
                    return unit;
                }
                // Keeps an animated value inside the range that valueTransform allows. When
                // coercion changes the current value, the coerced value is written to both states,
                // the animation is cancelled and the change flag is raised.
                case 1: {
                    ValueTransform valueTransform = (ValueTransform) primary;
                    SharedState sharedState = (SharedState) secondary;
                    ChangeFlag changeFlag = (ChangeFlag) tertiary;
                    ScopeState scopeState = (ScopeState) arg;
                    // Syncs the animation scope with the target before reading the current value,
                    // so the coercion sees the latest frame.
                    AnimationUtils.updateState(scopeState, valueTransform.target);
                    ValueHolder current = scopeState.currentValue;
                    Object coerced = valueTransform.coerce(current.getValue());
                    // If the value is already valid, nothing is written and the animation keeps
                    // running. For example, with a limit of 100, a value of 104 is coerced to 100
                    // and the animation stops there.
                    if (!MailComposables.safeEquals(coerced, current.getValue())) {
                        valueTransform.target.valueState.setValue(coerced);
                        sharedState.valueState.setValue(coerced);
                        scopeState.cancel();
                        changeFlag.value = true;
                    }
                    return unit;
                }
                // Writes downloaded attachment bytes to a cache file and opens it with an
                // ACTION_VIEW intent through a FileProvider URI. Every failure ends up as a
                // message in mutableState rather than an exception.
                case 2: {
                    AttachmentRecord attachmentRecord = (AttachmentRecord) primary;
                    Context context = (Context) secondary;
                    MutableState mutableState = (MutableState) tertiary;
                    byte[] bytes = (byte[]) arg;
                    // Holds either the written File or a FailureResult. Result.exceptionOrNull
                    // below tells the two apart.
                    Object fileResult;
                    try {
                        File dir = new File(context.getCacheDir(), "attachments");
                        // mkdirs returns false when the directory already exists, and its result
                        // is ignored. A real failure shows up as an exception from the
                        // FileOutputStream constructor.
                        dir.mkdirs();
                        String filename = attachmentRecord.getFilename();
                        Pattern pattern = Pattern.compile("[^A-Za-z0-9._\\-\\u4e00-\\u9fa5]");
                        String sanitized = pattern.matcher(filename).replaceAll("_");
                        // A blank result falls back to "attachment". With id 42 and a blank name,
                        // the file is "42_attachment" in the attachments cache directory.
                        String name = StringChecks.isBlank(sanitized) ? "attachment" : sanitized;
                        // Prefixing the attachment id keeps two attachments with the same filename
                        // from overwriting each other's cache file.
                        File target = new File(dir, attachmentRecord.getId() + "_" + name);
                        fileResult = target;
                        FileOutputStream outputStream = new FileOutputStream(target);
                        try {
                            outputStream.write(bytes);
                        } catch (Throwable writeError) {
                            // On a write failure, the stream is closed with the close error
                            // suppressed into writeError. Rethrowing sends control to the outer
                            // catch, which turns it into a FailureResult.
                            CoroutineLauncher.closeSuppressed(outputStream, writeError);
                            throw writeError;
                        }
                        outputStream.close();
                    } catch (Throwable error) {
                        fileResult = new FailureResult(error);
                    }
                    Throwable writeFailure = Result.exceptionOrNull(fileResult);
                    if (writeFailure != null) {
                        Log.w("JmailAttach", "cache 写入失败: " + writeFailure.getMessage());
                    }
                    // A FailureResult means the write failed, so file is null and the user sees
                    // the cache-write-failed string instead of an intent.
                    File file = (File) (fileResult instanceof FailureResult ? null : fileResult);
                    if (file == null) {
                        mutableState.setValue(context.getString(R.string.file_write_failed, "cache write failed"));
                    } else {
                        Object uriResult;
                        try {
                            // The authority must be the package name plus ".fileprovider" and must
                            // match the provider declared by the app. Otherwise getUriForFile
                            // throws, and the failure message is shown below.
                            uriResult = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                        } catch (Throwable error) {
                            uriResult = new FailureResult(error);
                        }
                        Throwable uriFailure = Result.exceptionOrNull(uriResult);
                        if (uriFailure == null) {
                            Uri uri = (Uri) uriResult;
                            Intent intent = new Intent("android.intent.action.VIEW");
                            String mimeType = attachmentRecord.getMimeType();
                            // A blank MIME type falls back to application/octet-stream, so the
                            // chooser can still offer generic viewers.
                            intent.setDataAndType(uri, StringChecks.isBlank(mimeType) ? "application/octet-stream" : mimeType);
                            // Both flags must be added before startActivity so that they take
                            // effect for that launch.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException unused) {
                                mutableState.setValue(context.getString(R.string.open_no_app));
                                AppLog logger = AppLog.logger;
                                AppLog.log("Attachment", "ACTION_VIEW 无匹配 App: " + attachmentRecord.getMimeType());
                            }
                        } else {
                            String message = uriFailure.getMessage();
                            // Prefers the exception message and falls back to the exception's
                            // simple class name when the message is null.
                            mutableState.setValue(context.getString(R.string.file_write_failed,
                                    message == null ? uriFailure.getClass().getSimpleName() : message));
                        }
                    }
                    return unit;
                }
                // Stores the attachment record and its bytes as pending state, then starts the
                // document launcher with the filename. The pending state must be set before launch
                // so that the launcher's result can find the bytes.
                case 3: {
                    AttachmentRecord attachmentRecord = (AttachmentRecord) primary;
                    DocumentLauncher launcher = (DocumentLauncher) secondary;
                    MutableState mutableState = (MutableState) tertiary;
                    byte[] bytes = (byte[]) arg;
                    mutableState.setValue(new AttachmentState(attachmentRecord, bytes));
                    launcher.launch(attachmentRecord.getFilename());
                    return unit;
                }
                // Binds the session to the mailbox on the tracker and returns a Completion
                // wrapping the mailbox, with tag 4, which the caller keeps. Case 23 is the same
                // pattern for a Registration.
                case 4: {
                    Tracker tracker = (Tracker) primary;
                    Session session = (Session) secondary;
                    Mailbox mailbox = (Mailbox) tertiary;
                    Event event = (Event) arg;
                    tracker.bind(session, mailbox);
                    return new Completion(mailbox, (byte) 4);
                }
                // Publishes an edit update and calls valueCallback with the new text only when the
                // text actually changed. Selection-only updates therefore don't trigger the
                // callback.
                case 5: {
                    ValueCallback valueCallback = (ValueCallback) primary;
                    MutableState updateState = (MutableState) secondary;
                    MutableState textState = (MutableState) tertiary;
                    StateUpdate stateUpdate = (StateUpdate) arg;
                    updateState.setValue(stateUpdate);
                    // The comparison must happen before textState is overwritten on the next
                    // lines, or the old text would be lost.
                    boolean unchanged = MailComposables.safeEquals((String) textState.getValue(), stateUpdate.source.value);
                    Source source = stateUpdate.source;
                    textState.setValue(source.value);
                    if (!unchanged) {
                        valueCallback.invoke(source.value);
                    }
                    return unit;
                }
                // Registers a listener under Options.key on the receiver. The listener has the
                // given label and a dispatcher that captures the coroutine scope and sheet
                // controller, with tag 11.
                case 6: {
                    String label = (String) primary;
                    CoroutineScope coroutineScope = (CoroutineScope) secondary;
                    SheetController sheetController = (SheetController) tertiary;
                    Receiver receiver = (Receiver) arg;
                    Dispatcher dispatcher = new Dispatcher(coroutineScope, sheetController, (byte) 11);
                    PropertyRef[] properties = Registry.delegatedProperties;
                    receiver.register(Options.key, new Listener(label, dispatcher));
                    return unit;
                }
                // Applies one frame of a scroll animation to the nested scroll target and cancels
                // the job when the target consumes less than the frame asked for.
                case 7: {
                    ScrollHost scrollHost = (ScrollHost) primary;
                    Job job = (Job) secondary;
                    NestedConnection nestedConnection = (NestedConnection) tertiary;
                    float floatValue = (Float) arg;
                    float sign;
                    if (scrollHost.positiveDirection) {
                        sign = 1.0F;
                    } else {
                        sign = -1.0F;
                    }
                    // positiveDirection decides the sign, so a frame of 10 becomes a delta of -10
                    // when it is false. The consumed amount is multiplied by the same sign to
                    // compare like with like.
                    float delta = sign * floatValue;
                    ScrollController scrollController = scrollHost.controller;
                    // reverseIfNeeded is applied both to the outgoing offset and to the consumed
                    // result, so the controller's reversal cancels out between the two.
                    long offset = scrollController.reverseIfNeeded(scrollController.toOffset(delta));
                    ScrollController target = nestedConnection.controller;
                    float consumed = scrollController.toFloat(
                            scrollController.reverseIfNeeded(target.performScroll(target.scope, offset, 1))) * sign;
                    // For example, a frame of 10 of which only 6 is consumed cancels the job with
                    // the message "(6.0 < 10.0)". This stops the animation once the content hits
                    // an edge.
                    if (Math.abs(consumed) < Math.abs(floatValue)) {
                        String message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < "
                                + floatValue + ")";
                        CancellationException cancellation = new CancellationException(message);
                        cancellation.initCause(null);
                        job.cancel(cancellation);
                    }
                    return unit;
                }
                // Draws the text field: first one highlight band, then the paragraphs, clipped
                // when the text overflows. Priority goes to the highlight range, then the
                // deletion-preview range, then the selection, and at most one band is drawn.
                case 8: {
                    LayoutState layoutState = (LayoutState) primary;
                    long selection = ((StateUpdate) secondary).selection;
                    DensityScope density = (DensityScope) tertiary;
                    DrawScope drawScope = (DrawScope) arg;
                    LayoutResult layoutResult = layoutState.getLayoutResult();
                    if (layoutResult != null) {
                        DrawCanvas canvas = drawScope.getDrawContext().getCanvas();
                        // Ranges are packed longs. Collapsed ranges, where start equals end, are
                        // skipped, so an empty highlight falls through to the preview check.
                        long highlightRange = ((RangeValue) layoutState.highlightRange.getValue()).packed;
                        long previewRange = ((RangeValue) layoutState.deletionPreviewRange.getValue()).packed;
                        LayoutInfo layoutInfo = layoutResult.info;
                        ParagraphSet paragraphs = layoutInfo.paragraphs;
                        LayoutInput input = layoutInfo.input;
                        Paint paint = layoutState.highlightPaint;
                        long highlightColor = layoutState.highlightColor;
                        if (!RangeValue.isCollapsed(highlightRange)) {
                            paint.setColor(highlightColor);
                            // density.mapOffset converts range ends into layout offsets. A band
                            // that maps to equal offsets draws nothing.
                            int start = density.mapOffset(RangeValue.getMin(highlightRange));
                            int end = density.mapOffset(RangeValue.getMax(highlightRange));
                            if (start != end) {
                                canvas.drawPath(layoutInfo.getPathForRange(start, end), paint);
                            }
                        } else if (!RangeValue.isCollapsed(previewRange)) {
                            long textColor = input.style.getColor();
                            ColorValue colorValue = new ColorValue(textColor);
                            // Text color 16 is treated as having no color, so the preview falls
                            // back to ColorValue.UNSPECIFIED.
                            if (textColor == 16L) {
                                colorValue = null;
                            }
                            long baseColor;
                            if (colorValue != null) {
                                baseColor = colorValue.value;
                            } else {
                                baseColor = ColorValue.UNSPECIFIED;
                            }
                            // The preview band uses the text color at one fifth of its alpha. A
                            // fully opaque color, with alpha 1.0, is drawn at alpha 0.2.
                            paint.setColor(ColorValue.withAlpha(baseColor, ColorValue.alpha(baseColor) * 0.2F));
                            int start = density.mapOffset(RangeValue.getMin(previewRange));
                            int end = density.mapOffset(RangeValue.getMax(previewRange));
                            if (start != end) {
                                canvas.drawPath(layoutInfo.getPathForRange(start, end), paint);
                            }
                        } else if (!RangeValue.isCollapsed(selection)) {
                            paint.setColor(highlightColor);
                            int start = density.mapOffset(RangeValue.getMin(selection));
                            int end = density.mapOffset(RangeValue.getMax(selection));
                            if (start != end) {
                                canvas.drawPath(layoutInfo.getPathForRange(start, end), paint);
                            }
                        }
                        // The layout size packs the width in the high 32 bits and the height in
                        // the low 32 bits. Both are compared with the measured paragraph extent.
                        long size = layoutInfo.size;
                        ParagraphSet measured = layoutInfo.paragraphs;
                        // Clip when the text overflows its layout size and overflow is not visible
                        boolean clip = ((int) (size >> 32) < measured.width || measured.exceededMaxLines
                                || (int) (size & 0xffffffffL) < measured.height) && input.overflow != 3;
                        if (clip) {
                            long clipSize = layoutInfo.size;
                            // Builds clip bounds from the origin to the layout width and height,
                            // each converted to float bits and packed back into one long.
                            Bounds bounds = Geometry.rectOf(0L,
                                    (long) Float.floatToRawIntBits((int) (clipSize >> 32)) << 32
                                    | Float.floatToRawIntBits((int) (clipSize & 0xffffffffL)) & 0xffffffffL);
                            // save must come before clipToBounds so that the finally block's
                            // restore removes exactly this clip.
                            canvas.save();
                            DrawCanvas.clipToBounds(canvas, bounds);
                        }
                        Hash hash = input.style.spanStyle;
                        Decoration decorationValue = hash.decoration;
                        ForegroundStyle foreground = hash.foreground;
                        Decoration decoration = decorationValue == null ? Decoration.NONE : decorationValue;
                        Shadow shadowValue = hash.shadow;
                        Shadow shadow = shadowValue == null ? Shadow.NONE : shadowValue;
                        DrawStyle drawStyleValue = hash.drawStyle;
                        DrawStyle drawStyle = drawStyleValue == null ? DefaultStyle.FILL : drawStyleValue;
                        // Paints with the span style's foreground. Missing decoration, shadow and
                        // draw style fall back to NONE, NONE and FILL.
                        try {
                            BrushValue brush = foreground.getBrush();
                            BrushKind unspecified = BrushKind.INSTANCE;
                            if (brush != null) {
                                // A brush foreground paints all paragraphs in one call. Its alpha
                                // is used unless the foreground is the unspecified instance, in
                                // which case full alpha 1.0 is used.
                                ParagraphSet.paint(paragraphs, canvas, brush,
                                        foreground != unspecified ? foreground.getAlpha() : 1.0F, shadow, decoration, drawStyle);
                            } else {
                                long color;
                                if (foreground != unspecified) {
                                    color = foreground.getColor();
                                } else {
                                    color = ColorValue.UNSPECIFIED;
                                }
                                canvas.save();
                                ArrayList infos = paragraphs.paragraphInfos;
                                int count = infos.size();
                                // Each paragraph is painted at the current origin, and then the
                                // canvas moves down by its height, so paragraphs stack. For
                                // example, heights of 20 and 30 put the second one at y 20.
                                for (int index = 0; index < count; index++) {
                                    Span span = (Span) infos.get(index);
                                    span.paragraph.paint(canvas, color, shadow, decoration, drawStyle);
                                    canvas.translate(0.0F, span.paragraph.height);
                                }
                                // Undoes the accumulated translations before the clip restore in
                                // finally, so the saves and restores stay paired.
                                canvas.restore();
                            }
                        } finally {
                            // The restore is conditional because save was called only when clip is
                            // true. Restoring without a matching save would unbalance the canvas
                            // stack.
                            if (clip) {
                                canvas.restore();
                            }
                        }
                    }
                    return unit;
                }
                // Applies one fling frame. It scrolls by the change since the last frame,
                // remembers the new value and velocity, and cancels the fling once the scroll
                // stops consuming.
                case 9: {
                    FloatHolder floatHolder = (FloatHolder) primary;
                    ScrollEffect scrollEffect = (ScrollEffect) secondary;
                    FloatHolder floatHolder2 = (FloatHolder) tertiary;
                    ScopeState scopeState = (ScopeState) arg;
                    // floatHolder keeps the previous animated value. With a previous value of 100
                    // and a current value of 130, delta is 30.
                    float delta = ((Number) scopeState.currentValue.getValue()).floatValue() - floatHolder.value;
                    float consumed = scrollEffect.scrollBy(delta);
                    floatHolder.value = ((Number) scopeState.currentValue.getValue()).floatValue();
                    floatHolder2.value = ((Number) scopeState.getVelocity()).floatValue();
                    // If scrollBy consumed 29.2 of 30, the unconsumed 0.8 exceeds the 0.5
                    // tolerance and the fling is cancelled. floatHolder2 still keeps the last
                    // velocity for the caller.
                    if (Math.abs(delta - consumed) > 0.5F) {
                        scopeState.cancel();
                    }
                    return unit;
                }
                // Fills the options builder from the item list in order: groups,
                // text-classification actions and separators. Any other item type is skipped.
                case 10: {
                    Items items = (Items) primary;
                    Context context = (Context) secondary;
                    MenuController menuController = (MenuController) tertiary;
                    OptionsBuilder builder = (OptionsBuilder) arg;
                    List entries = items.entries;
                    int size = entries.size();
                    for (int index = 0; index < size; index++) {
                        Item item = (Item) entries.get(index);
                        if (item instanceof Group) {
                            Group group = (Group) item;
                            Wrapper wrapper = new Wrapper(group, (byte) 7);
                            ComposableLambda icon;
                            // An iconId of 0 means the group has no icon, so addItem receives null
                            // instead of a composable.
                            if (group.iconId == 0) {
                                icon = null;
                            } else {
                                GroupIcon groupIcon = new GroupIcon(group, (byte) 0);
                                icon = new ComposableLambda(-1930700965, true, groupIcon);
                            }
                            OptionsBuilder.addItem(builder, wrapper, icon, new Dispatcher(group, menuController, (byte) 16), 6);
                        } else if (item instanceof ActionItem) {
                            ActionItem actionItem = (ActionItem) item;
                            // Action items need a context to run, so all of them are dropped when
                            // context is null.
                            if (context != null) {
                                int actionIndex = actionItem.actionIndex;
                                TextClassification textClassification = actionItem.classification;
                                Drawable drawable = actionItem.icon;
                                // A negative actionIndex means the item is the classification as a
                                // whole. A non-negative index selects one RemoteAction from the
                                // classification's actions list, and an index past its end throws.
                                if (actionIndex < 0) {
                                    Wrapper wrapper = new Wrapper(textClassification, (byte) 27);
                                    ComposableLambda icon;
                                    if (drawable != null) {
                                        Icon iconContent = new Icon(drawable, (byte) 0);
                                        icon = new ComposableLambda(-1123224187, true, iconContent);
                                    } else {
                                        icon = null;
                                    }
                                    OptionsBuilder.addItem(builder, wrapper, icon,
                                            new ClassificationAction(context, textClassification, (byte) 8), 6);
                                } else {
                                    RemoteAction remoteAction = (RemoteAction) textClassification.getActions().get(actionIndex);
                                    Wrapper wrapper = new Wrapper(remoteAction, (byte) 28);
                                    ComposableLambda icon;
                                    if (drawable != null) {
                                        Icon iconContent = new Icon(drawable, (byte) 1);
                                        icon = new ComposableLambda(1106162332, true, iconContent);
                                    } else {
                                        icon = null;
                                    }
                                    OptionsBuilder.addItem(builder, wrapper, icon, new RemoteActionHandler(remoteAction, (byte) 14), 6);
                                }
                            }
                        } else if (item instanceof Separator) {
                            // Separators add Placeholder.NONE directly to the builder's items,
                            // bypassing addItem.
                            builder.items.add(Placeholder.NONE);
                        }
                    }
                    return unit;
                }
                // Adds the entry to the sink and returns an Adapter holding the scope, the entry
                // and the sink, which the caller keeps.
                case 11: {
                    ListSink listSink = (ListSink) primary;
                    Entry entry = (Entry) secondary;
                    Scope scope = (Scope) tertiary;
                    Event event = (Event) arg;
                    listSink.add(entry);
                    return new Adapter(scope, entry, listSink);
                }
                // Places the child along the drag axis. While the status is running it uses the
                // anchor position of the target value; otherwise it uses the current offset, which
                // requireOffset demands be set.
                case 12: {
                    AnimationStatus status = (AnimationStatusState) primary;
                    DraggableNode node = (DraggableNode) secondary;
                    PlaceableItem placeable = (PlaceableItem) tertiary;
                    Placement placement = (Placement) arg;
                    boolean running = status.isRunning();
                    AnchoredOffset state = node.state;
                    float offset;
                    if (running) {
                        offset = state.getAnchors().positionOf(node.state.targetValue.getValue());
                    } else {
                        offset = state.requireOffset();
                    }
                    Orientation orientation = node.orientation;
                    // Only the axis that matches the orientation gets the offset; the other
                    // coordinate stays 0.
                    float x = orientation == horizontal ? offset : 0.0F;
                    float y = orientation == vertical ? offset : 0.0F;
                    // directPlacement is true only for the place call and is cleared right after.
                    placement.directPlacement = true;
                    Placement.place(placement, placeable, DpUtils.roundToInt(x), DpUtils.roundToInt(y));
                    placement.directPlacement = false;
                    return unit;
                }
                // Same placement as case 12, except that a horizontal node in a right-to-left
                // layout is mirrored.
                case 13: {
                    AnimationStatus status = (AnimationStatusState) primary;
                    DraggableLayoutNode node = (DraggableLayoutNode) secondary;
                    PlaceableItem placeable = (PlaceableItem) tertiary;
                    Placement placement = (Placement) arg;
                    boolean running = status.isRunning();
                    AnchoredPosition state = node.state;
                    float offset;
                    if (running) {
                        offset = state.getAnchors().positionOf(node.state.targetValue.getValue());
                    } else {
                        offset = state.requireOffset();
                    }
                    float direction = ViewExtensions.requireLayoutNode(node).layoutDirection == LayoutDirection.Rtl
                            && node.orientation == horizontal ? -1.0F : 1.0F;
                    Orientation orientation = node.orientation;
                    float x = orientation == horizontal ? direction * offset : 0.0F;
                    float y = orientation == vertical ? offset : 0.0F;
                    placement.directPlacement = true;
                    Placement.place(placement, placeable, DpUtils.roundToInt(x), DpUtils.roundToInt(y));
                    placement.directPlacement = false;
                    return unit;
                }
                // Decides whether a focus candidate is accepted. The current focus itself yields
                // false, the root node logs a warning and yields null, and any other candidate
                // yields valueCallback's Boolean.
                case 14: {
                    Focus focus = (Focus) primary;
                    FocusOwnerState focusState = (FocusOwnerState) secondary;
                    ValueCallback valueCallback = (ValueCallback) tertiary;
                    Focus candidate = (Focus) arg;
                    if (!MailComposables.safeEquals(candidate, focus)) {
                        if (MailComposables.safeEquals(candidate, focusState.rootNode)) {
                            CallChecks.warn("Focus search landed at the root.");
                            // Returns null rather than false, so callers can tell a search that
                            // reached the root apart from a rejected candidate.
                            return result;
                        }
                        flag = (Boolean) valueCallback.invoke(candidate);
                    }
                    result = flag;
                    return result;
                }
                // Adds one interval of list.size() items to the lazy list scope. Keys, content
                // types and item content are all derived from the same list.
                case 15: {
                    List list = (List) primary;
                    Callback callback = (Callback) secondary;
                    Zone zone = (Zone) tertiary;
                    ListScope listScope = (ListScope) arg;
                    KeyFactory keyFactory = new KeyFactory((byte) 0);
                    int size = list.size();
                    KeyProvider keyProvider = new KeyProvider(keyFactory, list, (byte) 6);
                    ContentTypeProvider contentTypes = new ContentTypeProvider(list, (byte) 0);
                    ItemContent itemContent = new ItemContent(list, callback, zone);
                    ComposableLambda content = new ComposableLambda(2039820996, true, itemContent);
                    listScope.intervals.addInterval(size, new CombinedHolder(keyProvider, contentTypes, content));
                    return unit;
                }
                // Places every placer from arrayList, then every placer from list, in that order.
                // Placement order decides draw order when children overlap.
                case 16: {
                    MutableState readableState = (MutableState) primary;
                    ArrayList arrayList = (ArrayList) secondary;
                    List list = (List) tertiary;
                    Placement placement = (Placement) arg;
                    placement.directPlacement = true;
                    int size = arrayList.size();
                    for (int index = 0; index < size; index++) {
                        ((Placer) arrayList.get(index)).placeIn(placement);
                    }
                    int size2 = list.size();
                    for (int index = 0; index < size2; index++) {
                        ((Placer) list.get(index)).placeIn(placement);
                    }
                    placement.directPlacement = false;
                    // Reads the state after placement, inside this placement callback.
                    readableState.getValue();
                    return unit;
                }
                // Maps a swipe state to an action. Ordinal 0 launches the tertiary callback,
                // ordinal 1 launches the secondary one, ordinal 2 launches nothing, and the result
                // is false in all three.
                case 17: {
                    CoroutineScope coroutineScope = (CoroutineScope) primary;
                    Callback secondaryCallback = (Callback) secondary;
                    Callback tertiaryCallback = (Callback) tertiary;
                    SwipeState swipeState = (SwipeState) arg;
                    int ordinal = swipeState.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                // Any ordinal above 2 goes to CallChecks.unreachable and returns
                                // null if that call returns.
                                CallChecks.unreachable();
                                return result;
                            }
                        } else {
                            CoroutineLauncher.launch(coroutineScope, null, new LaunchedAction(secondaryCallback, null, (byte) 0), 3);
                        }
                    } else {
                        CoroutineLauncher.launch(coroutineScope, null, new LaunchedAction(tertiaryCallback, null, (byte) 1), 3);
                    }
                    result = Boolean.FALSE;
                    return result;
                }
                // Launches the drag animation toward the given value. The completion handler gets
                // the drag state and callback, with tag 1, and runs whether the animation
                // finishes, fails or is cancelled.
                case 18: {
                    CoroutineScope coroutineScope = (CoroutineScope) primary;
                    DragState dragState = (DragState) secondary;
                    Callback callback = (Callback) tertiary;
                    float floatValue = (Float) arg;
                    CoroutineLauncher.launch(coroutineScope, null, new AnimateTask(dragState, floatValue, null), 3)
                            .invokeOnCompletion(new FinishHandler(dragState, callback, (byte) 1));
                    return unit;
                }
                case 19: {
                    // When arg is in the set, collects its observers into jobHolder.value. The map
                    // value is either one ScopeObserver or a PackedSet of them, and the list is
                    // created on first use.
                    Set set = (Set) primary;
                    ObserverMap observerMap = (ObserverMap) secondary;
                    JobHolder jobHolder = (JobHolder) tertiary;
                    if (set.contains(arg)) {
                        Object found = observerMap.map.get(arg);
                        if (found != null) {
                            if (found instanceof PackedSet) {
                                PackedSet packedSet = (PackedSet) found;
                                Object[] elements = packedSet.elements;
                                long[] metadata = packedSet.metadata;
                                // The metadata array is one word longer than the groups that get
                                // scanned, so lastGroup is its length minus 2. A length below 2
                                // scans nothing.
                                int lastGroup = metadata.length - 2;
                                if (lastGroup >= 0) {
                                    int group = 0;
                                    while (true) {
                                        long word = metadata[group];
                                        // Each metadata byte marks one slot; a clear high bit means the slot is full
                                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                            // Non-final groups scan 8 slots and the final group
                                            // scans 7. With a metadata length of 3, group 0 reads
                                            // elements 0 to 7 and group 1 reads elements 8 to 14.
                                            int slots = 8 - (~(group - lastGroup) >>> 31);
                                            for (int slot = 0; slot < slots; slot++) {
                                                if ((0xffL & word) < 128L) {
                                                    // Slot s of group g sits at element index g * 8 + s.
                                                    // The word shifts right 8 bits after each slot, so
                                                    // its low byte always belongs to the current slot.
                                                    ScopeObserver observer = (ScopeObserver) elements[(group << 3) + slot];
                                                    Object collected = jobHolder.value;
                                                    if (collected == null) {
                                                        collected = new ArrayList<>();
                                                        jobHolder.value = collected;
                                                    }
                                                    ((List) collected).add(observer);
                                                }
                                                word >>= 8;
                                            }
                                            // Only the final group has fewer than 8 slots, so
                                            // finishing it ends the scan.
                                            if (slots != 8) {
                                                return unit;
                                            }
                                        }
                                        if (group == lastGroup) {
                                            return unit;
                                        }
                                        group++;
                                    }
                                }
                            } else {
                                ScopeObserver observer = (ScopeObserver) found;
                                Object collected = jobHolder.value;
                                if (collected == null) {
                                    collected = new ArrayList<>();
                                    jobHolder.value = collected;
                                }
                                ((List) collected).add(observer);
                            }
                        }
                    }
                    return unit;
                }
                // Sets the accessibility description on the receiver and, only while the panel is
                // open, adds a collapse action whose CloseAction closes the panel in the given
                // scope.
                case 20: {
                    String description = (String) primary;
                    PanelState panelState = (PanelState) secondary;
                    CoroutineScope coroutineScope = (CoroutineScope) tertiary;
                    Receiver receiver = (Receiver) arg;
                    Registry.setDescription(receiver, description);
                    if ((FormState) panelState.anchoredState.currentValue.getValue() == FormState.Open) {
                        CloseAction closeAction = new CloseAction(panelState, coroutineScope);
                        receiver.register(Options.collapse, new Listener(null, closeAction));
                    }
                    return unit;
                }
                // Adds or removes one account id in the muted set stored as strings in shared
                // preferences, then reads the stored set back into mutableState.
                case 21: {
                    Context context = (Context) primary;
                    AccountSummaryRecord accountSummaryRecord = (AccountSummaryRecord) secondary;
                    MutableState mutableState = (MutableState) tertiary;
                    boolean muted = (Boolean) arg;
                    long id = accountSummaryRecord.getId();
                    SharedPreferences sharedPreferences = context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE);
                    Set emptySet = EmptySets.INSTANCE;
                    Set<String> stringSet = sharedPreferences.getStringSet("notify_muted_accounts", emptySet);
                    Set storedIds;
                    if (stringSet != null) {
                        ArrayList parsed = new ArrayList<>();
                        for (String value : stringSet) {
                            // Entries that don't parse as a long are dropped. {"3", "x", "7"}
                            // yields {3, 7}.
                            Long parsedId = NumberParsing.toLongOrNull(value);
                            if (parsedId != null) {
                                parsed.add(parsedId);
                            }
                        }
                        storedIds = CollectionConversions.toSet(parsed);
                    } else {
                        storedIds = emptySet;
                    }
                    // Copies the ids into a mutable set, so the set returned by getStringSet is
                    // never changed. Adding an id that is already present, or removing one that is
                    // absent, leaves the set the same.
                    Set mutedIds = CollectionConversions.toMutableSet((Iterable) storedIds);
                    if (muted) {
                        mutedIds.add(id);
                    } else {
                        mutedIds.remove(id);
                    }
                    SharedPreferences.Editor editor = context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE).edit();
                    // Converts every id back to its decimal string. Muting id 5 against {3, 7}
                    // writes {"3", "5", "7"}.
                    ArrayList values = new ArrayList<>(CollectionUtils.sizeOrDefault(mutedIds, 10));
                    Iterator iterator = mutedIds.iterator();
                    while (iterator.hasNext()) {
                        values.add(String.valueOf(((Number) iterator.next()).longValue()));
                    }
                    editor.putStringSet("notify_muted_accounts", CollectionConversions.toSet(values)).apply();
                    // The state is filled from a fresh read after apply, with non-numeric entries
                    // dropped again, so the UI shows what the preferences now return.
                    Set<String> savedSet = context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE)
                            .getStringSet("notify_muted_accounts", emptySet);
                    Set resultIds = emptySet;
                    if (savedSet != null) {
                        ArrayList parsed = new ArrayList<>();
                        for (String value : savedSet) {
                            Long parsedId = NumberParsing.toLongOrNull(value);
                            if (parsedId != null) {
                                parsed.add(parsedId);
                            }
                        }
                        resultIds = CollectionConversions.toSet(parsed);
                    }
                    mutableState.setValue(resultIds);
                    return unit;
                }
                // Draws content clipped to a band around the measured item. When the measured
                // width is not positive, it draws the content unclipped.
                case 22: {
                    SizeProvider sizeProvider = (SizeProvider) primary;
                    Padding padding = (Padding) secondary;
                    HorizontalAligner aligner = (HorizontalAligner) tertiary;
                    ContentDrawer drawer = (ContentDrawer) arg;
                    long packedSize = ((SizeValue) sizeProvider.get()).packed;
                    // The measured size packs the width float bits in the high 32 bits and the
                    // height in the low 32 bits.
                    float width = Float.intBitsToFloat((int) (packedSize >> 32));
                    if (width > 0.0F) {
                        float gap = drawer.toPx(4.0F);
                        DrawState drawState = drawer.drawState;
                        float startPadding = drawer.toPx(padding.start(drawer.getLayoutDirection()));
                        float endPadding = drawer.toPx(padding.end(drawer.getLayoutDirection()));
                        // Aligns the measured width within the drawing width minus both paddings,
                        // then shifts by the start padding. With a width of 40, a drawing width of
                        // 200 and paddings of 16, the available space is 168, and an aligned
                        // result of 64 gives a start of 80.
                        float start = aligner.align(DpUtils.roundToInt(width),
                                DpUtils.roundToInt(Float.intBitsToFloat((int) (drawState.getSize() >> 32)) - startPadding - endPadding),
                                drawer.getLayoutDirection()) + startPadding;
                        float halfWidth = width / 2.0F;
                        float center = start + halfWidth;
                        // Adds the 4 dp gap on each side and clamps to the drawing width.
                        // Continuing the example with a gap of 4 px, the band runs from 76 to 124.
                        float left = center - halfWidth - gap;
                        float clippedLeft = left < 0.0F ? 0.0F : left;
                        float right = center + halfWidth + gap;
                        float maxWidth = Float.intBitsToFloat((int) (drawState.getSize() >> 32));
                        float clippedRight = right > maxWidth ? maxWidth : right;
                        float height = Float.intBitsToFloat((int) (packedSize & 0xffffffffL));
                        // The band is centred vertically on y = 0. A height of 20 gives a top of
                        // -10 and a bottom of 10.
                        float top = -height / 2.0F;
                        float bottom = height / 2.0F;
                        CombinedHolder drawContext = drawState.drawContext;
                        long savedSize = drawContext.getSize();
                        drawContext.getCanvas().save();
                        try {
                            ((CombinedHolder) ((TransformScope) drawContext.transform).context).getCanvas()
                                    .clipRect(clippedLeft, top, clippedRight, bottom, 0);
                            drawer.drawContent();
                        } finally {
                            // Restores the canvas and the saved draw size even if drawContent
                            // throws, balancing the save above.
                            DrawHelpers.restore(drawContext, savedSize);
                        }
                    } else {
                        drawer.drawContent();
                    }
                    return unit;
                }
                case 23: {
                    Tracker tracker = (Tracker) primary;
                    Session session = (Session) secondary;
                    Registration registration = (Registration) tertiary;
                    Event event = (Event) arg;
                    tracker.bind(session, registration);
                    return new Completion(registration, (byte) 13);
                }
                // Registers a key once. A key that is not in the table is removed from pending,
                // stored with its value, and returned as an Adapter. A duplicate key reports "used
                // multiple times" through AdjustmentMode.fail and returns null if that call
                // returns.
                case 24: {
                    Cache cache = (Cache) primary;
                    Key key = (Key) tertiary;
                    Event event = (Event) arg;
                    Table table = cache.table;
                    if (!table.containsKey(secondary)) {
                        cache.pending.remove(secondary);
                        table.put(secondary, key);
                        result = new Adapter(cache, secondary, key, (byte) 2);
                    } else {
                        AdjustmentMode.fail("Key ", secondary, " was used multiple times ");
                    }
                    return result;
                }
                // Extends the text selection while dragging. It only acts when the manager is
                // enabled, the text is not empty, and a layout result exists.
                case 25: {
                    SelectionGesture gesture = (SelectionGesture) primary;
                    AdjustmentMode adjustmentMode = (AdjustmentMode) secondary;
                    ChangeFlag changeFlag = (ChangeFlag) tertiary;
                    PointerChange pointerChange = (PointerChange) arg;
                    long position = pointerChange.position;
                    SelectionManager manager = (SelectionManager) gesture.manager;
                    if (manager.isEnabled() && manager.getFieldValue().source.value.length() != 0) {
                        LayoutState layoutState = manager.layoutState;
                        if (layoutState != null && layoutState.getLayoutResult() != null) {
                            // The final false is passed through to updateSelection together with
                            // the drag position and adjustment mode.
                            gesture.updateSelection(manager.getFieldValue(), position, false, adjustmentMode);
                            flag = true;
                        }
                    }
                    // The pointer change is consumed and the flag raised only when the selection
                    // was updated, so other handlers still see drags that were ignored.
                    if (flag) {
                        pointerChange.consume();
                        changeFlag.value = true;
                    }
                    return unit;
                }
                // Builds a DragState from the two captured callbacks, the config passed in and the
                // value callback.
                case 26: {
                    Callback callback = (Callback) primary;
                    Callback callback2 = (Callback) secondary;
                    ValueCallback valueCallback = (ValueCallback) tertiary;
                    DragConfig dragConfig = (DragConfig) arg;
                    return new DragState(callback, callback2, dragConfig, valueCallback);
                }
                // Builds a SwipeController for the given swipe state with the threshold source and
                // both value callbacks.
                case 27: {
                    ThresholdSource thresholdSource = (ThresholdSource) primary;
                    ValueCallback valueCallback = (ValueCallback) secondary;
                    ValueCallback valueCallback2 = (ValueCallback) tertiary;
                    SwipeState swipeState = (SwipeState) arg;
                    return new SwipeController(swipeState, thresholdSource, valueCallback, valueCallback2);
                }
                // Applies a list of edit commands. The processor builds the new state, which is
                // pushed to the active input session when there is one and then always given to
                // valueCallback.
                default: {
                    EditProcessor editProcessor = (EditProcessor) primary;
                    ValueCallback valueCallback = (ValueCallback) secondary;
                    JobHolder jobHolder = (JobHolder) tertiary;
                    List list = (List) arg;
                    // jobHolder.value holds the current input session, or null when none is
                    // active. A null session skips only the session update.
                    InputSession inputSession = (InputSession) jobHolder.value;
                    StateUpdate stateUpdate = editProcessor.build(list);
                    if (inputSession != null) {
                        inputSession.updateState(null, stateUpdate);
                    }
                    valueCallback.invoke(stateUpdate);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Selects case 7, which handles scroll animation frames. The ScrollScopeHandle parameter is
     * not kept.
     */
    public DispatchLambda(ScrollHost primary, ScrollScopeHandle scrollScope, Job secondary, NestedConnection tertiary) {
        this.switching_field = 7;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Selects case 9, which handles fling frames. The FlingContext parameter is not kept.
     */
    public DispatchLambda(FloatHolder primary, ScrollEffect secondary, FloatHolder tertiary, FlingContext flingContext) {
        this.switching_field = 9;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Selects case 0, the hosted-view draw. Here the UiNode goes to tertiary and the view holder
     * to secondary.
     */
    public DispatchLambda(ViewFactoryHolder primary, UiNode tertiary, ViewFactoryHolder secondary) {
        this.switching_field = 0;
        this.primary = primary;
        this.tertiary = tertiary;
        this.secondary = secondary;
    }

    /**
     * General form: b selects the case, and the three objects must match that case's casts in
     * invoke, since no check happens until invoke runs.
     */
    public DispatchLambda(Object obj, Object obj2, Object obj3, byte b) {
        this.switching_field = b;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    /**
     * Selects case 16, the placement of both placer lists. The marker parameter only tells this
     * constructor apart from the others.
     */
    public DispatchLambda(MutableState primary, ArrayList secondary, List tertiary, boolean marker) {
        this.switching_field = 16;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at runtime, so the original throwable
        // is thrown unchanged. The RuntimeException return type lets the caller write "throw
        // sneakyThrow(...)", and the method never actually returns.
        throw (T) thrown;
    }
}
