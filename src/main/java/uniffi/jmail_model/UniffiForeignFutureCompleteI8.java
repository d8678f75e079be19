/*
 * JNA callback that receives a long handle and an I8 result struct passed by value.
 */
package uniffi.jmail_model;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteI8 extends Callback {
    void callback(long handle, UniffiForeignFutureStructI8.UniffiByValue result);
}
