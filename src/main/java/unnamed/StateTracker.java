/*
 * Forwards lifecycle events to one observer while keeping the state the observer may read.
 */
package unnamed;

public final class StateTracker {
    public LifecycleState state;
    public StateObserver observer;

    public final void dispatchEvent(LifecycleOwner owner, LifecycleEvent event) {
        LifecycleState targetState = event.a();
        LifecycleState state = this.state;
        state.getClass();
        // For the call, state drops to the lower of target and current, so a downward event is
        // visible before the observer runs. After the call, state is set to the target whatever
        // its direction.
        this.state = targetState.compareTo(state) < 0 ? targetState : state;
        this.observer.e(owner, event);
        this.state = targetState;
    }
}
