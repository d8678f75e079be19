/*
 * Wraps platform `WindowInsets` so they can be queried and consumed. Each consume call returns a
 * new `InsetsCompat` that wraps the platform's consumed insets, leaving this wrapper unchanged.
 * Stable insets are converted to `ep0` once and then cached.
 */
package unnamed;

import android.view.WindowInsets;

/**
 * Window insets that can consume their stable insets and cache the stable insets once read.
 */
public class ConsumingWindowInsets extends WindowInsetsBase {
    public ep0 cachedStableInsets;

    public ConsumingWindowInsets(InsetsCompat _compat, WindowInsets _insets) {
        super(_compat, _insets);
        this.cachedStableInsets = null;
    }

    public ConsumingWindowInsets(InsetsCompat _compat, ConsumingWindowInsets _source) {
        super(_compat, _source);
        // The copy shares the source's cached `ep0`, so it skips the rebuild if the source already
        // read it.
        this.cachedStableInsets = _source.cachedStableInsets;
    }

    @Override
    public boolean isConsumed() {
        return this.platformInsets.isConsumed();
    }

    @Override
    public InsetsCompat consumeSystemWindowInsets() {
        WindowInsets insets = this.platformInsets;
        WindowInsets platform = insets.consumeSystemWindowInsets();
        return InsetsCompat.wrap(platform, null);
    }

    @Override
    public final ep0 getStableInsets() {
        // The lazy fill is unsynchronized, so concurrent first calls may each build an equal
        // `ep0`.
        ep0 stableInsets = this.cachedStableInsets;
        if (stableInsets == null) {
            WindowInsets platform = this.platformInsets;
            stableInsets = ep0.b(
                    platform.getStableInsetLeft(),
                    platform.getStableInsetTop(),
                    platform.getStableInsetRight(),
                    platform.getStableInsetBottom()
            );
            this.cachedStableInsets = stableInsets;
        }
        return stableInsets;
    }

    @Override
    public InsetsCompat consumeStableInsets() {
        WindowInsets insets = this.platformInsets;
        WindowInsets platform = insets.consumeStableInsets();
        return InsetsCompat.wrap(platform, null);
    }
}
