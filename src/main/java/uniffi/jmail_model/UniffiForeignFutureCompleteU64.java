/*
 * JNA callback that receives a long handle and a U64 result struct passed by value.
 */
package uniffi.jmail_model;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteU64 extends Callback {
    void callback(long handle, UniffiForeignFutureStructU64.UniffiByValue result);
}
