/*
 * JNA callback that receives a long handle and a U32 result struct passed by value.
 */
package uniffi.jmail_model;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteU32 extends Callback {
    void callback(long handle, UniffiForeignFutureStructU32.UniffiByValue result);
}
