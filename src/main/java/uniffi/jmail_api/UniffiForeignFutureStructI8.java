/*
 * JNA record that pairs a signed 8-bit result (Java byte, -128 to 127) with the
 * UniffiRustCallStatus of its call. FIELD_ORDER fixes returnValue before callStatus to match the
 * native struct. The no-argument constructor starts at zero with a fresh status.
 */
package uniffi.jmail_api;

import com.sun.jna.Structure;

public class UniffiForeignFutureStructI8 extends Structure {
    
    public byte returnValue;
    public UniffiRustCallStatus.ByValue callStatus;
    
    public UniffiForeignFutureStructI8(byte returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }
    
    public UniffiForeignFutureStructI8() {
        this((byte) 0, new UniffiRustCallStatus.ByValue());
    }
    
    protected static final java.util.List<String> FIELD_ORDER = java.util.Arrays.asList("returnValue", "callStatus");
    
    protected java.util.List<String> getFieldOrder() {return FIELD_ORDER; }
    
    /**
     * Copies by assignment, so afterwards callStatus is the same object that other holds.
     */
    public final void uniffiSetValue$app(UniffiForeignFutureStructI8 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }
    
    
    
    public final static int $stable = 8;
    

    /**
     * Marked Structure.ByValue, so JNA passes the record itself rather than a pointer.
     */
    public static final class UniffiByValue extends UniffiForeignFutureStructI8 implements Structure.ByValue {
        
        public static final int $stable = 8;
        
        public UniffiByValue(byte returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }
        
        public UniffiByValue() {
            super();
        }
        
        
    }

}
