/*
 * A slider's drag state as ActionRunnable 3 updates it: the range (e, f), the drag job (h), whether
 * it is settled (i) or dragging (j), and the dragging flag that the slider shows (l.b).
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class SliderHolder {
    public Float e;
    public Float f;
    public SliderJob h;
    public boolean i;
    public boolean j;
    public final Flags l;

    public SliderHolder(MutableState dragging) {
        this.l = new Flags(dragging);
    }

    public static final class Flags {
        public final MutableState b;

        Flags(MutableState b) {
            this.b = b;
        }
    }
}
