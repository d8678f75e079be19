/*
 * JNA record that pairs a 32-bit float result with the UniffiRustCallStatus of the call that
 * produced it. FIELD_ORDER puts returnValue first and callStatus second, which must match the
 * native layout. The no-argument constructor starts at 0.0F with a fresh status.
 */
package uniffi.jmail_api;

import com.sun.jna.Structure;

public class UniffiForeignFutureStructF32 extends Structure {
    
    public float returnValue;
    public UniffiRustCallStatus.ByValue callStatus;
    
    public UniffiForeignFutureStructF32(float returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }
    
    public UniffiForeignFutureStructF32() {
        this(0.0F, new UniffiRustCallStatus.ByValue());
    }
    
    protected static final java.util.List<String> FIELD_ORDER = java.util.Arrays.asList("returnValue", "callStatus");
    
    protected java.util.List<String> getFieldOrder() {return FIELD_ORDER; }
    
    /**
     * Copies by assignment, so afterwards callStatus refers to the same ByValue object as other's,
     * not a separate copy.
     */
    public final void uniffiSetValue$app(UniffiForeignFutureStructF32 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }
    
    
    
    public final static int $stable = 8;
    

    /**
     * Implements Structure.ByValue so JNA passes the record by value.
     */
    public static final class UniffiByValue extends UniffiForeignFutureStructF32 implements Structure.ByValue {
        
        public static final int $stable = 8;
        
        public UniffiByValue(float returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }
        
        public UniffiByValue() {
            super();
        }
        
        
    }

}
