/*
 * Wraps a DraggableState for a panel and configures it with thresholds, a snap spec and a decay
 * spec. Transitions are animated with one of two tween specs. Each transition is a drag on that
 * state that starts from the last recorded velocity.
 */
package unnamed;

public final class Controller {
    public final ValueCallback scope;
    public final DraggableState store;
    public final SnapshotState pendingState;
    public TweenAnimSpec primaryChannel;
    public TweenAnimSpec secondaryChannel;

    public Controller(PanelValue initialValue, ValueCallback scope) {
        this.scope = scope;
        AnimationSpec snapSpec = AnimationDefaults.snapSpec;
        DecaySpec decaySpec = DecayDefaults.decay;
        ThresholdFunction positionalThreshold = new ThresholdFunction((byte) 13);
        OwnerFunction velocityThreshold = new OwnerFunction(this, (byte) 13);
        DraggableState state = new DraggableState(initialValue, scope);
        state.positionalThreshold = positionalThreshold;
        state.velocityThreshold = velocityThreshold;
        state.snapSpec = snapSpec;
        state.decaySpec = decaySpec;
        this.store = state;
        this.pendingState = StateFactory.mutableStateOf(null);
        this.primaryChannel = SharedFactories.defaultTween();
        this.secondaryChannel = SharedFactories.defaultTween();
    }

    /**
     * The current lastVelocity of the draggable state seeds the TransitionBlock, so an animation
     * that follows a fling continues with the speed that was already present.
     */
    public static Object transition(Controller controller, PanelValue targetState, AnimSpec channel, Continuation continuation) {
        DraggableState state = controller.store;
        float velocity = state.lastVelocity.floatValue();
        TransitionBlock block = new TransitionBlock(controller, velocity, channel, null, (byte) 0);
        Object result = state.drag(targetState, MutatePriority.Default, block, continuation);
        // A suspended drag passes COROUTINE_SUSPENDED back to the caller's continuation. Any
        // finished result is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object close(Continuation continuation) {
        // Closing always targets PanelValue.Closed and animates with secondaryChannel.
        Object result = transition(this, PanelValue.Closed, this.secondaryChannel, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
