/*
 * JNA callback that receives a long handle and an I16 result struct passed by value.
 */
package uniffi.jmail_model;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteI16 extends Callback {
    void callback(long handle, UniffiForeignFutureStructI16.UniffiByValue result);
}
