/*
 * JNA callback that receives a long handle and an I32 result struct passed by value.
 */
package uniffi.jmail_model;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteI32 extends Callback {
    void callback(long handle, UniffiForeignFutureStructI32.UniffiByValue result);
}
