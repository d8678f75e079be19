/*
 * JNA callback that receives a long handle and a pointer result struct passed by value.
 */
package uniffi.jmail_model;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompletePointer extends Callback {
    void callback(long handle, UniffiForeignFutureStructPointer.UniffiByValue result);
}
