/*
 * Holds many unrelated callbacks in one class, where the kind byte set at construction picks which
 * body invoke runs. The target's type and the meaning of p0-p2 differ per kind. The callbacks
 * include swipe backgrounds, a clickable label row, error forwarding, text selection changes, drag
 * tracking, lock and permit release, and a modifier factory. Composable kinds follow the usual
 * skip check, remembered slots and node-building order. Non-composable kinds cast their arguments
 * and return Unit or a Boolean.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import unnamed.CallbackParts.*;
import unnamed.TypographyLocal.Typography;

public final class ComposeLambda2 implements TriFunction {
    public final byte kind;
    public final Object target;

    /**
     * This constructor always creates kind 5 with the lock as target. The token argument is not
     * stored.
     */
    public ComposeLambda2(MutexLock lock, LockToken token) {
        this.kind = (byte) 5;
        this.target = lock;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        byte kind = this.kind;
        NodeConstructor constructor = NodeFactories.CONSTRUCTOR;
        Marker empty = ComposerDefaults.EMPTY;
        boolean handled = true;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0: {
                SwipeBoxState swipeState = (SwipeBoxState) target;
                ConstraintsScope scope = (ConstraintsScope) p0;
                Composer composer = (Composer) p1;
                int $dirty = (Integer) p2;
                scope.getClass();
                if (composer.shouldExecute($dirty & 1, ($dirty & 0x11) != 16)) {
                    ColorScheme2 colorScheme = (ColorScheme2) composer.consume(ThemeLookup.localColors);
                    // The ordinal of the swipe's target value picks the background color, icon and
                    // alignment. For example, ordinal 0 gives secondaryColor with the start icon
                    // at CenterStart.
                    int ordinal = ((SwipeValue) swipeState.anchoredState.targetState.getValue()).ordinal();
                    ValueTriple appearance;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                composer.startReplaceGroup(-562171620);
                                composer.end(false);
                                Errors.noWhenBranch();
                                return null;
                            }
                            composer.startReplaceGroup(-562159668);
                            composer.end(false);
                            long transparent = ColorValue.TRANSPARENT;
                            ColorValue color = new ColorValue(transparent);
                            BiasAlignment center = LayoutConstants.Center;
                            // Ordinal 2 has no icon: a transparent background with a centered
                            // alignment, so the box draws nothing visible.
                            appearance = new ValueTriple(color, null, center);
                        } else {
                            composer.startReplaceGroup(-562168575);
                            // Ordinal 1 reads a composition local inside its replace group to
                            // choose between two swipe colors, and ends the group only after that
                            // read and the icon lookup.
                            long swipeColor = ((Boolean) composer.consume(SwipeLocals.alternateAction)).booleanValue() ? ThemeValues.alternateSwipeColor : ThemeValues.swipeColor;
                            ColorValue color = new ColorValue(swipeColor);
                            ImageVector icon = UiFunctions.endActionIcon();
                            BiasAlignment centerEnd = LayoutConstants.CenterEnd;
                            appearance = new ValueTriple(color, icon, centerEnd);
                            composer.end(false);
                        }
                    } else {
                        composer.startReplaceGroup(-562163973);
                        composer.end(false);
                        long accent = colorScheme.secondaryColor;
                        ColorValue color = new ColorValue(accent);
                        ImageVector icon = SharedFactories.startActionIcon();
                        BiasAlignment centerStart = LayoutConstants.CenterStart;
                        appearance = new ValueTriple(color, icon, centerStart);
                    }
                    long background = ((ColorValue) appearance.first).value;
                    ImageVector image = (ImageVector) appearance.second;
                    Alignment alignment = (Alignment) appearance.third;
                    Modifier boxModifier = ComposeFunctions.padding(Backgrounds.background(SizeModifiers.FillMaxSize, background, Backgrounds.RECTANGLE), ThemeValues.horizontalPadding, 0.0f, 2);
                    BoxMeasurePolicy measurePolicy = BoxLayout.boxMeasurePolicy(alignment, false);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier materialized = ComposedModifiers.materialize(composer, boxModifier);
                    UiNode.Companion.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(LayoutConstants.SetMeasurePolicy, composer, measurePolicy);
                    NodeUpdates.set(LayoutConstants.SetCompositionLocalMap, composer, localMap);
                    NodeUpdates.set(LayoutConstants.SetCompositeKeyHash, composer, Integer.valueOf(keyHash));
                    NodeUpdates.applyKeyHash(composer);
                    NodeUpdates.set(LayoutConstants.SetModifier, composer, materialized);
                    // The icon is emitted only when the chosen appearance has one. The empty
                    // replace group in the else branch keeps the group structure matching between
                    // the two cases.
                    if (image != null) {
                        composer.startReplaceGroup(590251179);
                        IconView.icon(image, null, null, colorScheme.iconColor, composer, 48, 4);
                    } else {
                        composer.startReplaceGroup(563772033);
                    }
                    composer.end(false);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                final Context context = (Context) target;
                ItemScope item = (ItemScope) p0;
                Composer composer = (Composer) p1;
                int $dirty = (Integer) p2;
                item.getClass();
                if (composer.shouldExecute($dirty & 1, ($dirty & 0x11) != 16)) {
                    Modifier rowModifier = SizeModifiers.height(SizeModifiers.FillMaxWidth, ThemeValues.rowHeight);
                    // The click handler is remembered and rebuilt only when a different Context
                    // instance arrives, so the clickable modifier is not recreated on every pass.
                    boolean contextChanged = composer.changedInstance(context);
                    Object onClick = composer.rememberedValue();
                    if (contextChanged || onClick == empty) {
                        onClick = new DialogLauncher(context, (byte) 1);
                        composer.updateRememberedValue(onClick);
                    }
                    Modifier padded = ComposeFunctions.padding(UiElements.clickable(rowModifier, false, null, (Callback) onClick, 15), ThemeValues.horizontalPadding, 0.0f, 2);
                    HorizontalBias horizontalBias = LayoutConstants.HorizontalCenter;
                    MeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(ComposeFunctions.StartArrangement, horizontalBias, composer, 48);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier materialized = ComposedModifiers.materialize(composer, padded);
                    UiNode.Companion.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(LayoutConstants.SetMeasurePolicy, composer, measurePolicy);
                    NodeUpdates.set(LayoutConstants.SetCompositionLocalMap, composer, localMap);
                    NodeUpdates.set(LayoutConstants.SetCompositeKeyHash, composer, Integer.valueOf(keyHash));
                    NodeUpdates.applyKeyHash(composer);
                    NodeUpdates.set(LayoutConstants.SetModifier, composer, materialized);
                    String label = StateFactory.stringResource(R.string.notif_open_system_settings, composer);
                    TextStyle style = ((Typography) composer.consume(TypographyLocal.local)).label;
                    Text.text(label, null, ((ColorScheme2) composer.consume(ThemeLookup.localColors)).secondaryColor, 0L, null, 0L, null, 0L, 2, false, 2, 0, style, composer, 0, 24960,
                            110586);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                // Forwards only the error to the callback. The second and third arguments are
                // ignored.
                ThrowableCallback callback = (ThrowableCallback) target;
                Throwable error = (Throwable) p0;
                CoroutineContext context = (CoroutineContext) p2;
                callback.invoke(error);
                return unit;
            }
            case 3: {
                TextFieldController controller = (TextFieldController) target;
                int start = (Integer) p0;
                int end = (Integer) p1;
                boolean isOriginal = (Boolean) p2;
                // When p2 is false, the offsets refer to transformed text and are mapped back
                // through offsetMapping, so all later checks use original-text positions.
                if (!isOriginal) {
                    start = controller.offsetMapping.toOriginal(start);
                }
                if (!isOriginal) {
                    end = controller.offsetMapping.toOriginal(end);
                }
                if (controller.editable) {
                    // The selection is packed into one long with the start in the high 32 bits and
                    // the end in the low 32 bits. A selection of (3, 7) is (3L << 32) | 7.
                    long selection = controller.value.selection;
                    int zero = TextRanges.ZERO;
                    // Only act when the requested range differs from the current selection
                    if (start != (int) (selection >> 32) || end != (int) (selection & 0xffffffffL)) {
                        int min = Math.min(start, end);
                        HandleState none = HandleState.None;
                        // Both offsets must lie within the text. For "hello" (length 5), a request
                        // of (2, 9) fails because max is 9 > 5: the selection and handles are
                        // hidden and false is returned.
                        if (min >= 0 && Math.max(start, end) <= controller.value.text.text.length()) {
                            // A non-empty range given in transformed offsets shows the selection.
                            // A collapsed range, or offsets that were already original, hides the
                            // selection and clears the handle state.
                            if (!isOriginal && start != end) {
                                controller.selectionManager.showSelection(true);
                            } else {
                                SelectionManager manager = controller.selectionManager;
                                manager.setSelectionVisible(false);
                                manager.setHandleState(none);
                            }
                            ValueChangeCallback onValueChange = controller.state.onValueChange;
                            AnnotatedText text = controller.value.text;
                            long range = ComposeHelpers.textRange(start, end);
                            // The new value keeps the same annotated text and replaces only the
                            // selection range.
                            onValueChange.invoke(new TextFieldValue(text, range, null));
                        } else {
                            SelectionManager manager = controller.selectionManager;
                            manager.setSelectionVisible(false);
                            manager.setHandleState(none);
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                }
                // Returns true only when the controller is editable, the range differs from the
                // current selection and lies within the text. Every other path returns false.
                return handled;
            }
            case 4: {
                HandleDragger dragger = (HandleDragger) target;
                PositionInfo previous = (PositionInfo) p0;
                PositionInfo current = (PositionInfo) p1;
                PositionEvent event = (PositionEvent) p2;
                long position = current.position;
                // Only the current position is recorded by the tracker. The previous position and
                // the event are not used.
                dragger.tracker.update(position, Marker.NONE);
                return unit;
            }
            case 5: {
                MutexLock lock = (MutexLock) target;
                Throwable error = (Throwable) p0;
                Unit value = (Unit) p1;
                CoroutineContext context = (CoroutineContext) p2;
                // The lock's OWNER field is cleared before unlock(null) is called. The callback's
                // error, value and context arguments are ignored.
                MutexLock.OWNER.set(lock, null);
                lock.unlock(null);
                return unit;
            }
            case 6: {
                Permit permit = (Permit) target;
                Throwable error = (Throwable) p0;
                Unit value = (Unit) p1;
                CoroutineContext context = (CoroutineContext) p2;
                // Releases the permit whether p0 carries an error or not.
                permit.release();
                return unit;
            }
            default: {
                SelectionManager manager = (SelectionManager) target;
                Modifier modifier = (Modifier) p0;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                composer.startReplaceGroup(1980580247);
                Density density = (Density) composer.consume(CompositionLocals.density);
                // The size state starts as a PackedSize of 0L on first composition and is then
                // shared by both lambdas below, so one writes the size the other reads.
                Object sizeValue = composer.rememberedValue();
                if (sizeValue == empty) {
                    sizeValue = StateFactory.mutableStateOf(new PackedSize(0L));
                    composer.updateRememberedValue(sizeValue);
                }
                MutableState sizeState = (MutableState) sizeValue;
                boolean managerChanged = composer.changedInstance(manager);
                Object positionValue = composer.rememberedValue();
                // The position callback is rebuilt only when the selection manager instance
                // changes, and the measure callback below only when the density changes.
                if (managerChanged || positionValue == empty) {
                    positionValue = new SizeUpdateLambda(manager, sizeState, (byte) 10);
                    composer.updateRememberedValue(positionValue);
                }
                Callback positionCallback = (Callback) positionValue;
                boolean densityChanged = composer.changed(density);
                Object measureValue = composer.rememberedValue();
                if (densityChanged || measureValue == empty) {
                    measureValue = new DensityLambda(density, sizeState, (byte) 0);
                    composer.updateRememberedValue(measureValue);
                }
                ValueCallback measureCallback = (ValueCallback) measureValue;
                PointerIconValue pointerIcon = PointerIcons.DEFAULT;
                // Unlike the other kinds, this one returns the appended modifier instead of Unit,
                // so callers use the result as their modifier chain.
                Modifier result = ComposedModifiers.append(modifier, new GestureElement(positionCallback, measureCallback, (byte) 4));
                composer.end(false);
                return result;
            }
        }
    }

    public ComposeLambda2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
