/*
 * JNA record that pairs a 64-bit double result with the UniffiRustCallStatus of its call.
 * FIELD_ORDER lists returnValue before callStatus and must match the native struct. The
 * no-argument constructor starts at 0.0 with a new status object.
 */
package uniffi.jmail_api;

import com.sun.jna.Structure;

public class UniffiForeignFutureStructF64 extends Structure {
    
    public double returnValue;
    public UniffiRustCallStatus.ByValue callStatus;
    
    public UniffiForeignFutureStructF64(double returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }
    
    public UniffiForeignFutureStructF64() {
        this(0.0, new UniffiRustCallStatus.ByValue());
    }
    
    protected static final java.util.List<String> FIELD_ORDER = java.util.Arrays.asList("returnValue", "callStatus");
    
    protected java.util.List<String> getFieldOrder() {return FIELD_ORDER; }
    
    /**
     * Assigns both fields, so callStatus ends up shared with other rather than duplicated.
     */
    public final void uniffiSetValue$app(UniffiForeignFutureStructF64 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }
    
    
    
    public final static int $stable = 8;
    

    /**
     * The Structure.ByValue marker makes JNA pass the record itself rather than a pointer to it.
     */
    public static final class UniffiByValue extends UniffiForeignFutureStructF64 implements Structure.ByValue {
        
        public static final int $stable = 8;
        
        public UniffiByValue(double returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }
        
        public UniffiByValue() {
            super();
        }
        
        
    }

}
