/*
 * Stands in for UniFFI 0.28's UniffiForeignFutureStructU8 of the jmail_api bindings, which the
 * tree lacks (UniffiForeignFutureCompleteU8 names it): the result of a foreign future (u8) paired
 * with the UniffiRustCallStatus of its call, in that field order.
 */
package uniffi.jmail_api;

import com.sun.jna.Structure;

public class UniffiForeignFutureStructU8 extends Structure {
    public byte returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    public UniffiForeignFutureStructU8(byte returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    public UniffiForeignFutureStructU8() {
        this((byte) 0, new UniffiRustCallStatus.ByValue());
    }

    protected static final java.util.List<String> FIELD_ORDER = java.util.Arrays.asList("returnValue", "callStatus");

    protected java.util.List<String> getFieldOrder() {
        return FIELD_ORDER;
    }

    public static final class UniffiByValue extends UniffiForeignFutureStructU8 implements Structure.ByValue {
        public UniffiByValue(byte returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }

        public UniffiByValue() {
            super();
        }
    }
}
