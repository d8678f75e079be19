/*
 * Size modifiers: a is the empty modifier, c fillMaxSize(), e(modifier, dp) a fixed height.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

public final class q82 {
    public static final sc1 a = sc1.a;
    public static final vc1 c = vc1.of(SizeKt.fillMaxSize(Modifier.Companion, 1f));

    private q82() {
    }

    public static vc1 e(Object modifier, float height) {
        return vc1.of(WjComposablesKt.height(vc1.real(modifier), height));
    }
}
