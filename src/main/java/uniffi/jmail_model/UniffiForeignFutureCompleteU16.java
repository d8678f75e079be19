/*
 * JNA callback that receives a long handle and a U16 result struct passed by value.
 */
package uniffi.jmail_model;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteU16 extends Callback {
    void callback(long handle, UniffiForeignFutureStructU16.UniffiByValue result);
}
