/*
 * Composable lambda that passes its captured animation settings, together with the current
 * composer, to Transitions.render.
 */
package unnamed;

public final class StepAction implements SuspendFunction2 {
    public final boolean active;
    public final ComposableAction onChange;
    public final Animatable animatable;
    public final boolean selected;
    public final Spec spec;

    public StepAction(boolean active, ComposableAction onChange, Animatable animatable, boolean selected, Spec spec, int mask) {
        this.active = active;
        this.onChange = onChange;
        this.animatable = animatable;
        this.selected = selected;
        this.spec = spec;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposerInterface composer = (ComposerInterface) composerArg;
        ((Integer) changedArg).getClass();
        // changedArg is only checked for null. The flags passed to render always come from
        // ComposeMemoHelper.updateFlags(1), whatever value the caller passed.
        int flags = ComposeMemoHelper.updateFlags(1);
        Transitions.render(this.active, this.onChange, this.animatable, this.selected, this.spec, composer, flags);
        return Unit.INSTANCE;
    }
}
