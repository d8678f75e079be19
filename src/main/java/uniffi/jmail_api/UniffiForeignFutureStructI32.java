/*
 * JNA record that pairs a 32-bit int result with the UniffiRustCallStatus of its call. FIELD_ORDER
 * puts returnValue first and callStatus second, which must match the native layout. The
 * no-argument constructor starts at 0 with a fresh status.
 */
package uniffi.jmail_api;

import com.sun.jna.Structure;

public class UniffiForeignFutureStructI32 extends Structure {
    
    public int returnValue;
    public UniffiRustCallStatus.ByValue callStatus;
    
    public UniffiForeignFutureStructI32(int returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }
    
    public UniffiForeignFutureStructI32() {
        this(0, new UniffiRustCallStatus.ByValue());
    }
    
    protected static final java.util.List<String> FIELD_ORDER = java.util.Arrays.asList("returnValue", "callStatus");
    
    protected java.util.List<String> getFieldOrder() {return FIELD_ORDER; }
    
    /**
     * Copies by assignment, so callStatus afterwards refers to the object held by other.
     */
    public final void uniffiSetValue$app(UniffiForeignFutureStructI32 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }
    
    
    
    public final static int $stable = 8;
    

    /**
     * Marked Structure.ByValue, so JNA passes the record itself, not a pointer.
     */
    public static final class UniffiByValue extends UniffiForeignFutureStructI32 implements Structure.ByValue {
        
        public static final int $stable = 8;
        
        public UniffiByValue(int returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }
        
        public UniffiByValue() {
            super();
        }
        
        
    }

}
