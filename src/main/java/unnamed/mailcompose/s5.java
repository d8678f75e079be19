/*
 * Transition facades of the dropdown menu: u rememberTransition(state, label), m a float animation of
 * a transition (createTransitionAnimation); p focusable(enabled, interactionSource).
 */
package unnamed.mailcompose;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;

public final class s5 {
    private s5() {
    }

    /**
     * u wraps the Transition that rememberTransition builds from the ix0's v in a bz1, which m
     * later unwraps as its transition; the caller's changed flags are replaced by 0.
     */
    public static bz1 u(ix0 state, String label, Composer composer, int changed) {
        return new bz1(TransitionKt.rememberTransition(state.v, label, composer, 0, 0));
    }

    public static yy1 m(bz1 transition, Object initialValue, Object targetValue, sp1 spec, rz1 converter, Composer composer, int changed) {
        // Each wrapper is unwrapped here: the sp1 (from hi.U) is cast to FiniteAnimationSpec and
        // the rz1 to TwoWayConverter, so a value of another type throws ClassCastException; the
        // label is always "FloatAnimation".
        return new yy1(TransitionKt.createTransitionAnimation(transition.v, initialValue, targetValue, (FiniteAnimationSpec) spec.v,
                (TwoWayConverter) converter.v, "FloatAnimation", composer, 0));
    }

    public static av0 p(Object modifier, boolean enabled, MutableInteractionSource interactionSource) {
        // The modifier is rebuilt through McTypesKt.modifierOf, gets focusable added, and comes
        // back as an av0 that can be chained again.
        return new av0(FocusableKt.focusable(McTypesKt.modifierOf(modifier), enabled, interactionSource));
    }
}
