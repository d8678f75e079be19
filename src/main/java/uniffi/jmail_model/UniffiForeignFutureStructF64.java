/*
 * JNA structure holding a double result and a by-value call status; its by-value form is the
 * result argument of UniffiForeignFutureCompleteF64. The layout follows FieldOrder, with
 * returnValue first, whatever the declaration order.
 */
package uniffi.jmail_model;

import com.sun.jna.Structure;

import unnamed.st;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureStructF64 extends Structure {
    public static final int $stable = 8;
    public UniffiRustCallStatus.ByValue callStatus;
    public double returnValue;

    public /* synthetic */ UniffiForeignFutureStructF64(double returnValue, UniffiRustCallStatus.ByValue byValue, int mask, st marker) {
        // Bit 1 of mask gives 0.0d for the result, and bit 2 creates a new status object. So mask
        // 3, used by the no-argument constructor, yields a zero result with a non-null callStatus.
        this((mask & 1) != 0 ? 0.0d : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : byValue);
    }

    // Copies the result and shares, rather than clones, the other struct's callStatus.
    public final void uniffiSetValue$app(UniffiForeignFutureStructF64 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    public UniffiForeignFutureStructF64(double returnValue, UniffiRustCallStatus.ByValue callStatus) {
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    public UniffiForeignFutureStructF64() {
        this(0.0d, (UniffiRustCallStatus.ByValue) null, 3, (st) null);
    }

    // By-value variant matching the parameter type of UniffiForeignFutureCompleteF64.callback.
    public static final class UniffiByValue extends UniffiForeignFutureStructF64 implements Structure.ByValue {
        public static final int $stable = 8;

        public /* synthetic */ UniffiByValue(double returnValue, UniffiRustCallStatus.ByValue byValue, int mask, st marker) {
            this((mask & 1) != 0 ? 0.0d : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : byValue);
        }

        public UniffiByValue(double returnValue, UniffiRustCallStatus.ByValue byValue) {
            super(returnValue, byValue);
        }

        public UniffiByValue() {
            this(0.0d, null, 3, null);
        }
    }
}
