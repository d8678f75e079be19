/*
 * JNA callback type held in UniffiForeignFuture.free and called with a long handle.
 */
package uniffi.jmail_model;

import com.sun.jna.Callback;

public interface UniffiForeignFutureFree extends Callback {
    void callback(long handle);
}
