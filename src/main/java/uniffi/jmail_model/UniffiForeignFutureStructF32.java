/*
 * JNA structure holding a float result and a by-value call status; its by-value form is the result
 * argument of UniffiForeignFutureCompleteF32. The layout follows FieldOrder, with returnValue
 * first, not the order in which the fields are declared.
 */
package uniffi.jmail_model;

import com.sun.jna.Structure;

import unnamed.st;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureStructF32 extends Structure {
    public static final int $stable = 8;
    public UniffiRustCallStatus.ByValue callStatus;
    public float returnValue;

    public /* synthetic */ UniffiForeignFutureStructF32(float returnValue, UniffiRustCallStatus.ByValue byValue, int mask, st marker) {
        // Bit 1 of mask gives 0.0f for the result, and bit 2 gives a freshly created status. So
        // the no-argument constructor, which uses mask 3, never leaves callStatus null.
        this((mask & 1) != 0 ? 0.0f : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : byValue);
    }

    // The status is assigned by reference, so both structs then share one callStatus object.
    public final void uniffiSetValue$app(UniffiForeignFutureStructF32 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    public UniffiForeignFutureStructF32(float returnValue, UniffiRustCallStatus.ByValue callStatus) {
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    public UniffiForeignFutureStructF32() {
        this(0.0f, (UniffiRustCallStatus.ByValue) null, 3, (st) null);
    }

    // By-value variant matching the parameter type of UniffiForeignFutureCompleteF32.callback.
    public static final class UniffiByValue extends UniffiForeignFutureStructF32 implements Structure.ByValue {
        public static final int $stable = 8;

        public /* synthetic */ UniffiByValue(float returnValue, UniffiRustCallStatus.ByValue byValue, int mask, st marker) {
            this((mask & 1) != 0 ? 0.0f : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : byValue);
        }

        public UniffiByValue(float returnValue, UniffiRustCallStatus.ByValue byValue) {
            super(returnValue, byValue);
        }

        public UniffiByValue() {
            this(0.0f, null, 3, null);
        }
    }
}
