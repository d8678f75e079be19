/*
 * JNA record that pairs a signed 16-bit result (Java short, -32768 to 32767) with the
 * UniffiRustCallStatus of its call. FIELD_ORDER must match the native field order. The no-argument
 * constructor starts at zero with a fresh status.
 */
package uniffi.jmail_api;

import com.sun.jna.Structure;

public class UniffiForeignFutureStructI16 extends Structure {
    
    public short returnValue;
    public UniffiRustCallStatus.ByValue callStatus;
    
    public UniffiForeignFutureStructI16(short returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }
    
    public UniffiForeignFutureStructI16() {
        this((short) 0, new UniffiRustCallStatus.ByValue());
    }
    
    protected static final java.util.List<String> FIELD_ORDER = java.util.Arrays.asList("returnValue", "callStatus");
    
    protected java.util.List<String> getFieldOrder() {return FIELD_ORDER; }
    
    /**
     * Assigns both fields, so after the call callStatus is the same object other holds.
     */
    public final void uniffiSetValue$app(UniffiForeignFutureStructI16 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }
    
    
    
    public final static int $stable = 8;
    

    /**
     * Marked Structure.ByValue, so JNA passes the record by value.
     */
    public static final class UniffiByValue extends UniffiForeignFutureStructI16 implements Structure.ByValue {
        
        public static final int $stable = 8;
        
        public UniffiByValue(short returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }
        
        public UniffiByValue() {
            super();
        }
        
        
    }

}
