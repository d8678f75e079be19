/*
 * JNA callback that receives a long handle and a RustBuffer result struct passed by value.
 */
package uniffi.jmail_model;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteRustBuffer extends Callback {
    void callback(long handle, UniffiForeignFutureStructRustBuffer.UniffiByValue result);
}
