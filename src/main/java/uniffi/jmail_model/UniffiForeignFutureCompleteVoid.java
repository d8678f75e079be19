/*
 * JNA callback that receives a long handle and a void result struct passed by value.
 */
package uniffi.jmail_model;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteVoid extends Callback {
    void callback(long handle, UniffiForeignFutureStructVoid.UniffiByValue result);
}
