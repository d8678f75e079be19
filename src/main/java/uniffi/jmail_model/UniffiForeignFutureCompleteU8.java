/*
 * JNA callback that receives a long handle and a U8 result struct passed by value.
 */
package uniffi.jmail_model;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteU8 extends Callback {
    void callback(long handle, UniffiForeignFutureStructU8.UniffiByValue result);
}
