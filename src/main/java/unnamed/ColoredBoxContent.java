/*
 * A composable lambda that draws ContentBox content, either wrapped in a size-constrained box or
 * directly with the given modifier. A kind byte chooses between the first-composition body and a
 * restart path that calls UiElements.sizedContent with the same long value and modifier.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class ColoredBoxContent implements ComposeLambda {
    /**
     * The kind is 0 for the two-argument constructor. The four-argument constructor sets it
     * explicitly, and any value other than 0 takes the UiElements.sizedContent path.
     */
    public final byte kind;
    public final long colorValue;
    public final Modifier modifier;

    public ColoredBoxContent(long colorValue, Modifier modifier) {
        this.kind = (byte) 0;
        this.colorValue = colorValue;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        byte kind = this.kind;
        Modifier modifier = this.modifier;
        Unit unit = Unit.INSTANCE;
        long colorValue = this.colorValue;
        Composer composer = (Composer) p0;
        Integer flags = (Integer) p1;
        switch (kind) {
            case 0: {
                int $dirty = flags;
                // The low two bits of the incoming flags decide skipping: a value of 2 in those
                // bits with bit 0 clear lets the composer skip this content.
                if (composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
                    Modifier content = this.modifier;
                    // 9205357640488583168L is the packed "unspecified" size
                    if (colorValue != 9205357640488583168L) {
                        composer.startReplaceGroup(-1244013944);
                        // The packed long is split into a width and a height for sizeIn, which
                        // bounds the wrapping box. Its contents are aligned TopCenter.
                        Modifier sized = SizeModifiers.sizeIn(content, DpSizes.width(colorValue), DpSizes.height(colorValue), 0.0f, 0.0f, 12);
                        BoxMeasurePolicy measurePolicy = BoxLayout.boxMeasurePolicy(LayoutConstants.TopCenter, false);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                        Modifier materialized = ComposedModifiers.materialize(composer, sized);
                        UiNode.Companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(NodeFactories.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(LayoutConstants.SetMeasurePolicy, composer, measurePolicy);
                        NodeUpdates.set(LayoutConstants.SetCompositionLocalMap, composer, localMap);
                        NodeUpdates.set(LayoutConstants.SetCompositeKeyHash, composer, Integer.valueOf(keyHash));
                        NodeUpdates.applyKeyHash(composer);
                        NodeUpdates.set(LayoutConstants.SetModifier, composer, materialized);
                        ContentBox.content(null, composer, 0, 1);
                        // end(true) closes the box node first and end(false) then closes the
                        // replace group opened for this branch. Swapping them would leave the
                        // groups unbalanced.
                        composer.end(true);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1243644858);
                        // For the compared sentinel value no wrapping box is made, and the
                        // modifier is handed straight to the content.
                        ContentBox.content(content, composer, 0, 0);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                flags.getClass();
                // updateChangedFlags(1) sets bit 0, which tells the callee to recompose instead of
                // skipping. A null flags value throws at getClass first.
                UiElements.sizedContent(colorValue, modifier, composer, ComposeHelpers.updateChangedFlags(1));
                return unit;
            }
            default: {
                flags.getClass();
                UiElements.sizedContent(colorValue, modifier, composer, ComposeHelpers.updateChangedFlags(1));
                return unit;
            }
        }
    }

    public ColoredBoxContent(long colorValue, Modifier modifier, int flags, byte kind) {
        this.kind = kind;
        this.colorValue = colorValue;
        this.modifier = modifier;
    }
}
