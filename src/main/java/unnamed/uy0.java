/*
 * a: material3's decoration box of an outlined text field (its CommonDecorationBox) for text that
 * is already transformed; the field has no prefix and no suffix.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.material3.internal.TextFieldType;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class uy0 {
    private uy0() {
    }

    /**
     * Takes the caller's wrapper values and unwraps each one where the library's own type is
     * expected.
     */
    public static void a(String text, Function2<Object, Object, Object> innerTextField, ph2 labelPosition, eu label, Function2<Object, Object, Object> placeholder, Function2<Object, Object, Object> leadingIcon,
            Function2<Object, Object, Object> trailingIcon, Function2<Object, Object, Object> supportingText, boolean singleLine, boolean enabled, boolean isError,
            InteractionSource interactionSource, io1 contentPadding, ch2 colors, eu container, Composer composer, int changed,
            int changed1) {
        // Prefix and suffix go in as the two nulls. The raw casts do not check type arguments, so
        // a label that is not a Function3, or a slot that is not a Function2, fails here with
        // ClassCastException. The caller's changed bits are not forwarded, and 0, 0 go in their
        // place, so the decoration box compares its parameters itself rather than trusting the
        // caller.
        TextFieldImplKt.CommonDecorationBox(TextFieldType.Outlined, text, (Function2) innerTextField, labelPosition.v, (Function3) label,
                (Function2) placeholder, (Function2) leadingIcon, (Function2) trailingIcon, null, null, (Function2) supportingText,
                singleLine, enabled, isError,
                interactionSource, contentPadding.v, colors.library, (Function2) container, composer, 0, 0);
    }
}
