/*
 * Forwards Android component and window-focus callbacks to an ow host. Configuration changes go to
 * host.f. Low memory and every trim level clear host.g.a and call c() on host.h.a while holding
 * host.h's monitor. Focus changes are written as a Boolean into host.t.a.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.view.ViewTreeObserver;

public final class WindowCallbacks implements ComponentCallbacks2, ViewTreeObserver.OnWindowFocusChangeListener {
    public final ow host;

    public WindowCallbacks(ow host) {
        this.host = host;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        this.host.f(configuration);
    }

    @Override
    public final void onLowMemory() {
        ow owner = this.host;
        owner.g.a.clear();
        ry1 cache = owner.h;
        // The ry1 instance's monitor is held for the duration of c().
        synchronized (cache) {
            cache.a.c();
        }
    }

    @Override
    public final void onTrimMemory(int i) {
        // The trim level i is ignored, so every level does the same full clearing as onLowMemory.
        ow owner = this.host;
        owner.g.a.clear();
        ry1 cache = owner.h;
        synchronized (cache) {
            cache.a.c();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        // The focus flag is boxed and written on every callback, whether gaining or losing focus.
        this.host.t.a.setValue(Boolean.valueOf(z));
    }
}
