/*
 * JNA callback that receives a long handle and an F32 result struct passed by value.
 */
package uniffi.jmail_model;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteF32 extends Callback {
    void callback(long handle, UniffiForeignFutureStructF32.UniffiByValue result);
}
