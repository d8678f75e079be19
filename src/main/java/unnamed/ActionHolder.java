/*
 * A modal sheet's holder (ActionRunnable 7, 8 and 10): what runs when it shows or hides, its value
 * (c.g) and the values it can settle at (c.d().a), and the callbacks it keeps (b, d, e).
 */
package unnamed;

import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.EnumMap;
import java.util.Map;

public final class ActionHolder {
    public final Callback onVisible;
    public final Callback onHidden;
    public final ValueCallback confirmValueChange;
    public final Sheet c;
    public ValueRef b;
    public ValueRef d;
    public ValueRef e;

    public ActionHolder(Callback onVisible, Callback onHidden, SheetValue initial, ValueCallback confirmValueChange) {
        this.onVisible = onVisible;
        this.onHidden = onHidden;
        this.confirmValueChange = confirmValueChange;
        this.c = new Sheet(initial);
    }

    public static final class Sheet {
        public final MutableState g;
        private final Anchors anchors = new Anchors();

        Sheet(SheetValue initial) {
            this.g = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
            for (SheetValue value : SheetValue.values()) {
                anchors.a.put(value, value.ordinal());
            }
        }

        public Anchors d() {
            return anchors;
        }
    }

    public static final class Anchors {
        public final Map<SheetValue, Integer> a = new EnumMap<>(SheetValue.class);
    }
}
