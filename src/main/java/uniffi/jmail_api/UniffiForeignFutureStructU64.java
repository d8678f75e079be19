/*
 * Stands in for UniFFI 0.28's UniffiForeignFutureStructU64 of the jmail_api bindings, which the
 * tree lacks (UniffiForeignFutureCompleteU64 names it): the result of a foreign future (u64)
 * paired with the UniffiRustCallStatus of its call, in that field order.
 */
package uniffi.jmail_api;

import com.sun.jna.Structure;

public class UniffiForeignFutureStructU64 extends Structure {
    public long returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    public UniffiForeignFutureStructU64(long returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    public UniffiForeignFutureStructU64() {
        this(0L, new UniffiRustCallStatus.ByValue());
    }

    protected static final java.util.List<String> FIELD_ORDER = java.util.Arrays.asList("returnValue", "callStatus");

    protected java.util.List<String> getFieldOrder() {
        return FIELD_ORDER;
    }

    public static final class UniffiByValue extends UniffiForeignFutureStructU64 implements Structure.ByValue {
        public UniffiByValue(long returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }

        public UniffiByValue() {
            super();
        }
    }
}
