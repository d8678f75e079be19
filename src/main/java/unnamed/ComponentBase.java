/*
 * Abstract base for a composition component. Subclasses must supply composing, recomposing for a
 * request, invalidation, registration, signalling, resolving and opening. The startComposing,
 * endComposing, attach, detach and record hooks do nothing by default. The configuration getters
 * return fixed defaults that subclasses may override.
 */
package unnamed;

import java.util.Set;

public abstract class ComponentBase {
    public abstract void compose(Node node, SuspendFunction2 content);

    public abstract Result composeForRequest(Node node, Request request, SuspendFunction2 content);

    public void endComposing() {
    }

    /**
     * Reads the global DEBUG flag. The cast and unboxing throw if the flag holds a non-Boolean or
     * null value.
     */
    public boolean isDebug() {
        return ((Boolean) Flags.DEBUG.get()).booleanValue();
    }

    public boolean isTrackingEnabled() {
        return false;
    }

    public boolean isRecordingEnabled() {
        return false;
    }

    /**
     * The default delay is one second; subclasses override this getter to change it.
     */
    public long getDelayMillis() {
        return 1000L;
    }

    public Policy getPolicy() {
        return null;
    }

    /**
     * Unlike getPolicy, which returns null, this getter returns the shared NullProvider.EMPTY, so
     * callers can use the result without a null check.
     */
    public Provider getProvider() {
        return NullProvider.EMPTY;
    }

    public abstract ChannelFactoryParam getContext();

    public boolean isVerbose() {
        return false;
    }

    public abstract void invalidate(Node node);

    public abstract Response resolve(Input input);

    public abstract Result recomposeForRequest(Node node, Request request, Result result);

    public void record(Set set) {
    }

    public void attach(ComposerInterface composer) {
    }

    public abstract void signal(Signal signal);

    public abstract void register(Node node);

    public abstract Handle open(Config config);

    public void startComposing() {
    }

    public void detach(ComposerInterface composer) {
    }

    public abstract void unregister(Node node);
}
