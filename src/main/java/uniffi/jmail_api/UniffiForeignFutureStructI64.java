/*
 * JNA record that pairs a 64-bit long result with the UniffiRustCallStatus of its call.
 * FIELD_ORDER must list the fields in their native order, returnValue then callStatus. The
 * no-argument constructor starts at 0L with a new status.
 */
package uniffi.jmail_api;

import com.sun.jna.Structure;

public class UniffiForeignFutureStructI64 extends Structure {
    
    public long returnValue;
    public UniffiRustCallStatus.ByValue callStatus;
    
    public UniffiForeignFutureStructI64(long returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }
    
    public UniffiForeignFutureStructI64() {
        this(0L, new UniffiRustCallStatus.ByValue());
    }
    
    protected static final java.util.List<String> FIELD_ORDER = java.util.Arrays.asList("returnValue", "callStatus");
    
    protected java.util.List<String> getFieldOrder() {return FIELD_ORDER; }
    
    /**
     * Assigns both fields, so afterwards callStatus is shared with other rather than copied.
     */
    public final void uniffiSetValue$app(UniffiForeignFutureStructI64 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }
    
    
    
    public final static int $stable = 8;
    

    /**
     * Implements Structure.ByValue, so JNA passes the record by value.
     */
    public static final class UniffiByValue extends UniffiForeignFutureStructI64 implements Structure.ByValue {
        
        public static final int $stable = 8;
        
        public UniffiByValue(long returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }
        
        public UniffiByValue() {
            super();
        }
        
        
    }

}
