/*
 * Reports the current window bounds from WindowManager.getCurrentWindowMetrics, either as a plain
 * Rect for an activity or, for any context, wrapped in a zs2 together with the display density.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;
import android.view.WindowMetrics;

import java.util.Objects;

public final class WindowBoundsProvider2 implements WindowBoundsProvider, dt2 {
    public static final WindowBoundsProvider2 activityBoundsProvider = new WindowBoundsProvider2();
    /**
     * Both static instances are the same stateless class and behave identically.
     */
    public static final WindowBoundsProvider2 windowBoundsProvider = new WindowBoundsProvider2();

    @Override
    public Rect f(Activity activity) {
        WindowManager wm = activity.getSystemService(WindowManager.class);
        WindowMetrics metrics = wm.getCurrentWindowMetrics();
        Rect bounds = metrics.getBounds();
        bounds.getClass();
        return bounds;
    }

    @Override
    public zs2 k(Context context, Clearable clearable) {
        WindowManager wm = context.getSystemService(WindowManager.class);
        // Density is read from the context's resources, not from the window metrics.
        float density = context.getResources().getDisplayMetrics().density;
        Rect bounds = wm.getCurrentWindowMetrics().getBounds();
        return new zs2(Objects.requireNonNull(bounds), density);
    }
}
