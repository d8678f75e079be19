/*
 * JNA callback that receives a long handle and an F64 result struct passed by value.
 */
package uniffi.jmail_model;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteF64 extends Callback {
    void callback(long handle, UniffiForeignFutureStructF64.UniffiByValue result);
}
