/*
 * Stands in for UniFFI 0.28's UniffiForeignFutureStructU16 of the jmail_api bindings, which the
 * tree lacks (UniffiForeignFutureCompleteU16 names it): the result of a foreign future (u16)
 * paired with the UniffiRustCallStatus of its call, in that field order.
 */
package uniffi.jmail_api;

import com.sun.jna.Structure;

public class UniffiForeignFutureStructU16 extends Structure {
    public short returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    public UniffiForeignFutureStructU16(short returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    public UniffiForeignFutureStructU16() {
        this((short) 0, new UniffiRustCallStatus.ByValue());
    }

    protected static final java.util.List<String> FIELD_ORDER = java.util.Arrays.asList("returnValue", "callStatus");

    protected java.util.List<String> getFieldOrder() {
        return FIELD_ORDER;
    }

    public static final class UniffiByValue extends UniffiForeignFutureStructU16 implements Structure.ByValue {
        public UniffiByValue(short returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }

        public UniffiByValue() {
            super();
        }
    }
}
