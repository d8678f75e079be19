/*
 * Holds the suspended locals of Animations.animate between resumptions. invokeSuspend stores the
 * resumed value and calls animate again with this object, so the animation continues from the
 * saved label.
 */
package unnamed;

public final class ContinuationState extends Continuation2 {
    public float floatValue;
    public float secondFloatValue;
    public AnimatableFloatState animatable;
    public AnimationTarget target;
    public Object result;
    /**
     * Records the resume point; invokeSuspend also sets its sign bit.
     */
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark this continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return Animations.animate(null, 0f, 0f, null, null, null, this);
    }

    public ContinuationState(Resumable completion) {
        super(completion);
    }
}
