/*
 * Chooses the platform text options by API level at construction: PlatformTextOptionsApi34 on API
 * 34 and later, and ComposeDraftSupport.DEFAULT_PLATFORM_OPTIONS below that. The field is final,
 * so the choice is fixed for the object's life.
 */
package unnamed;

import android.os.Build;

public final class PlatformTextOptionsHolder implements TextOptionsProvider {
    public final TextOptionsImpl platformOptions;

    public PlatformTextOptionsHolder() {
        TextOptionsImpl textOptionsImpl;
        if (Build.VERSION.SDK_INT >= 34) {
            textOptionsImpl = PlatformTextOptionsApi34.INSTANCE;
        } else {
            textOptionsImpl = ComposeDraftSupport.DEFAULT_PLATFORM_OPTIONS;
        }
        this.platformOptions = textOptionsImpl;
        CommonHelpers.setOf(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
