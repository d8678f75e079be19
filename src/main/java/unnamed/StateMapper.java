/*
 * Derives a value from the ValueHolder each time invoke is called, with kind picking the mapping:
 * a filtered list of entries, a float copy of a number, the held OffsetUtils itself, or whether a
 * number is positive. The holder is read on every call, so the result always follows its current
 * value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StateMapper implements Callback {
    public final byte kind;
    public final ValueHolder source;

    @Override // unnamed.Callback
    public final Object invoke() {
        byte b = this.kind;
        boolean z = false;
        ValueHolder state = this.source;
        switch (b) {
            case 0:
                // Case 0 keeps only entries whose descriptor kind equals "composable", in their
                // original order, and returns them in a new list, leaving the held list untouched.
                Iterable<ComponentEntry> entries = (List) state.getValue();
                ArrayList filtered = new ArrayList();
                for (ComponentEntry entry : entries) {
                    if (MailComposables.safeEquals(entry.descriptor.kind, "composable")) {
                        filtered.add(entry);
                    }
                }
                return filtered;
            case 1:
                return Float.valueOf(((Number) state.getValue()).floatValue());
            case 2:
                return Float.valueOf(((Number) state.getValue()).floatValue());
            case 3:
                OffsetUtils value = (OffsetUtils) state.getValue();
                long offset = value.offset;
                return value;
            case 4:
                DefaultSpec spec = SpecDefaults.spec;
                OffsetUtils value2 = (OffsetUtils) state.getValue();
                long offset2 = value2.offset;
                return value2;
            case 5:
                // Only values strictly above zero give true; zero, negative numbers and NaN give
                // false, since NaN compares false.
                if (((Number) state.getValue()).floatValue() > 0.0f) {
                    z = true;
                }
                return Boolean.valueOf(z);
            default:
                if (((Number) state.getValue()).floatValue() > 0.0f) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }

    public StateMapper(ValueHolder valueHolder, byte b) {
        this.kind = b;
        this.source = valueHolder;
    }
}
