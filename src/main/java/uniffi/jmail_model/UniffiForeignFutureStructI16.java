/*
 * JNA structure holding a short result and a by-value call status; its by-value form is the result
 * argument of UniffiForeignFutureCompleteI16. The native layout follows FieldOrder, with
 * returnValue first, not the field declaration order.
 */
package uniffi.jmail_model;

import com.sun.jna.Structure;

import unnamed.st;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureStructI16 extends Structure {
    public static final int $stable = 8;
    public UniffiRustCallStatus.ByValue callStatus;
    public short returnValue;

    public /* synthetic */ UniffiForeignFutureStructI16(short returnValue, UniffiRustCallStatus.ByValue byValue, int mask, st marker) {
        // Bit 1 of mask gives a zero short, and bit 2 gives a fresh status in place of the
        // argument. So mask 3 from the no-argument constructor never leaves callStatus null.
        this((mask & 1) != 0 ? (short) 0 : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : byValue);
    }

    // Copies the result value but shares the same callStatus object with other.
    public final void uniffiSetValue$app(UniffiForeignFutureStructI16 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    public UniffiForeignFutureStructI16(short returnValue, UniffiRustCallStatus.ByValue callStatus) {
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    public UniffiForeignFutureStructI16() {
        this((short) 0, (UniffiRustCallStatus.ByValue) null, 3, (st) null);
    }

    // By-value variant matching the parameter type of UniffiForeignFutureCompleteI16.callback.
    public static final class UniffiByValue extends UniffiForeignFutureStructI16 implements Structure.ByValue {
        public static final int $stable = 8;

        public /* synthetic */ UniffiByValue(short returnValue, UniffiRustCallStatus.ByValue byValue, int mask, st marker) {
            this((mask & 1) != 0 ? (short) 0 : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : byValue);
        }

        public UniffiByValue(short returnValue, UniffiRustCallStatus.ByValue byValue) {
            super(returnValue, byValue);
        }

        public UniffiByValue() {
            this((short) 0, null, 3, null);
        }
    }
}
