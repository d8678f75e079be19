/*
 * Stands in for UniFFI 0.28's UniffiForeignFutureStructPointer of the jmail_api bindings, which
 * the tree lacks (UniffiForeignFutureCompletePointer names it): the result of a foreign future (a
 * pointer) paired with the UniffiRustCallStatus of its call, in that field order.
 */
package uniffi.jmail_api;

import com.sun.jna.Structure;

public class UniffiForeignFutureStructPointer extends Structure {
    public com.sun.jna.Pointer returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    public UniffiForeignFutureStructPointer(com.sun.jna.Pointer returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    public UniffiForeignFutureStructPointer() {
        this(null, new UniffiRustCallStatus.ByValue());
    }

    protected static final java.util.List<String> FIELD_ORDER = java.util.Arrays.asList("returnValue", "callStatus");

    protected java.util.List<String> getFieldOrder() {
        return FIELD_ORDER;
    }

    public static final class UniffiByValue extends UniffiForeignFutureStructPointer implements Structure.ByValue {
        public UniffiByValue(com.sun.jna.Pointer returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }

        public UniffiByValue() {
            super();
        }
    }
}
