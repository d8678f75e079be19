/*
 * JNA mirror of a native future record: a handle plus the UniffiForeignFutureFree callback that
 * releases it. JNA lays the fields out in the order FIELD_ORDER gives, so that list must match the
 * native struct. UniffiByValue makes JNA pass the record by value instead of by pointer.
 */
package uniffi.jmail_api;

import com.sun.jna.Structure;

public class UniffiForeignFuture extends Structure {
    
    public long handle;
    public UniffiForeignFutureFree free;
    
    public UniffiForeignFuture(long handle, UniffiForeignFutureFree free) {
        super();
        this.handle = handle;
        this.free = free;
    }
    
    /**
     * Leaves handle at 0 and free at null, the Java defaults, until JNA or uniffiSetValue$app
     * fills them.
     */
    public UniffiForeignFuture() {
        super();
    }
    
    protected static final java.util.List<String> FIELD_ORDER = java.util.Arrays.asList("handle", "free");
    
    protected java.util.List<String> getFieldOrder() {return FIELD_ORDER; }
    
    /**
     * Copies both fields into this existing instance, so a structure object already held elsewhere
     * sees the new handle and callback.
     */
    public final void uniffiSetValue$app(UniffiForeignFuture other) {
        this.handle = other.handle;
        this.free = other.free;
    }
    
    
    
    public final static int $stable = 8;
    

    public static final class UniffiByValue extends UniffiForeignFuture implements Structure.ByValue {
        
        public static final int $stable = 8;
        
        public UniffiByValue(long handle, UniffiForeignFutureFree free) {
            super(handle, free);
        }
        
        public UniffiByValue() {
            super();
        }
        
        
    }

}
