/*
 * Ties a saved-state registry controller to its owner's lifecycle. The attach method may run once,
 * only while the owner is still INITIALIZED. It asks the controller to attach, registers an
 * observer on the lifecycle, and then marks itself attached.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

public final class SavedStateRegistryAttacher {
    public boolean attached;
    public Bundle restoredState;
    public boolean restored;
    public final SavedStateOwner owner;
    public final SavedStateController controller;
    public final RestoreHelper restoreHelper;
    /**
     * Insertion-ordered map, so providers keep the order in which they were added.
     */
    public final LinkedHashMap providers;
    /**
     * Starts true; nothing shown here clears it.
     */
    public boolean restorable;

    public SavedStateRegistryAttacher(SavedStateOwner owner, SavedStateController controller) {
        this.owner = owner;
        this.controller = controller;
        this.restoreHelper = new RestoreHelper((byte) 29);
        this.providers = new LinkedHashMap<>();
        this.restorable = true;
    }

    public final void attach() {
        LifecycleOwner lifecycleOwner = this.owner;
        // Any later lifecycle state is refused with a failure message, and no attach takes place.
        if (lifecycleOwner.getLifecycle().currentState == LifecycleState.INITIALIZED) {
            // A second call while still INITIALIZED is refused, so the controller is attached and
            // the observer added only once.
            if (this.attached) {
                CoroutineErrors.fail("SavedStateRegistry was already attached.");
                return;
            }
            this.controller.performAttach();
            lifecycleOwner.getLifecycle().addObserver(new AttachObserver(this, (byte) 1));
            // Set only after the observer is added, so a failure in performAttach leaves the flag
            // false.
            this.attached = true;
            return;
        }
        CoroutineErrors.fail("Restarter must be created only during owner's initialization stage");
    }
}
