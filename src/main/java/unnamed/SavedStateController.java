/*
 * Collects saved-state bundles from a lazily built map of providers and merges them with state
 * restored earlier. performRestore merges the restored bundle taken from the registry into
 * restoredState and sets restored. saveState copies restoredState forward, adds each provider's
 * non-empty bundle under its key, and clears restored so that the next performRestore merges
 * again.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public final class SavedStateController implements StateProvider {

    public final SavedStateRegistry savedStateRegistry;

    /**
     * Null until performRestore runs; after that it is the merged bundle, which saveState copies
     * into its output.
     */
    public Bundle restoredState;

    /**
     * Guards performRestore so that repeated calls do nothing until saveState resets the flag.
     */
    public boolean restored;

    public final LazyProvider providers;

    public SavedStateController(final SavedStateRegistry savedStateRegistry, final OwnerHolder owner) {
        super();
        this.savedStateRegistry = savedStateRegistry;
        ProviderFactory factory = new ProviderFactory(owner, (byte)5);

        // The providers map is only built on the first getValue call.
        this.providers = new LazyProvider(factory);
    }

    @Override
    public final Bundle saveState() {
        Bundle outState = Delays.createBundle(Arrays.copyOf(new ThreadIdPair[0], 0));
        Bundle currentRestoredState = this.restoredState;
        // Carrying the restored entries over keeps keys that no provider writes this time. A
        // provider key whose new bundle is empty also keeps its old restored bundle.
        if (currentRestoredState != null) {
         outState.putAll(currentRestoredState);
      }

      for (final Map.Entry entry : (Set<Map.Entry>) ((ProvidersMap)this.providers.getValue()).map.entrySet()) {
         final String key = (String)entry.getKey();
            SaveStateCallback stateSaver = (SaveStateCallback) ((ProviderEntry)entry.getValue()).holder.saver;
         final Bundle savedState = stateSaver.save();
         // Empty bundles are skipped, so a provider with nothing to save adds no key.
         if (!savedState.isEmpty()) {
               outState.putBundle(key, savedState);
         }
      }

      this.restored = false;
      return outState;
   }

    public final void performRestore() {
        if (!this.restored) {
            // The registry entry is consumed here, and persistedState is null when nothing was
            // stored under that key.
            Bundle persistedState = this.savedStateRegistry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle currentRestoredState = Delays.createBundle(Arrays.copyOf(new ThreadIdPair[0], 0));
            Bundle restoredState = this.restoredState;
            if (restoredState != null) {
            currentRestoredState.putAll(restoredState);
         }

            // Because this putAll runs second, persisted entries overwrite earlier restoredState
            // entries that share a key.
            if (persistedState != null) {
            currentRestoredState.putAll(persistedState);
         }

            this.restoredState = currentRestoredState;
            this.restored = true;
            // Forces the lazily created providers map into existence.
            ProvidersMap providersMap = (ProvidersMap) this.providers.getValue();
        }
    }
}
