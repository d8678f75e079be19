/*
 * Picks a window insets animation implementation by API level. On API 30 and later it wraps a
 * platform animation built by AnimationSpecs; below that it uses WindowInsetsAnimationImplBase.
 * setAnimationCallback follows the same split: on 30 and later it installs the callback through
 * the platform method, and on older versions through a view tag plus an insets listener.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class InsetsAnimationCompat {
    public WindowInsetsAnimationImpl impl;

    public InsetsAnimationCompat(int i, Interpolator interpolator, long j) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new WindowInsetsAnimationImplApi30(AnimationSpecs.create(i, interpolator, j));
        } else {
            this.impl = new WindowInsetsAnimationImplBase(i, interpolator, j);
        }
    }

    public static void setAnimationCallback(View view, AnimationCallback animationCallback) {
        CallbackWrapperApi30 callbackWrapperApi30;
        CallbackWrapperBase callbackWrapperBase;
        int i = Build.VERSION.SDK_INT;
        if (i >= 30) {
            if (animationCallback != null) {
                callbackWrapperApi30 = new CallbackWrapperApi30(animationCallback);
            } else {
                callbackWrapperApi30 = null;
            }
            // A null callback passes null, which clears any callback set before.
            view.setWindowInsetsAnimationCallback(callbackWrapperApi30);
            return;
        }
        // read so the base implementation class is initialised
        PathInterpolator interpolator = WindowInsetsAnimationImplBase.INTERPOLATOR;
        if (animationCallback != null) {
            callbackWrapperBase = new CallbackWrapperBase(view, animationCallback);
        } else {
            callbackWrapperBase = null;
        }
        // The wrapper is stored under this tag even when null, so a later call replaces it. The
        // insets listener is installed only when neither of the two other tags holds a value.
        view.setTag(2131296444, callbackWrapperBase);
        if (view.getTag(2131296434) == null && view.getTag(2131296435) == null) {
            view.setOnApplyWindowInsetsListener(callbackWrapperBase);
        }
    }
}
