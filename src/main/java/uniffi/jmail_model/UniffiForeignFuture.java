/*
 * JNA structure pairing a long handle with a UniffiForeignFutureFree callback, laid out as handle
 * then free. The no-argument constructor goes through the mask constructor with mask 3. That gives
 * handle 0 and a null free.
 */
package uniffi.jmail_model;

import com.sun.jna.Structure;

import unnamed.st;

@Structure.FieldOrder({"handle", "free"})
public class UniffiForeignFuture extends Structure {
    public static final int $stable = 8;
    public long handle;
    public UniffiForeignFutureFree free;

    // Bit 1 of mask replaces handle with 0, and bit 2 replaces the callback with null. For
    // example, mask 2 keeps handle but drops the callback.
    public /* synthetic */ UniffiForeignFuture(long handle, UniffiForeignFutureFree uniffiForeignFutureFree, int mask, st marker) {
        this((mask & 1) != 0 ? 0L : handle, (mask & 2) != 0 ? null : uniffiForeignFutureFree);
    }

    // Copies both fields from other; the callback object is shared, not duplicated.
    public final void uniffiSetValue$app(UniffiForeignFuture other) {
        this.handle = other.handle;
        this.free = other.free;
    }

    public UniffiForeignFuture(long handle, UniffiForeignFutureFree free) {
        this.handle = handle;
        this.free = free;
    }

    public UniffiForeignFuture() {
        this(0L, (UniffiForeignFutureFree) null, 3, (st) null);
    }

    // Implementing Structure.ByValue makes JNA pass this struct by value instead of by pointer.
    public static final class UniffiByValue extends UniffiForeignFuture implements Structure.ByValue {
        public static final int $stable = 8;

        public /* synthetic */ UniffiByValue(long handle, UniffiForeignFutureFree uniffiForeignFutureFree, int mask, st marker) {
            this((mask & 1) != 0 ? 0L : handle, (mask & 2) != 0 ? null : uniffiForeignFutureFree);
        }

        public UniffiByValue(long handle, UniffiForeignFutureFree uniffiForeignFutureFree) {
            super(handle, uniffiForeignFutureFree);
        }

        public UniffiByValue() {
            this(0L, null, 3, null);
        }
    }
}
