/*
 * JNA callback that receives a long handle and an I64 result struct passed by value.
 */
package uniffi.jmail_model;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteI64 extends Callback {
    void callback(long handle, UniffiForeignFutureStructI64.UniffiByValue result);
}
