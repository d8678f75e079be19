/*
 * m: focusable(enabled, interactionSource).
 */
package unnamed;

import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class i10 {
    private i10() {
    }

    /**
     * Adds focusable to the unwrapped modifier. interactionSource must be a
     * MutableInteractionSource or null, or the cast throws.
     */
    public static vc1 m(Object modifier, boolean enabled, Object interactionSource) {
        return vc1.of(FocusableKt.focusable(vc1.real(modifier), enabled, (MutableInteractionSource) interactionSource));
    }

    /*
     * Colour roles (material3's ColorSchemeKeyTokens) of an outlined text field's default colours, as
     * the library's OutlinedTextFieldTokens give them.
     */
    private static final androidx.compose.material3.tokens.OutlinedTextFieldTokens T_ = androidx.compose.material3.tokens.OutlinedTextFieldTokens.INSTANCE;
    /**
     * Each field holds a colour role token, not a colour. hs.c resolves a role against a scheme
     * into a packed colour, so the field's colours follow whichever scheme is current.
     */
    public static final Object Z = T_.getFocusInputColor(), f0 = T_.getInputColor(), M = T_.getDisabledInputColor(),
            T = T_.getErrorInputColor(), K = T_.getCaretColor(), S = T_.getErrorFocusCaretColor(), c0 = T_.getFocusOutlineColor(),
            l0 = T_.getOutlineColor(), P = T_.getDisabledOutlineColor(), W = T_.getErrorOutlineColor(),
            b0 = T_.getFocusLeadingIconColor(), k0 = T_.getLeadingIconColor(), O = T_.getDisabledLeadingIconColor(),
            V = T_.getErrorLeadingIconColor(), e0 = T_.getFocusTrailingIconColor(), n0 = T_.getTrailingIconColor(),
            R = T_.getDisabledTrailingIconColor(), Y = T_.getErrorTrailingIconColor(), a0 = T_.getFocusLabelColor(),
            j0 = T_.getLabelColor(), N = T_.getDisabledLabelColor(), U = T_.getErrorLabelColor(),
            g0 = T_.getInputPlaceholderColor(), d0 = T_.getFocusSupportingColor(), m0 = T_.getSupportingColor(),
            Q = T_.getDisabledSupportingColor(), X = T_.getErrorSupportingColor(), h0 = T_.getInputPrefixColor(),
            i0 = T_.getInputSuffixColor();

    /** drawBehind(block) */
    public static vc1 j(Object modifier, kotlin.jvm.functions.Function1 block) {
        // drawBehind runs block with a DrawScope on each draw, before the content is drawn. block
        // is a raw Function1, so its parameter type is not checked when this compiles.
        return vc1.of(androidx.compose.ui.draw.DrawModifierKt.drawBehind(vc1.real(modifier), block));
    }
}
